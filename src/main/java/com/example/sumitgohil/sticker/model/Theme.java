/*
 * Holds a theme's id, name, preview and position; name and preview have getters and setters, while
 * id and position can only be set, not read through accessors.
 */
package com.example.sumitgohil.sticker.model;

public class Theme {

    int themeId;
    String name;
    String preview;
    int position;

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
