/*
 * Shows the promoted app list as a full-screen dialog. newInstance creates and shows the fragment,
 * onStart stretches its window over the whole screen on a black background, and onCreateView fills
 * a vertical RecyclerView through MoreAppsAdapter over MainActivity.promoApps. The list is read
 * when the view is created, and the adapter works on that same list object.
 */
package com.example.sumitgohil.sticker.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.sumitgohil.sticker.MainActivity;
import com.example.sumitgohil.sticker.Util.QuotesDialog;

import textstudio.writetextonphoto.quotemaker.R;

public class MoreAppsFragment extends DialogFragment {
    /**
     * The tag passed to show() is QuotesDialog's simple name, not this class's.
     */
    public static final String TAG = QuotesDialog.class.getSimpleName();
    RecyclerView recyclerView;
    MoreAppsAdapter adapter;
    View rootView;

    public MoreAppsFragment() {
    }

    /**
     * Creates the fragment and passes it to show() together with the activity's getSupportFragmentManager() and TAG before
     * returning it.
     */
    public static MoreAppsFragment newInstance(final AppCompatActivity activity) {

        final MoreAppsFragment dialog = new MoreAppsFragment();
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog() may return null; the window settings are then skipped.
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog window fill the screen, and the
            // black drawable replaces the window's default background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.more_apps, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recMore);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the activity as its Context, which it uses for Glide loads, the package
        // manager and startActivity.
        adapter = new MoreAppsAdapter(getActivity(), MainActivity.promoApps);
        recyclerView.setAdapter(adapter);


        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


}
