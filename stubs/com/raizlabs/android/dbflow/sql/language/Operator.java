// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** column = value; the value always goes in as a bound parameter. */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final T value;

    /** column is already quoted, e.g. "`id`". */
    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        // DBFlow writes the value into the SQL text as an escaped literal; here the query holds
        // only placeholders.
        query.append(column);
        if (value == null) {
            query.append(" IS NULL");
        } else if (value instanceof Integer || value instanceof Long
                || value instanceof Short || value instanceof Byte) {
            // Bound arguments are strings; the cast keeps the comparison numeric.
            query.append("=CAST(? AS INTEGER)");
            args.add(value.toString());
        } else {
            query.append("=?");
            args.add(value.toString());
        }
    }
}
