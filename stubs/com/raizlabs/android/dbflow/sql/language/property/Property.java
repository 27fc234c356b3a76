// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/** A typed column of a model's table. */
public class Property<T> implements IProperty {

    private final String columnName;

    /** table is the model class that owns the column. */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }

    /** column = value, with the value bound as a parameter. */
    public Operator<T> eq(T value) {
        return new Operator<T>(getQuery(), value);
    }
}
