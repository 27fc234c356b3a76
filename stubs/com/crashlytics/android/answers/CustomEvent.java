// Stand-in for Crashlytics Answers (plain, no network; not served by any registry here): only what this app calls.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named event with string attributes, in the order they were put. */
public class CustomEvent {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    public CustomEvent(String name) {
        this.name = name;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    /** e.g. "More Apps {Application=Some title}". */
    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
