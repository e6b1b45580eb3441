// Plain stand-in for ML Kit subject segmentation (com.google.android.gms:play-services-mlkit-subject-segmentation), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** The segmenter's answer: the subject on a transparent background, when it was asked for. */
public class SubjectSegmentationResult {

    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(@Nullable Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    @Nullable
    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
