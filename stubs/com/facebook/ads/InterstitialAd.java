// Stand-in for the Facebook Audience Network SDK (plain, no network; not served by any registry here): only what this app calls.
package com.facebook.ads;

import android.content.Context;

/** loadAd marks an ad loaded and show consumes it; nothing is displayed or dismissed by itself. */
public class InterstitialAd implements Ad {

    private boolean loaded;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** True when a loaded ad was consumed. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        return true;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
