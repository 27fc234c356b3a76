/*
 * Reports whether the device has a connected active network, using ConnectivityManager's active
 * network info; having no active network counts as offline.
 */
package com.example.sumitgohil.sticker.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    // True when the active network is connected.
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
