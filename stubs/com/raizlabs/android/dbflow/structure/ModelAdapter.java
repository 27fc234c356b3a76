// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/** Maps one model class to one table; the app's generated adapters fill in every method. */
public abstract class ModelAdapter<T> {

    /**
     * The definition is not kept and no save, insert, update or delete is offered; DBFlow's
     * adapter keeps its database and runs those itself.
     */
    public ModelAdapter(DatabaseDefinition databaseDefinition) {
    }

    public abstract Class<T> getModelClass();

    /** The table name in backquotes, e.g. "`greet`". */
    public abstract String getTableName();

    public abstract T newInstance();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int offset);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    /** The INSERT statement. */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    /** A CREATE TABLE IF NOT EXISTS statement. */
    public abstract String getCreationQuery();

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);
}
