// Plain stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/** One detected face: where it is in the image. */
public class Face {

    private final Rect boundingBox;

    Face(@NonNull Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    @NonNull
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
