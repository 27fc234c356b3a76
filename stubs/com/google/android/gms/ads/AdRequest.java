// Stand-in for the AdMob SDK (plain, no network; not served by any registry here): only what this app calls.
package com.google.android.gms.ads;

/** An ad request; carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Accepted and ignored. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
