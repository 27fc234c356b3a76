// Stand-in for the AdMob SDK (plain, no network; not served by any registry here): only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** loadAd marks an ad loaded and show consumes it; nothing is displayed or closed by itself. */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
