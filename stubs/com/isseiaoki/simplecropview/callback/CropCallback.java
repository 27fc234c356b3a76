// Stand-in for the SimpleCropView library (not served by any registry here): only what this app calls.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/** Receives the result of CropImageView.cropAsync on the main thread. */
public interface CropCallback {

    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
