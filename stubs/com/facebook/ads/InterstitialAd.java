// Stand-in for the Facebook Audience Network SDK (plain, no network; not served by any registry here): only what this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * loadAd marks an ad loaded; show consumes it and, as when the user closes the ad, posts
 * onInterstitialDisplayed then onInterstitialDismissed to the main looper for the listener set by
 * then.
 */
public class InterstitialAd implements Ad {

    private boolean loaded;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // The ad is marked loaded at once and the listener is never told, unlike the Audience
        // Network SDK, which fetches over the network and then calls onAdLoaded or onError.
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
