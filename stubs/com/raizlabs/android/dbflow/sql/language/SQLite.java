// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Entry point of the query builder. */
public final class SQLite {

    private SQLite() {
    }

    /** Selects the given columns, or every column when none is given. */
    public static Select select(IProperty... properties) {
        if (properties.length == 0) {
            return new Select("*");
        }
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                columns.append(",");
            }
            columns.append(properties[i].getQuery());
        }
        return new Select(columns.toString());
    }

    /** Counts the matching rows. */
    public static Select selectCountOf(IProperty... properties) {
        return new Select("COUNT(*)");
    }
}
