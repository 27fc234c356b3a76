/*
 * Counts calls to showAd and, once the count reaches the set interval, shows a full-screen
 * interstitial from AdMob or Facebook after a one-second loading spinner. Every field the show
 * path reads is static, so the constructor must run before showAd. A later AdManager replaces the
 * interval, mode, counter and both ads for every caller. The counter drops back to 1 only when an
 * ad is closed or dismissed, so until then each call past the interval tries to show again.
 */
package com.example.sumitgohil.sticker.Util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdManager {

    static int adInterval;
    static int adCounter;
    Context context;

    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public static ACProgressFlower loadingDialog;

    public static InterstitialAd facebookInterstitial;

    static int adMode;

    /**
     * Starting the counter at interval minus one makes the second showAd call show an ad: with
     * interval 3 the counter starts at 2, the first call raises it to 3, and the second call finds
     * 3 >= 3.
     */
    public AdManager(Context context, int adMode, int adInterval) {

        this.context = context;
        this.adMode = adMode;
        this.adInterval = adInterval;
        this.adCounter = adInterval - 1;


        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adMobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        facebookInterstitial = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");

        facebookInterstitial.loadAd();

        loadingDialog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("Loading Ad")
                .fadeColor(Color.DKGRAY).build();

        loadAdMobRequest();
    }


    // Shows an interstitial once the counter reaches the interval; mode 0 uses AdMob, any other Facebook
    public static void showAd() {

        // Once the counter reaches the interval it is not raised further; it stays there until a
        // close or dismiss callback resets it.
        if (adCounter >= adInterval) {

            loadingDialog.show();

            // new Handler() binds to the calling thread's Looper, so showAd has to run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    loadingDialog.dismiss();

                    if (adMode == 0)
                        showAdMobAd();
                    else
                        showFacebookAd();
                }
            }, 1000);

        } else {

            adCounter++;
        }
    }

    static void showFacebookAd() {
        showFacebookInterstitial();
    }

    static void showAdMobAd() {
        showAdMobInterstitial();
    }

    private static void showAdMobInterstitial() {
        // When the ad has not finished loading, nothing is shown and the counter is left alone, so
        // the next showAd call tries again.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adMobInterstitial.loadAd(new AdRequest.Builder()
                            .addTestDevice("YOUR_TEST_DEVICE_ID")
                            .build());

                    // Restarting at 1 means that with interval 3 the third showAd call after this
                    // close shows the next ad.
                    adCounter = 1;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });

        }
    }

    private static void showFacebookInterstitial() {
        if (facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // A Facebook error falls back to the AdMob interstitial, which shows only
                        // if that one is loaded.
                        showAdMobAd();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        facebookInterstitial.loadAd();
                        adCounter = 1;
                    }
                });
            } else {
                // An unloaded Facebook ad falls back to AdMob under the same loaded check.
                showAdMobInterstitial();
            }
        }
    }

    /**
     * Builds a request with no test device, unlike the reloads made after an ad is closed.
     */
    public static void loadAdMobRequest() {

        adMobInterstitial.loadAd(new AdRequest.Builder()
                .build());
    }
}
