// Stand-in for the colour picker library (not served by any registry here): only what this app calls.
package com.flask.colorpicker;

/** Told each time the user taps a colour in the picker. */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
