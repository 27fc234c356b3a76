/*
 * Lists twelve constants naming editing tools; no fields or methods.
 */
package com.example.sumitgohil.sticker.Util;

public enum ToolType {
    BRUSH,BACKGROUND,
    TEXT,QUOTES,
    MORE_OPTIONS,ERASER,
    FILTER,TEXTDECO,
    EMOJI,STICKER,
    SHAPES,GREETINGS
}
