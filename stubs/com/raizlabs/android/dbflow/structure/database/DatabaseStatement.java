// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.structure.database;

/** A compiled statement the adapters bind values to; indices start at 1. */
public interface DatabaseStatement {

    void bindLong(int index, long value);

    /** Binds null when value is null. */
    void bindStringOrNull(int index, String value);
}
