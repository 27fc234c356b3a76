/*
 * Requests horoscope text for a sign and period through the shared Volley queue, cleans the
 * returned JSON field and hands it to a BitmapCallback as white monospace text. The progress
 * dialog is shown before the request is queued and dismissed on each outcome: success, parse
 * failure and network error, and each of these also shows a toast.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import ssquare.sumit.ts.BitmapCallback;

@SuppressWarnings("ALL")
public class HoroscopeFetcher {

    String horoscope = "";
    /**
     * The base URL can be overridden by the horoscope.url system property; sign and period are
     * appended as path segments, so a sign "aries" and period "today" give base + "aries/today".
     */
    String baseUrl = System.getProperty("horoscope.url", "http://horoscope-api.herokuapp.com/horoscope/");
    Context context;

    public HoroscopeFetcher(Context context) {
        this.context = context;
    }

    // The request is asynchronous: the new text is handed to the callback,
    // the returned value is whatever an earlier request left behind.
    public String fetchHoroscope(String sign,String period,ProgressDialog pd,BitmapCallback callback){

        pd.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+sign+"/"+period, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{

                    JSONObject jsonObject = new JSONObject(response);
                    // strip the list brackets around the returned text
                    horoscope = jsonObject.getString("horoscope");
                    horoscope = horoscope.replace("['","");
                    horoscope = horoscope.replace("']","");
                    // Swaps one fixed word in the text for another before it is displayed.
                    horoscope = horoscope.replace("Ganesha","God");
                    pd.dismiss();
                    callback.addText(Typeface.MONOSPACE,null, horoscope,Color.WHITE);
                    Toast.makeText(context, "Double Tap On Text To Edit", Toast.LENGTH_SHORT).show();
                }
                catch (Exception e){
                    // Any JSON failure, such as a missing horoscope key, ends here, so the dialog
                    // still closes and the user gets a retry message instead of text.
                    pd.dismiss();
                    Toast.makeText(context, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(context, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });

        // Queuing only schedules the request; the listeners above run later, after this method has
        // returned.
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);

        return horoscope;

    }

}
