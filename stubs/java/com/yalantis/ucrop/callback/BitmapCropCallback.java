// Small working replacement for uCrop (com.yalantis.ucrop) (not served by the registries here); only the members this app calls.
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

/** Told when a crop has been written to the output uri, or why it failed. */
public interface BitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
