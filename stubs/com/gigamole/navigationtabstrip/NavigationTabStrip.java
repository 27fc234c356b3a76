// Stand-in for the NavigationTabStrip library (not served by any registry here): only what this app calls.
package com.gigamole.navigationtabstrip;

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
 * A horizontal row of equally wide tab titles taken from android:entries; the selected one is
 * cyan, the others white. A tap or setTabIndex selects a tab and tells the listener.
 */
public class NavigationTabStrip extends LinearLayout {

    public interface OnTabStripSelectedIndexListener {

        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private final List<TextView> tabs = new ArrayList<TextView>();
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries == null) {
            return;
        }
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < entries.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(entries[i]);
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabIndex(index, true);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at index and calls the listener (start, then end); out of range does nothing. */
    public void setTabIndex(int index, boolean force) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
            tabs.get(i).setTextColor(i == index ? Color.CYAN : Color.WHITE);
        }
        // Both callbacks run at once and force is never read; the library animates its indicator,
        // calling onStartTabSelected as the move begins and onEndTabSelected when it ends.
        if (listener != null) {
            String title = tabs.get(index).getText().toString();
            listener.onStartTabSelected(title, index);
            listener.onEndTabSelected(title, index);
        }
    }
}
