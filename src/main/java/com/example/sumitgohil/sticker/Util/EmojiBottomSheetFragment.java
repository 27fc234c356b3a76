/*
 * Shows emojis in a five-column grid inside a bottom sheet and passes the tapped one to an
 * optional listener before closing. setupDialog builds the content by hand and hooks a callback
 * that dismisses the dialog once the sheet is swiped hidden. It also clears the sheet container's
 * background so only the inflated layout's own background is drawn. The emoji strings come from
 * BitmapCallback.getEmojis when the adapter is created.
 */
package com.example.sumitgohil.sticker.Util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ssquare.sumit.ts.BitmapCallback;
import textstudio.writetextonphoto.quotemaker.R;

public class EmojiBottomSheetFragment extends BottomSheetDialogFragment {

    private EmojiSelectListener emojiListener;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(),
                R.layout.fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);
        // The inflated view's parent is the sheet container inside the dialog's CoordinatorLayout,
        // and its layout params carry the behavior that tracks dragging; the callback is attached
        // only when that behavior is a BottomSheetBehavior.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if ((behavior != null) && (behavior instanceof BottomSheetBehavior)) {
            ((BottomSheetBehavior) behavior)
                    .setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));


        RecyclerView rvEmoji = (RecyclerView) contentView.findViewById(R.id.rvEmoji);
        // 5 is the span count, so zero-based position 7 sits in the second row, third column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        rvEmoji.setLayoutManager(layoutManager);
        rvEmoji.setAdapter(new EmojiAdapter());
    }

    /**
     * Set this before the user taps; with no listener, a tap only closes the sheet.
     */
    public void setEmojiListener(EmojiSelectListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Close the dialog once the sheet has been swiped away
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismiss();
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    public interface EmojiSelectListener {
        void onEmojiSelected(String emoji);
    }

    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

        /**
         * This initializer runs when setupDialog builds the adapter, while the fragment is
         * attached, so getActivity() has an activity to give.
         */
        ArrayList<String> emojis = BitmapCallback.getEmojis(getActivity());

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emoji, parent, false);
            return new EmojiViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, int position) {
            holder.emojiText.setText(emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        class EmojiViewHolder extends RecyclerView.ViewHolder {
            TextView emojiText;

            EmojiViewHolder(View v) {
                super(v);
                emojiText = (TextView) v.findViewById(R.id.txtEmoji);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (emojiListener != null) {
                            // getLayoutPosition picks the emoji of the row as currently laid out,
                            // and dismiss follows whether or not a listener was told.
                            emojiListener.onEmojiSelected(emojis.get(getLayoutPosition()));

                        }
                        dismiss();
                    }
                });
            }
        }
    }
}
