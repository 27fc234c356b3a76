/*
 * Maps Greet objects to the `greet` SQLite table for DBFlow. The static properties name its three
 * columns, the bind methods fill the placeholders of the INSERT and UPDATE strings in column
 * order, and loadFromCursor copies a result row back into the fields. exists and
 * getPrimaryConditionClause together look rows up by id alone, which is the table's primary key.
 * The column order id, quote, cid must stay the same across the property array, the SQL strings
 * and both bind methods.
 */
package com.example.sumitgohil.sticker.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class GreetAdapter extends ModelAdapter<Greet> {

    public static final Property<Integer> ID = new Property<>(Greet.class, "id");

    public static final Property<String> QUOTE = new Property<>(Greet.class, "quote");

    public static final Property<Integer> CID = new Property<>(Greet.class, "cid");

    /**
     * Same order as the columns in the SQL strings below: id, quote, cid.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, QUOTE, CID};

    @Override
    public final Class<Greet> getModelClass() {
        return Greet.class;
    }

    @Override
    public final String getTableName() {
        return "`greet`";
    }

    /**
     * Returns a new Greet with id and cid 0 and quote null until loadFromCursor or the caller
     * fills it; newInstance delegates here.
     */
    public final Greet newModel() {
        return new Greet();
    }

    @Override
    public final Greet newInstance() {
        return newModel();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement wrapper, Greet greet, int offset) {
        // Indices are 1-based and shifted by offset, in the column order of the INSERT in getCompiledStatementQuery().
        wrapper.bindLong(offset + 1, greet.id);
        // bindStringOrNull binds SQL NULL when quote is null, so a Greet without text still
        // inserts.
        wrapper.bindStringOrNull(offset + 2, greet.quote);
        wrapper.bindLong(offset + 3, greet.cid);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement wrapper, Greet greet) {
        wrapper.bindLong(1, greet.id);
        wrapper.bindStringOrNull(2, greet.quote);
        wrapper.bindLong(3, greet.cid);
        // The fourth value fills the WHERE `id`=? in getUpdateStatementQuery(). Because the same id goes to both SET and
        // WHERE, the key never changes through this statement.
        wrapper.bindLong(4, greet.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `greet`(`id`,`quote`,`cid`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `greet` SET `id`=?,`quote`=?,`cid`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(`id`) means a second row with an id already stored is rejected, and exists()
        // looks rows up by that id alone.
        return "CREATE TABLE IF NOT EXISTS `greet`(`id` INTEGER, `quote` TEXT, `cid` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Greet greet) {
        // Columns are read by name, so the order of columns in the cursor does not matter.
        greet.id = cursor.getIntOrDefault("id");
        greet.quote = cursor.getStringOrDefault("quote");
        greet.cid = cursor.getIntOrDefault("cid");
    }

    // Checks whether a row with this model's primary key is stored.
    @Override
    public final boolean exists(Greet greet, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(Greet.class).where(getPrimaryConditionClause(greet)).hasData(wrapper);
    }


    @Override
    public final OperatorGroup getPrimaryConditionClause(Greet greet) {
        OperatorGroup conditions = OperatorGroup.clause();
        // Only id goes into the clause; for example id 7 yields WHERE `id`=7, whatever quote and
        // cid hold.
        conditions.and(ID.eq(greet.id));
        return conditions;
    }

    public GreetAdapter(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }
}
