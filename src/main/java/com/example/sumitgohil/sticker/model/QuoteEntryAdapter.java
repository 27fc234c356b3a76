/*
 * Maps QuoteEntry objects to the `quotess` SQLite table for DBFlow, with field and column names
 * differing: authorId is `aid`, categoryId `cid`, authorName `aname` and categoryName `cname`. The
 * bind methods fill the INSERT and UPDATE placeholders in the column order id, quote, aid, cid,
 * aname, cname, and loadFromCursor copies a row back by column name. exists and
 * getPrimaryConditionClause look rows up by id alone, the table's primary key. The property array,
 * the SQL strings and both bind methods must list the columns in the same order.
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

public final class QuoteEntryAdapter extends ModelAdapter<QuoteEntry> {

    public static final Property<Integer> ID = new Property<>(QuoteEntry.class, "id");

    public static final Property<String> QUOTE = new Property<>(QuoteEntry.class, "quote");

    public static final Property<Integer> AID = new Property<>(QuoteEntry.class, "aid");

    public static final Property<Integer> CID = new Property<>(QuoteEntry.class, "cid");

    public static final Property<String> ANAME = new Property<>(QuoteEntry.class, "aname");

    public static final Property<String> CNAME = new Property<>(QuoteEntry.class, "cname");

    /**
     * Lists the six columns in the order used by the SQL strings and bind methods.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, QUOTE, AID, CID, ANAME, CNAME};

    @Override
    public final Class<QuoteEntry> getModelClass() {
        return QuoteEntry.class;
    }

    @Override
    public final String getTableName() {
        // Must match the table name spelled in getCompiledStatementQuery(), getUpdateStatementQuery() and getCreationQuery().
        return "`quotess`";
    }

    /**
     * Returns a new QuoteEntry with all ints 0 and all strings null; newInstance delegates here.
     */
    public final QuoteEntry newModel() {
        return new QuoteEntry();
    }

    @Override
    public final QuoteEntry newInstance() {
        return newModel();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement wrapper, QuoteEntry quoteEntry, int offset) {
        // offset + 1 to offset + 6 follow the column order of the INSERT in getCompiledStatementQuery(); with offset 0
        // they are 1 to 6.
        wrapper.bindLong(offset + 1, quoteEntry.id);
        wrapper.bindStringOrNull(offset + 2, quoteEntry.quote);
        wrapper.bindLong(offset + 3, quoteEntry.authorId);
        wrapper.bindLong(offset + 4, quoteEntry.categoryId);
        // The three text columns use bindStringOrNull, binding SQL NULL for a null field; the
        // three int fields are always bound as numbers.
        wrapper.bindStringOrNull(offset + 5, quoteEntry.authorName);
        wrapper.bindStringOrNull(offset + 6, quoteEntry.categoryName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement wrapper, QuoteEntry quoteEntry) {
        wrapper.bindLong(1, quoteEntry.id);
        wrapper.bindStringOrNull(2, quoteEntry.quote);
        wrapper.bindLong(3, quoteEntry.authorId);
        wrapper.bindLong(4, quoteEntry.categoryId);
        wrapper.bindStringOrNull(5, quoteEntry.authorName);
        wrapper.bindStringOrNull(6, quoteEntry.categoryName);
        // The seventh value fills the WHERE `id`=? in getUpdateStatementQuery(). Binding the same id in SET and WHERE
        // keeps the key unchanged.
        wrapper.bindLong(7, quoteEntry.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `quotess`(`id`,`quote`,`aid`,`cid`,`aname`,`cname`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `quotess` SET `id`=?,`quote`=?,`aid`=?,`cid`=?,`aname`=?,`cname`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // `aname` and `cname` store names next to `aid` and `cid` in the same row; the table
        // declares no link to other tables.
        return "CREATE TABLE IF NOT EXISTS `quotess`(`id` INTEGER, `quote` TEXT, `aid` INTEGER, `cid` INTEGER, `aname` TEXT, `cname` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, QuoteEntry quoteEntry) {
        quoteEntry.id = cursor.getIntOrDefault("id");
        quoteEntry.quote = cursor.getStringOrDefault("quote");
        // Column `aid` lands in authorId and `cid` in categoryId; renaming either side means
        // changing the strings here, in the properties and in the SQL.
        quoteEntry.authorId = cursor.getIntOrDefault("aid");
        quoteEntry.categoryId = cursor.getIntOrDefault("cid");
        quoteEntry.authorName = cursor.getStringOrDefault("aname");
        quoteEntry.categoryName = cursor.getStringOrDefault("cname");
    }

    // Checks whether a row with this model's primary key is stored.
    @Override
    public final boolean exists(QuoteEntry quoteEntry, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(QuoteEntry.class).where(getPrimaryConditionClause(quoteEntry)).hasData(wrapper);
    }


    @Override
    public final OperatorGroup getPrimaryConditionClause(QuoteEntry quoteEntry) {
        OperatorGroup conditions = OperatorGroup.clause();
        // Only id goes into the clause; for example id 12 yields WHERE `id`=12, so two entries
        // with the same id count as the same row for exists.
        conditions.and(ID.eq(quoteEntry.id));
        return conditions;
    }

    public QuoteEntryAdapter(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }
}
