/*
 * Downloads an image by URL into one ImageView with Glide, covering the wait with a progress
 * dialog that closes on success or on failure, with a toast added on failure.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {

    Context context;
    ImageView imageView;
    ProgressDialog progressDialog;

    public ImageLoader(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public void loadImage(String url) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        // Both listener methods return false so Glide carries on with its default handling: it
        // sets the drawable on the view when ready and applies its usual failure handling to the
        // target.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressDialog.dismiss();
                Toast.makeText(context, "Some Error Downloading Image", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressDialog.dismiss();
                return false;
            }
        })
                .into(imageView);
    }
}
