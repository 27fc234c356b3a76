package com.example.sumitgohil.sticker.model;

import com.raizlabs.android.dbflow.e.a.l;
import com.raizlabs.android.dbflow.e.a.n;

/**
 * Maps Greet to the `greet` table. The column order id, quote, cid is shared by the properties,
 * the bind methods, the SQL strings and the cursor reads, so they must change together.
 */
public final class GreetAdapter extends com.raizlabs.android.dbflow.structure.e<Greet> {

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<Integer> ID = new com.raizlabs.android.dbflow.e.a.a.b_2<>(Greet.class, "id");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<String> QUOTE = new com.raizlabs.android.dbflow.e.a.a.b_2<>(Greet.class, "quote");

    public static final com.raizlabs.android.dbflow.e.a.a.b_2<Integer> CID = new com.raizlabs.android.dbflow.e.a.a.b_2<>(Greet.class, "cid");

    public static final com.raizlabs.android.dbflow.e.a.a.a_2[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.e.a.a.a_2[]{ID, QUOTE, CID};

    @Override
    public final Class<Greet> a() {
        return Greet.class;
    }

    @Override
    public final String b() {
        return "`greet`";
    }

    public final Greet newModel() {
        return new Greet();
    }

    @Override
    public final Greet g() {
        return newModel();
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.g wrapper, Greet greet, int offset) {
        // Indices are 1-based and shifted by offset, in the column order of the INSERT in d().
        wrapper.a(offset + 1, greet.id);
        wrapper.b(offset + 2, greet.quote);
        wrapper.a(offset + 3, greet.cid);
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.g wrapper, Greet greet) {
        wrapper.a(1, greet.id);
        wrapper.b(2, greet.quote);
        wrapper.a(3, greet.cid);
        // The fourth value fills the WHERE `id`=? in e(). Because the same id goes to both SET and
        // WHERE, the key never changes through this statement.
        wrapper.a(4, greet.id);
    }

    @Override
    public final String d() {
        return "INSERT INTO `greet`(`id`,`quote`,`cid`) VALUES (?,?,?)";
    }

    @Override
    public final String e() {
        return "UPDATE `greet` SET `id`=?,`quote`=?,`cid`=? WHERE `id`=?";
    }

    @Override
    public final String f() {
        // IF NOT EXISTS leaves an existing table as it is, so columns added here would not reach
        // it.
        return "CREATE TABLE IF NOT EXISTS `greet`(`id` INTEGER, `quote` TEXT, `cid` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.i cursor, Greet greet) {
        greet.id = cursor.b("id");
        greet.quote = cursor.a("quote");
        greet.cid = cursor.b("cid");
    }

    // Checks whether a row with this model's primary key is stored.
    @Override
    public final boolean a(Greet greet, com.raizlabs.android.dbflow.structure.a.h wrapper) {
        return n.b().a(Greet.class).a(a(greet)).b(wrapper);
    }


    @Override
    public final l a(Greet greet) {
        // Matches on id alone, the only primary key. The existence check above uses this
        // condition.
        l conditions = l.h();
        conditions.a(ID.a(Integer.valueOf(greet.id)));
        return conditions;
    }

    public GreetAdapter(com.raizlabs.android.dbflow.config.c databaseHolder) {
        super(databaseHolder);
    }
}
