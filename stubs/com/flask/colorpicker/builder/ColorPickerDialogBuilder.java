// Stand-in for the colour picker library (not served by any registry here): only what this app calls.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an AlertDialog offering the initial colour followed by `density` fully saturated colours
 * spread evenly round the hue circle, as a scrolling row of swatches. Each swatch is a View with
 * its colour as background and Integer.valueOf(colour) as its tag; tapping one selects it.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private OnColorSelectedListener colorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Ignored: the swatch row looks the same for every type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** How many hue swatches follow the initial colour. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /** Ignored: no slider is shown. */
    public ColorPickerDialogBuilder lightnessSliderOnly() {
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * The library builds a colour wheel here, with an optional lightness slider. This stub offers
     * only the initial colour and a row of fully saturated, fully bright hues, so darker or paler
     * shades cannot be picked. For example, a density of 4 gives hues 0, 90, 180 and 270 after the
     * initial colour, and a density of zero or less leaves only the initial colour.
     */
    public AlertDialog build() {
        final Integer[] allColors = new Integer[1 + Math.max(0, density)];
        allColors[0] = Integer.valueOf(initialColor);
        for (int i = 1; i < allColors.length; i++) {
            float hue = 360f * (i - 1) / (allColors.length - 1);
            allColors[i] = Integer.valueOf(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        }
        final int[] selected = {initialColor};

        float dp = context.getResources().getDisplayMetrics().density;
        int size = Math.round(40 * dp);
        int ring = Math.round(3 * dp);
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(ring * 4, ring * 4, ring * 4, ring * 4);
        final List<FrameLayout> frames = new ArrayList<FrameLayout>();
        for (int i = 0; i < allColors.length; i++) {
            final FrameLayout frame = new FrameLayout(context);
            frame.setPadding(ring, ring, ring, ring);
            View swatch = new View(context);
            swatch.setBackgroundColor(allColors[i].intValue());
            swatch.setTag(allColors[i]);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected[0] = ((Integer) v.getTag()).intValue();
                    for (FrameLayout f : frames) {
                        f.setBackgroundColor(f == frame ? Color.GRAY : Color.TRANSPARENT);
                        f.getChildAt(0).setSelected(f == frame);
                    }
                    if (colorSelectedListener != null) {
                        colorSelectedListener.onColorSelected(selected[0]);
                    }
                }
            });
            frame.addView(swatch, new FrameLayout.LayoutParams(size, size));
            frames.add(frame);
            row.addView(frame);
        }
        // The initial colour starts out selected.
        frames.get(0).setBackgroundColor(Color.GRAY);
        frames.get(0).getChildAt(0).setSelected(true);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(scroll);
        if (title != null) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, selected[0], allColors);
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }
}
