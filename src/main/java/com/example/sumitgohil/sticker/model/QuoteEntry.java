/*
 * Holds one row of the `quotess` table; only quote and authorName have accessors, and
 * QuoteEntryAdapter reaches the other fields directly.
 */
package com.example.sumitgohil.sticker.model;

public class QuoteEntry {
    int id;

    String quote;
    int authorId;
    int categoryId;
    String authorName;
    String categoryName;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
