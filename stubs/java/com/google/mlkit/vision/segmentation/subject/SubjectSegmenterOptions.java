// Plain stand-in for ML Kit subject segmentation (com.google.android.gms:play-services-mlkit-subject-segmentation), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.segmentation.subject;

import androidx.annotation.NonNull;

/** Which outputs the segmenter produces. */
public class SubjectSegmenterOptions {

    final boolean foregroundBitmap;

    private SubjectSegmenterOptions(boolean foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    public static class Builder {
        private boolean foregroundBitmap;

        @NonNull
        public Builder enableForegroundBitmap() {
            foregroundBitmap = true;
            return this;
        }

        @NonNull
        public SubjectSegmenterOptions build() {
            return new SubjectSegmenterOptions(foregroundBitmap);
        }
    }
}
