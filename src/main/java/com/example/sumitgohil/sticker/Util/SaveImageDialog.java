/*
 * Shows a just-saved image full screen with three share buttons, each sending the image URI
 * through an ACTION_SEND intent with an image MIME type. One button leaves the target app to the
 * system, and the other two pin the intent to a fixed app package. A launch that does not throw
 * logs a "Shared Image" Answers event naming the target. The URI arrives as a string argument set
 * by newInstance, and opening the dialog itself logs a "Saved Image" event.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import textstudio.writetextonphoto.quotemaker.R;

@SuppressWarnings("ALL")
public class SaveImageDialog extends DialogFragment {

    public static final String TAG = SaveImageDialog.class.getSimpleName();
    ImageView savedImageView;
    ImageView fbShareButton;
    ImageView whatsappShareButton;
    ImageView instaShareButton;
    String imageUri;


    /**
     * The URI string is stored in the arguments bundle and the dialog is shown straight away.
     */
    public static SaveImageDialog newInstance(AppCompatActivity activity,String imageUri){
        Bundle args = new Bundle();
        args.putString("uri",imageUri);
        SaveImageDialog fragment = new SaveImageDialog();
        fragment.setArguments(args);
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
            // A transparent window background lets the full-screen theme from getTheme show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.save_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once here and kept in a field that all three click listeners share.
        imageUri = getArguments().getString("uri");

        savedImageView = (ImageView) view.findViewById(R.id.savedImage);
        // The saved image is loaded straight from the parsed URI into the preview.
        savedImageView.setImageURI(Uri.parse(imageUri));

        fbShareButton = (ImageView) view.findViewById(R.id.fbImageShare);
        whatsappShareButton = (ImageView) view.findViewById(R.id.whatsappImageShare);
        instaShareButton = (ImageView) view.findViewById(R.id.instaImageShare);

        fbShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No package is set, so Android picks the handling app or asks the user to choose
                // one.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));

                try {
                    startActivity(share);

                    // Logged after startActivity, so the event is recorded only when the launch
                    // did not throw.
                    Answers.getInstance().logCustom(new CustomEvent("Shared Image")
                            .putCustomAttribute("WHERE","Custom"));
                }  catch(ActivityNotFoundException e) {
                    // When no app can handle the intent, only the stack trace is printed and the
                    // user sees no message.
                    e.printStackTrace();
                }
            }
        });

        whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                // Setting a package limits delivery to that one app; if it is not installed,
                // startActivity throws ActivityNotFoundException and the catch shows a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra("mimeType", "image/*");

                try {
                    getActivity().startActivity(whatsappIntent);

                    Answers.getInstance().logCustom(new CustomEvent("Shared Image")
                            .putCustomAttribute("WHERE","Whatsapp"));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        instaShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent type = new Intent(android.content.Intent.ACTION_SEND);
                    type.setType("image/*");
                    type.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                    type.setPackage("com.instagram.android");
                    // Lets the receiving app read the image URI even if it does not hold its own
                    // permission for it.
                    type.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The package-limited intent is wrapped in a chooser titled "Share Image".
                    startActivity(Intent.createChooser(type, "Share Image"));

                    Answers.getInstance().logCustom(new CustomEvent("Shared Image")
                            .putCustomAttribute("WHERE","Instagram"));
                }
                catch(Exception e){
                    // This catch takes any exception, not only a missing app, and shows one
                    // generic message.
                    Toast.makeText(getActivity(), "Some Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Answers.getInstance().logCustom(new CustomEvent("Saved Image"));
    }

    @Override
    public int getTheme() {
        // Applies the full-screen dialog style when the dialog is created.
        return R.style.AppTheme_FullScreenDialog;
    }
}
