// Plain stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;

/** Entry point: makes a face detector. */
public final class FaceDetection {

    private FaceDetection() {
    }

    @NonNull
    public static FaceDetector getClient() {
        return new FaceDetector(new FaceDetectorOptions.Builder().build());
    }

    @NonNull
    public static FaceDetector getClient(@NonNull FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
