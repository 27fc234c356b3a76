/*
 * Shows a full-screen crop dialog for a bitmap and writes the cropped result into an ImageView.
 * newInstance stores the bitmap and the target view in static fields and shows the fragment.
 * onViewCreated then hands the bitmap to the crop view, the buttons switch the crop mode or rotate
 * the image, and Done crops in the background, sets the result on the target and closes the
 * dialog. The static fields outlive a configuration change, so a recreated dialog can reload the
 * same bitmap, and they are cleared on a final destroy.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;

import textstudio.writetextonphoto.quotemaker.R;

public class CropDialogFragment extends DialogFragment {

    /**
     * The fragment manager registers the shown dialog under this tag, which is the plain class
     * name.
     */
    public static final String FRAGMENT_TAG = CropDialogFragment.class.getSimpleName();
    CropImageView cropImageView;
    /**
     * The source and target are static so the view callbacks can reach them. Each newInstance call
     * replaces them for every instance of this dialog; onDestroy releases them unless the activity
     * is only being recreated.
     */
    static Bitmap sourceBitmap;
    static ImageView targetImageView;

    /**
     * The fields are set before show() so they are in place when the fragment's views are created;
     * the returned fragment is already shown, so callers must not show it again.
     */
    public static CropDialogFragment newInstance(AppCompatActivity activity, Bitmap bitmap, ImageView imageView) {

        sourceBitmap = bitmap;
        targetImageView = imageView;
        CropDialogFragment fragment = new CropDialogFragment();
        fragment.show(activity.getSupportFragmentManager(),
                FRAGMENT_TAG);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, so the window is
        // only resized when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Matching the parent in both directions makes the dialog window fill the screen, and
            // black fills any area the crop view leaves uncovered.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle sis) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.crop_layout_file, group, false);
    }

    @Override
    public void onViewCreated(View v, Bundle sis) {
        super.onViewCreated(v, sis);
        bindViews(v);
        // Without a source bitmap, for example after onDestroy has cleared the statics, the crop
        // view is left empty.
        if (sourceBitmap != null) {
            cropImageView.setImageBitmap(sourceBitmap);
        }
    }

    private void bindViews(View v) {
        // Every button shares one listener that branches on the view id; an id with no case in the
        // switch does nothing when clicked.
        cropImageView = (CropImageView) v.findViewById(R.id.cropImageView);
        v.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        v.findViewById(R.id.button1_1).setOnClickListener(clickListener);
        v.findViewById(R.id.button3_4).setOnClickListener(clickListener);
        v.findViewById(R.id.button4_3).setOnClickListener(clickListener);
        v.findViewById(R.id.button9_16).setOnClickListener(clickListener);
        v.findViewById(R.id.button16_9).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonPickImage).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        v.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Mode buttons change only the shape or ratio of the crop frame, while the two rotate
            // buttons turn the image 90 degrees counter-clockwise or clockwise.
            switch (v.getId()) {
                case R.id.buttonFitImage:
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.button1_1:
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.button3_4:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.button4_3:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.button9_16:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.button16_9:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;

                case R.id.buttonCustom:
                    // Custom keeps the frame at 7:5 width to height, so a frame 700 pixels wide is
                    // 500 tall.
                    cropImageView.setCustomRatio(7, 5);
                    break;
                case R.id.buttonCircle:
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.buttonShowCircleButCropAsSquare:
                    // CIRCLE_SQUARE draws a circular guide while the cropped result stays square,
                    // as the button id says.
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
                case R.id.buttonFree:
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.buttonRotateLeft:
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.buttonDone:
                    // Put the cropped bitmap into the target view and close the dialog
                    cropImageView.cropAsync(new CropCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // This callback runs after the background crop, so the dialog closes
                            // only once the new bitmap is on the target view.
                            targetImageView.setImageBitmap(bitmap);
                            dismiss();
                        }

                        // On failure the dialog stays open, the target view keeps its old
                        // image and a toast tells the user.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(cropImageView.getContext(), "Some Error Cropping Image", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the activity is recreated for a configuration change such as rotation, the statics
        // are kept for the new instance's onViewCreated; on any other destroy they are dropped so
        // the bitmap and the target view, with its activity, are no longer held.
        if (!getActivity().isChangingConfigurations()) {
            sourceBitmap = null;
            targetImageView = null;
        }
    }

    @Override
    public int getTheme() {
        // DialogFragment builds its dialog with this style, a full-screen theme from the app's
        // resources.
        return R.style.AppTheme_FullScreenDialog;

    }
}
