// Stand-in for the colour picker library (not served by any registry here): only what this app calls.
package com.flask.colorpicker;

/** Holds the wheel types only; the stand-in dialog shows swatches instead of a wheel. */
public final class ColorPickerView {

    public enum WHEEL_TYPE {
        /**
         * Only CIRCLE is defined here; the library also offers FLOWER.
         */
        CIRCLE
    }

    private ColorPickerView() {
    }
}
