// Stand-in for the Facebook Audience Network SDK (plain, no network; not served by any registry here): only what this app calls.
package com.facebook.ads;

/** Why an ad failed. */
public class AdError {
}
