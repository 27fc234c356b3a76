// Stand-in for the Facebook Audience Network SDK (plain, no network; not served by any registry here): only what this app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner of the size's height; loadAd tells the listener set then. */
public class AdView extends FrameLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        // placementId is ignored and no ad content is ever shown.
        super(context);
        setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        if (adListener != null) {
            // This is called at once, inside loadAd, and never with an error; the Audience Network
            // SDK calls back only after fetching an ad, or calls onError.
            adListener.onAdLoaded(this);
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
