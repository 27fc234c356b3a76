/*
 * Holds one greet row; GreetAdapter reads and writes its package-private fields directly.
 */
package com.example.sumitgohil.sticker.model;

public class Greet {

    int id;

    String quote;

    int cid;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}
