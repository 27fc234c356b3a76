// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column that a select can name. */
public interface IProperty {

    /** The column name in backquotes, e.g. "`id`". */
    String getQuery();
}
