/*
 * Holds a quote's id and text; the text field is declared after its accessors but behaves like the
 * id.
 */
package com.example.sumitgohil.sticker.model;

public class Quote {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    String text;
}
