// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

/** SELECT ... FROM the table of a model class. */
public class From<T> {

    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /** All conditions must hold. */
    public Where<T> where(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return new Where<T>(this, group);
    }
}
