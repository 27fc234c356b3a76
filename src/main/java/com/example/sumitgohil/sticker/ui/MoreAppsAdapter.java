package com.example.sumitgohil.sticker.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.example.sumitgohil.sticker.model.MoreApp;

import java.util.List;

import textstudio.writetextonphoto.quotemaker.R;

/**
 * Binds each MoreApp to a row with a title, an icon and one button that opens the app when it is
 * installed, else its link or store page. items is used as given.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    Context context;
    List<MoreApp> items;
    PackageManager packageManager;

    public MoreAppsAdapter(Context ctx, List<MoreApp> list) {
        context = ctx;
        items = list;
        packageManager = context.getPackageManager();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_more_apps, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int position) {

        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImageUrl()).into(holder.icon);

        // getUrl() is checked as a package name. When that package is installed, the button reads
        // Open Application; otherwise it reads Download, also on a recycled row.
        if (isAppInstalled(items.get(position).getUrl(),packageManager)) {
            holder.downloadButton.setText("Open Application");
        } else {
            holder.downloadButton.setText("Download");
        }

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap logs a More Apps event carrying the app title before any intent is
                // started.
                Answers.getInstance().logCustom(new CustomEvent("More Apps")
                        .putCustomAttribute("Application", items.get(position).getTitle()));

               // An installed app with a launcher opens; else a direct link opens as is; otherwise
               // the store page for the package is shown
               Intent launchIntent = packageManager.getLaunchIntentForPackage(items.get(position).getUrl());
               if (launchIntent != null) {
                   context.startActivity(launchIntent);
               } else if(items.get(position).getCategory().length()>1){
                   context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getCategory())));
                 }else {

                // url serves as the package id for both store links below, so category must be
                // non-null to reach this branch.
                String id = items.get(position).getUrl();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
            }
            }
        });
    }

    /**
     * True only when PackageManager finds the package. Flag 0 asks for no extra package details.
     */
    private boolean isAppInstalled(String packageName,PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        Button downloadButton;

        /**
         * custom_more_apps must contain promoImg, promoDesc and downloadNow, or these fields stay
         * null.
         */
        public AppViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.promoImg);
            title = (TextView) v.findViewById(R.id.promoDesc);
            downloadButton = (Button) v.findViewById(R.id.downloadNow);
        }
    }
}
