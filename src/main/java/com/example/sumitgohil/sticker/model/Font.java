/*
 * Plain holder for a font's id, display name and file path; the id can be set but has no getter,
 * while name and path have both setter and getter.
 */
package com.example.sumitgohil.sticker.model;

public class Font {

    int fontId;
    String fontName;
    String fontPath;

    public void setFontId(int fontId) {
        this.fontId = fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }
}
