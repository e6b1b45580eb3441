// Plain stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

/** An image handed to a detector: the bitmap, turned upright by its rotation. */
public class InputImage {

    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** @param rotationDegrees 0, 90, 180 or 270: how far the bitmap must turn clockwise to stand upright. */
    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 360 == 0) return new InputImage(bitmap);
        Matrix m = new Matrix();
        m.postRotate(rotationDegrees);
        return new InputImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    @NonNull
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
