// Stand-in for the LoopBar library (not served by any registry here): only what this app calls.
package com.cleveroad.loopbar.widget;

/** Told when the user taps an item of a LoopBarView. */
public interface OnItemClickListener {

    void onItemClicked(int position);
}
