// Stand-in for the LoopBar library (not served by any registry here): only what this app calls.
package com.cleveroad.loopbar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of text labels taken from android:entries; the selected one is cyan, the
 * others white. A tap selects a label and tells every listener.
 */
public class LoopBarView extends LinearLayout {

    private final List<OnItemClickListener> listeners = new ArrayList<OnItemClickListener>();
    private final List<TextView> labels = new ArrayList<TextView>();

    public LoopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries == null) {
            return;
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        // Each entry appears once in a plain row, unlike the LoopBar library, whose bar scrolls
        // its items round endlessly.
        for (int i = 0; i < entries.length; i++) {
            final int position = i;
            TextView label = new TextView(context);
            label.setText(entries[i]);
            label.setTextColor(Color.WHITE);
            label.setPadding(padding, padding, padding, padding);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                    for (OnItemClickListener listener : new ArrayList<OnItemClickListener>(listeners)) {
                        listener.onItemClicked(position);
                    }
                }
            });
            labels.add(label);
            addView(label);
        }
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        listeners.add(listener);
    }

    /** Highlights the item at position; listeners are not told. animate is ignored. */
    public void setCurrentItem(int position, boolean animate) {
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setSelected(i == position);
            labels.get(i).setTextColor(i == position ? Color.CYAN : Color.WHITE);
        }
    }
}
