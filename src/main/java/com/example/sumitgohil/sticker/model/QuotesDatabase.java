/*
 * Defines the DBFlow database for quotes by registering the adapters for both row types.
 * MainActivity passes an instance to FlowManager.init before any query runs.
 */
package com.example.sumitgohil.sticker.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The quotes database: QuoteEntry rows in `quotess` and Greet rows in `greet`. Its data ships
 * prepackaged as the asset quotes.db.
 */
public final class QuotesDatabase extends DatabaseDefinition {

    public static final String NAME = "quotes";

    public QuotesDatabase() {
        addModelAdapter(new QuoteEntryAdapter(this));
        addModelAdapter(new GreetAdapter(this));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }
}
