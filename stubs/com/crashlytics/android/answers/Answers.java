// Stand-in for Crashlytics Answers (plain, no network; not served by any registry here): only what this app calls.
package com.crashlytics.android.answers;

import android.util.Log;

/** Writes each custom event to the log under the tag "Answers". */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
