// Stand-in for the SimpleCropView library (not served by any registry here): only what this app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

/**
 * An ImageView that keeps its bitmap, turns it, and crops the centred largest frame of the
 * chosen ratio out of it. No frame is drawn or dragged; the crop is always centred.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    /** Switches to CUSTOM with a frame ratioX wide by ratioY high. */
    public void setCustomRatio(int ratioX, int ratioY) {
        cropMode = CropMode.CUSTOM;
        customRatioX = ratioX;
        customRatioY = ratioY;
    }

    /** Turns the kept bitmap (positive degrees clockwise) and shows the result. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * Crops the kept bitmap now and hands the result to the callback through the main looper,
     * so it arrives on the main thread after the current message.
     */
    public void cropAsync(final CropCallback callback) {
        Bitmap result = null;
        Throwable error = null;
        // The crop runs on the calling thread, so a large bitmap blocks it; SimpleCropView does
        // this work on a background thread and only delivers the result on the main thread.
        try {
            if (bitmap == null) {
                throw new IllegalStateException("No image to crop");
            }
            result = crop(bitmap, cropMode, customRatioX, customRatioY);
        } catch (RuntimeException e) {
            error = e;
        } catch (OutOfMemoryError e) {
            error = e;
        }
        final Bitmap cropped = result;
        final Throwable failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    callback.onError(failure);
                } else {
                    callback.onSuccess(cropped);
                }
            }
        });
    }

    private static Bitmap crop(Bitmap source, CropMode mode, int customX, int customY) {
        int width = source.getWidth();
        int height = source.getHeight();
        int ratioX;
        int ratioY;
        switch (mode) {
            case RATIO_4_3: ratioX = 4; ratioY = 3; break;
            case RATIO_3_4: ratioX = 3; ratioY = 4; break;
            case RATIO_16_9: ratioX = 16; ratioY = 9; break;
            case RATIO_9_16: ratioX = 9; ratioY = 16; break;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE: ratioX = 1; ratioY = 1; break;
            case CUSTOM: ratioX = customX; ratioY = customY; break;
            default: ratioX = width; ratioY = height; break; // FIT_IMAGE, FREE: the whole image
        }
        if (ratioX <= 0 || ratioY <= 0) {
            throw new IllegalArgumentException("Bad ratio " + ratioX + ":" + ratioY);
        }
        int frameWidth;
        int frameHeight;
        if ((long) width * ratioY >= (long) height * ratioX) {
            frameHeight = height;
            frameWidth = (int) Math.round((double) height * ratioX / ratioY);
        } else {
            frameWidth = width;
            frameHeight = (int) Math.round((double) width * ratioY / ratioX);
        }
        frameWidth = Math.max(1, Math.min(width, frameWidth));
        frameHeight = Math.max(1, Math.min(height, frameHeight));
        Bitmap frame = Bitmap.createBitmap(source, (width - frameWidth) / 2, (height - frameHeight) / 2,
                frameWidth, frameHeight);
        if (mode != CropMode.CIRCLE) {
            return frame;
        }
        Bitmap circle = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(frameWidth / 2f, frameHeight / 2f, Math.min(frameWidth, frameHeight) / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(frame, 0, 0, paint);
        return circle;
    }
}
