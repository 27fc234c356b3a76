// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

/** Entry point of the query builder. */
public final class SQLite {

    private SQLite() {
    }

    /** Selects every column. */
    public static Select select() {
        return new Select("*");
    }

    /** Counts the matching rows. */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
