package com.example.sumitgohil.sticker.model;

import com.raizlabs.android.dbflow.e.a.l;
import com.raizlabs.android.dbflow.e.a.n;

/**
 * Maps QuoteEntry to `quotess`. Column names differ from the fields: aid holds authorId, cid holds
 * categoryId, aname holds authorName, and cname holds categoryName. All six must keep the same
 * order across the properties, binds, SQL and cursor reads.
 */
public final class QuoteEntryAdapter extends com.raizlabs.android.dbflow.structure.e<QuoteEntry> {

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<Integer> ID = new com.raizlabs.android.dbflow.e.a.a.b_2<>(QuoteEntry.class, "id");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<String> QUOTE = new com.raizlabs.android.dbflow.e.a.a.b_2<>(QuoteEntry.class, "quote");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<Integer> AID = new com.raizlabs.android.dbflow.e.a.a.b_2<>(QuoteEntry.class, "aid");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<Integer> CID = new com.raizlabs.android.dbflow.e.a.a.b_2<>(QuoteEntry.class, "cid");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<String> ANAME = new com.raizlabs.android.dbflow.e.a.a.b_2<>(QuoteEntry.class, "aname");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<String> CNAME = new com.raizlabs.android.dbflow.e.a.a.b_2<>(QuoteEntry.class, "cname");

    public static final com.raizlabs.android.dbflow.e.a.a.a_2[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.e.a.a.a_2[]{ID, QUOTE, AID, CID, ANAME, CNAME};

    @Override
    public final Class<QuoteEntry> a() {
        return QuoteEntry.class;
    }

    @Override
    public final String b() {
        // Must match the table name spelled in d(), e() and f().
        return "`quotess`";
    }

    public final QuoteEntry newModel() {
        return new QuoteEntry();
    }

    @Override
    public final QuoteEntry g() {
        return newModel();
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.g wrapper, QuoteEntry quoteEntry, int offset) {
        // offset + 1 to offset + 6 follow the column order of the INSERT in d(); with offset 0
        // they are 1 to 6.
        wrapper.a(offset + 1, quoteEntry.id);
        wrapper.b(offset + 2, quoteEntry.quote);
        wrapper.a(offset + 3, quoteEntry.authorId);
        wrapper.a(offset + 4, quoteEntry.categoryId);
        wrapper.b(offset + 5, quoteEntry.authorName);
        wrapper.b(offset + 6, quoteEntry.categoryName);
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.g wrapper, QuoteEntry quoteEntry) {
        wrapper.a(1, quoteEntry.id);
        wrapper.b(2, quoteEntry.quote);
        wrapper.a(3, quoteEntry.authorId);
        wrapper.a(4, quoteEntry.categoryId);
        wrapper.b(5, quoteEntry.authorName);
        wrapper.b(6, quoteEntry.categoryName);
        // The seventh value fills the WHERE `id`=? in e(). Binding the same id in SET and WHERE
        // keeps the key unchanged.
        wrapper.a(7, quoteEntry.id);
    }

    @Override
    public final String d() {
        return "INSERT INTO `quotess`(`id`,`quote`,`aid`,`cid`,`aname`,`cname`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String e() {
        return "UPDATE `quotess` SET `id`=?,`quote`=?,`aid`=?,`cid`=?,`aname`=?,`cname`=? WHERE `id`=?";
    }

    @Override
    public final String f() {
        // id is the only primary key. IF NOT EXISTS keeps an existing table untouched, so schema
        // changes here do not apply to it.
        return "CREATE TABLE IF NOT EXISTS `quotess`(`id` INTEGER, `quote` TEXT, `aid` INTEGER, `cid` INTEGER, `aname` TEXT, `cname` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.i cursor, QuoteEntry quoteEntry) {
        quoteEntry.id = cursor.b("id");
        quoteEntry.quote = cursor.a("quote");
        quoteEntry.authorId = cursor.b("aid");
        quoteEntry.categoryId = cursor.b("cid");
        quoteEntry.authorName = cursor.a("aname");
        quoteEntry.categoryName = cursor.a("cname");
    }

    // Checks whether a row with this model's primary key is stored.
    @Override
    public final boolean a(QuoteEntry quoteEntry, com.raizlabs.android.dbflow.structure.a.h wrapper) {
        return n.b().a(QuoteEntry.class).a(a(quoteEntry)).b(wrapper);
    }


    @Override
    public final l a(QuoteEntry quoteEntry) {
        // Matches on id alone, the table's primary key. The existence check above builds its query
        // from this condition.
        l conditions = l.h();
        conditions.a(ID.a(Integer.valueOf(quoteEntry.id)));
        return conditions;
    }

    public QuoteEntryAdapter(com.raizlabs.android.dbflow.config.c databaseHolder) {
        super(databaseHolder);
    }
}
