/*
 * Keeps one process-wide Volley RequestQueue, created lazily from the application context, and
 * adds requests to it.
 */
package com.example.sumitgohil.sticker.Util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
    private static VolleySingleton instance;
    private static Context appContext;
    private RequestQueue requestQueue;


    private VolleySingleton(Context context) {

        // Only the application context is stored, so the static field never holds an activity; the
        // context passed to any later getInstance call is ignored.
        this.appContext = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    /**
     * synchronized so two threads cannot both see null and build two instances.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
