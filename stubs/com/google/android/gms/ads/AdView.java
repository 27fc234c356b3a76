// Stand-in for the AdMob SDK (plain, no network; not served by any registry here): only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner; loadAd tells the listener set at that time. */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Reports success at once, inside loadAd, and never fails; the real AdView loads over the
        // network and may call onAdFailedToLoad later.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
