// Stand-in for the Facebook Audience Network SDK (plain, no network; not served by any registry here): only what this app calls.
package com.facebook.ads;

/** Marks an ad object handed to listeners. */
public interface Ad {
}
