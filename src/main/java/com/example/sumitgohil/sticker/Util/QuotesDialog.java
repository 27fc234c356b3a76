/*
 * Shows a full-screen list of quotes for one category, read from the local DBFlow database, and
 * reports the tapped quote as plain text to an OnQuoteSelectedListener before closing. The type
 * argument picks the source: 0 reads QuoteEntry rows and any other value reads Greet rows. The
 * inner adapter then reads whichever list matches its own type code. newInstance both builds and
 * shows the dialog, and the click handlers call the listener directly, so setListener has to be
 * called before a row is tapped. A banner ad is added when MainActivity.banner2Mode is 1.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.sumitgohil.sticker.MainActivity;
import com.example.sumitgohil.sticker.model.Greet;
import com.example.sumitgohil.sticker.model.GreetAdapter;
import com.example.sumitgohil.sticker.model.QuoteEntry;
import com.example.sumitgohil.sticker.model.QuoteEntryAdapter;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;
import textstudio.writetextonphoto.quotemaker.R;

@SuppressWarnings("ALL")
public class QuotesDialog extends DialogFragment{


    /**
     * Used as the fragment tag when the dialog is shown.
     */
    public static final String TAG = QuotesDialog.class.getSimpleName();
    private RecyclerView recyclerView;
    List<QuoteEntry> quotes;
    List<Greet> altQuotes;
    com.google.android.gms.ads.AdView admobAdView;
    RelativeLayout adContainer;
    AdView fbAdView;
    int catId;

    private OnQuoteSelectedListener listener;
    private QuotesAdapter adapter;

    public void setListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Category id and type go into the arguments bundle so the fragment can read them again after
     * re-creation; the dialog is shown at once, so callers attach the listener to the returned,
     * already added fragment.
     */
    public static QuotesDialog newInstance(AppCompatActivity activity,int catId,int type){
        Bundle args = new Bundle();
        args.putInt("cid",catId);
        args.putInt("type",type);
        QuotesDialog fragment = new QuotesDialog();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window only exists once the dialog has been created, which is why full-screen size
        // and the black background are applied here in onStart.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }


    // 0 selects the AdMob banner, any other value the Facebook banner
    private void setupAds(int adCode,View view) {
        // Both banner holders are looked up first because each load method toggles the visibility
        // of both.
        admobAdView = (com.google.android.gms.ads.AdView)view.findViewById(R.id.adViewAdmob);
        adContainer = (RelativeLayout)view.findViewById(R.id.adViewContainer);
        if(adCode == 0){
            loadAdmobAd();
        }
        else if(adCode == 1) {
            loadFacebookAd();

        }else{
            loadFacebookAd();
        }
    }

    private void loadAdmobAd() {
        // Showing the AdMob view and hiding the Facebook container keeps only one banner visible
        // at a time.
        admobAdView.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.quotes_rec, container, false);

        // Arguments are set only by newInstance, so the dialog has to be created through it.
        catId = getArguments().getInt("cid");
        int type = getArguments().getInt("type");
        recyclerView = (RecyclerView) view.findViewById(R.id.quotesRec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (type == 0)
        {
            quotes = new ArrayList<>();
            adapter = new QuotesAdapter(0);

            // Reads every QuoteEntry row whose CID column equals catId.
            List<QuoteEntry> qList = SQLite.select().from(QuoteEntry.class).where(QuoteEntryAdapter.CID.eq(catId)).queryList();
            for(int i=0;i<qList.size();i++)
            {
                // Only the quote text and author name are copied into new objects for the list.
                QuoteEntry q = new QuoteEntry();
                q.setQuote(qList.get(i).getQuote());
                q.setAuthorName(qList.get(i).getAuthorName());
                quotes.add(q);
            }
            // The list is filled before the adapter is attached, so the first layout already sees
            // every row.
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }
        else
        {
            altQuotes = new ArrayList<>();
            adapter = new QuotesAdapter(1);

            List<Greet> gList = SQLite.select().from(Greet.class).where(GreetAdapter.CID.eq(catId)).queryList();
            for(int i=0;i<gList.size();i++)
            {
                // Only the quote text is copied for greeting rows.
                Greet g = new Greet();
                g.setQuote(gList.get(i).getQuote());
                altQuotes.add(g);
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }

        // MainActivity's static fields decide whether a banner appears and which network serves
        // it.
        if(MainActivity.banner2Mode == 1)
        {
            view.findViewById(R.id.adView).setVisibility(View.VISIBLE);
            setupAds(MainActivity.adNetwork,view);
        }
        else view.findViewById(R.id.adView).setVisibility(View.GONE);


        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * The viewType field chosen at construction selects the backing list; both cases inflate the
     * same row layout, and the viewType parameter of onCreateViewHolder is not used.
     */
    public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuoteViewHolder> {

        int viewType;

        public QuotesAdapter(int type) {
            this.viewType = type;
        }

        @Override
        public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quotes_custom, parent, false);
            return new QuoteViewHolder(v);
        }

        @Override
        public void onBindViewHolder(QuoteViewHolder holder, final int position) {
            if(viewType == 0){
                // Html.fromHtml turns markup and entities into text and toString drops styling, so
                // "&amp;" is shown as "&".
                holder.quoteText.setText(Html.fromHtml(quotes.get(position).getQuote()).toString());
                holder.quoteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the listener receives the same plain
                        // text that the row shows.
                        QuotesDialog.this.dismiss();
                        QuotesDialog.this.listener.onQuoteSelected(Html.fromHtml(quotes.get(position).getQuote()).toString());
                        // An ad is requested through AdManager after each selection.
                        AdManager.showAd();
                    }
                });}
            else if(viewType == 1){
                holder.quoteText.setText(Html.fromHtml(altQuotes.get(position).getQuote()).toString());
                holder.quoteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuotesDialog.this.dismiss();
                        // Same flow as the quote rows, but reading from the greeting list.
                        QuotesDialog.this.listener.onQuoteSelected(Html.fromHtml(altQuotes.get(position).getQuote()).toString());
                        AdManager.showAd();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Any type code other than 0 or 1 gives an empty list.
            if (viewType == 0) return quotes.size();
            else if (viewType == 1) return altQuotes.size();
            else return 0;
        }

        public class QuoteViewHolder extends RecyclerView.ViewHolder{

            AutofitTextView quoteText;

            public QuoteViewHolder(View itemView) {
                super(itemView);
                quoteText = (AutofitTextView) itemView.findViewById(R.id.quoteText);

            }
        }

    }

    /**
     * Implemented by the caller to receive the chosen quote as plain text.
     */
    public interface OnQuoteSelectedListener {
        void onQuoteSelected(String quote);
    }

}
