// Plain stand-in for ML Kit subject segmentation (com.google.android.gms:play-services-mlkit-subject-segmentation), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.segmentation.subject;

import androidx.annotation.NonNull;

/** Entry point: makes a segmenter with the given options. */
public final class SubjectSegmentation {

    private SubjectSegmentation() {
    }

    @NonNull
    public static SubjectSegmenter getClient(@NonNull SubjectSegmenterOptions options) {
        return new SubjectSegmenter(options);
    }
}
