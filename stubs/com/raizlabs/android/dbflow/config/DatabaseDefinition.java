// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Names a database and holds the adapters of its tables; FlowManager opens it. */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<Class<?>, ModelAdapter<?>>();

    /** Set by FlowManager while this database is open, null otherwise. */
    DatabaseWrapper writableDatabase;

    /** The file name without ".db". */
    public abstract String getDatabaseName();

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    public List<ModelAdapter<?>> getModelAdapters() {
        return new ArrayList<ModelAdapter<?>>(modelAdapters.values());
    }

    /** The adapter registered for this model class, or null. */
    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            throw new IllegalStateException("Database " + getDatabaseName() + " is not open: call FlowManager.init first");
        }
        return writableDatabase;
    }
}
