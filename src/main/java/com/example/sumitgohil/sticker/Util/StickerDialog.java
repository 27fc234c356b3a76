/*
 * Shows a full-screen picker of sticker images bundled in the app's assets, grouped into numbered
 * asset folders that a LoopBarView selects. Choosing a category runs loadStickers, which rebuilds
 * the path list and attaches a fresh adapter. Tapping a sticker closes the dialog and passes its
 * asset-relative path to the OnStickerSelectedListener, but only when a network is available.
 * Banner ads follow MainActivity's static settings, and onDestroy clears
 * MainActivity.isStickerPickerOpen.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cleveroad.loopbar.widget.LoopBarView;
import com.cleveroad.loopbar.widget.OnItemClickListener;
import com.example.sumitgohil.sticker.MainActivity;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import textstudio.writetextonphoto.quotemaker.R;

@SuppressWarnings("ALL")

public class StickerDialog extends DialogFragment {


    public static final String TAG = StickerDialog.class.getSimpleName();
    RecyclerView stickerList;
    LoopBarView loopBar;
    /**
     * Replaced on every category change; the adapter reads this field on each bind, so it always
     * sees the current category.
     */
    List<String>stickerPaths;
    com.google.android.gms.ads.AdView admobAdView;
    RelativeLayout adContainer;
    AdView fbAdView;
    private StickerAdapter adapter;
    private OnStickerSelectedListener listener;

    /**
     * No arguments are passed, and the dialog is shown at once; the caller sets the listener on
     * the returned fragment.
     */
    public static StickerDialog newInstance(AppCompatActivity activity) {
        StickerDialog fragment = new StickerDialog();
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loopBar = (LoopBarView)view.findViewById(R.id.endlessView);
        // The clicked loop bar position is used directly as the asset folder index.
        loopBar.addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                loadStickers(position);
            }
        });



        stickerList = (RecyclerView) view.findViewById(R.id.rvEmoji);
        // Stickers are laid out three per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        stickerList.setLayoutManager(mLayoutManager);
        stickerPaths = new ArrayList<>();

        // Selects the first item without animation and loads folder "0", so the grid is filled as
        // soon as the dialog opens.
        loopBar.setCurrentItem(0,false);
        loadStickers(0);

        // Same banner switch as the quotes dialog, driven by MainActivity.banner2Mode and
        // MainActivity.adNetwork.
        if(MainActivity.banner2Mode == 1)
        {
            view.findViewById(R.id.adView).setVisibility(View.VISIBLE);
            setupAds(MainActivity.adNetwork,view);
        }
        else view.findViewById(R.id.adView).setVisibility(View.GONE);


    }

    // 0 selects the AdMob banner, any other value the Facebook banner
    private void setupAds(int adType,View view) {

        // Both holders are looked up first because each load method toggles the visibility of
        // both.
        admobAdView = (com.google.android.gms.ads.AdView)view.findViewById(R.id.adViewAdmob);
        adContainer = (RelativeLayout)view.findViewById(R.id.adViewContainer);
        if(adType == 0){
            loadAdmobAd();
        }
        else if(adType == 1) {
            loadFacebookAd();

        }else{
            loadFacebookAd();
        }
    }

    private void loadAdmobAd() {
        // Showing the AdMob view and hiding the Facebook container keeps a single banner visible.
        admobAdView.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admobAdView.loadAd(adRequest);

        admobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }


        });
    }

    private void loadFacebookAd() {
        // A new Facebook banner view is created and added to the container on each call.
        admobAdView.setVisibility(View.GONE);

        adContainer.setVisibility(View. VISIBLE);
        fbAdView = new AdView(getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbAdView);
        fbAdView.loadAd();

        fbAdView.setAdListener(new AbstractAdListener(){
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // fall back to AdMob when the Facebook banner fails
               loadAdmobAd();
            }
        });
    }

    // Stickers of a category live in the asset folder named after its index
    private void loadStickers(int seq){
        stickerPaths.clear();
        stickerList.invalidate();
        // For seq 2 this lists asset folder "2", giving paths such as "2/name.png".
        stickerPaths = listAssetStickers(getContext(), String.valueOf(seq));
        // A new adapter is attached for each category, so the grid is rebuilt from the new list.
        adapter = new StickerAdapter();
        stickerList.setAdapter(adapter);

    }

    /**
     * Each entry name is prefixed with the folder and File.separator, so path "1" with entry
     * "a.png" gives "1/a.png"; if listing throws an IOException, the list is returned empty.
     */
    public static ArrayList<String> listAssetStickers(Context context, String path) {
        ArrayList<String> paths = new ArrayList<String>();

        try {
            for (String file : context.getAssets().list(path)) {
                paths.add(path + File.separator + file);
            }
        } catch (IOException e) {}

        return paths;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the static flag that MainActivity reads to know whether the picker is open.
        MainActivity.isStickerPickerOpen = false;

    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(String sticker);
    }

    public class StickerAdapter extends  RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sticker, parent, false);
            return new StickerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, final int position) {


            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/"+ stickerPaths.get(position)))
                     .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.stickerImage);

            holder.stickerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network the dialog stays open and only a toast is shown.
                    if(NetworkChecker.isNetworkAvailable(getContext())) {
                      StickerDialog.this.dismiss();
                       // The listener receives the asset-relative path, not the full asset URI.
                       listener.onStickerSelected(stickerPaths.get(position));

                    }
                    else Toast.makeText(getContext(), "No Internet  ", Toast.LENGTH_SHORT).show();

                }
            });

        }

        @Override
        public int getItemCount() {
            // One grid cell per path in the current category.
            return stickerPaths.size();
        }

        public class StickerViewHolder extends  RecyclerView.ViewHolder{

            ImageView stickerImage;

            public StickerViewHolder(View itemView) {
                super(itemView);
                stickerImage = (ImageView)itemView.findViewById(R.id.imgSticker);

            }
        }

    }
}
