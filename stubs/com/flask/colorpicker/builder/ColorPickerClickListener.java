// Stand-in for the colour picker library (not served by any registry here): only what this app calls.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Receives the chosen colour and every offered colour when the positive button is pressed. */
public interface ColorPickerClickListener {

    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
