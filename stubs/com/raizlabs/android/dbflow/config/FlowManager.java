// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Opens one database at a time and finds the adapter of a model class. */
public final class FlowManager {

    private static DatabaseDefinition definition;
    private static SQLiteDatabase database;

    private FlowManager() {
    }

    /**
     * Opens "&lt;name&gt;.db" in the app's database folder, first copying the asset of that name
     * when the file does not exist yet, then runs each adapter's creation query. A database opened
     * by an earlier call is closed first.
     */
    public static synchronized void init(Context context, DatabaseDefinition databaseDefinition) {
        close();
        String fileName = databaseDefinition.getDatabaseName() + ".db";
        File file = context.getDatabasePath(fileName);
        if (!file.exists()) {
            File folder = file.getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            copyAsset(context, fileName, file);
        }
        SQLiteDatabase opened = SQLiteDatabase.openOrCreateDatabase(file, null);
        AndroidDatabase wrapper = new AndroidDatabase(opened);
        // Creation queries run on every init, with no version or migration step; DBFlow's open
        // helper creates tables only for a new file and upgrades by version.
        for (ModelAdapter<?> adapter : databaseDefinition.getModelAdapters()) {
            wrapper.execSQL(adapter.getCreationQuery());
        }
        database = opened;
        definition = databaseDefinition;
        definition.writableDatabase = wrapper;
    }

    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = requireDefinition().getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No adapter registered for " + modelClass.getName());
        }
        return adapter;
    }

    public static synchronized DatabaseWrapper getWritableDatabase() {
        return requireDefinition().getWritableDatabase();
    }

    private static DatabaseDefinition requireDefinition() {
        if (definition == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return definition;
    }

    private static void close() {
        if (definition != null) {
            definition.writableDatabase = null;
            definition = null;
        }
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /** Copies the asset to target; leaves no file behind when there is no such asset. */
    private static void copyAsset(Context context, String assetName, File target) {
        InputStream in;
        try {
            in = context.getAssets().open(assetName);
        } catch (IOException e) {
            return; // no such asset: start from an empty database
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            throw new IllegalStateException("Could not copy asset " + assetName, e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }
}
