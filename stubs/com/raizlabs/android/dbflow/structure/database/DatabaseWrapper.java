// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.structure.database;

/** An open database as the queries use it. */
public interface DatabaseWrapper {

    void execSQL(String sql);

    /** Runs a query with its values bound to the ? placeholders in order. */
    FlowCursor rawQuery(String sql, String[] selectionArgs);
}
