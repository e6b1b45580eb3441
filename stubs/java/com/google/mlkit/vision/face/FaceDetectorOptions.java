// Plain stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/** Detector settings. The modes are kept for the caller; only the executor changes what the stand-in does. */
public class FaceDetectorOptions {

    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int performanceMode;
    final int contourMode;
    final int landmarkMode;
    final int classificationMode;
    @Nullable
    final Executor executor;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        contourMode = b.contourMode;
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
        executor = b.executor;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int contourMode = CONTOUR_MODE_NONE;
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private Executor executor;

        @NonNull
        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        @NonNull
        public Builder setContourMode(int mode) {
            contourMode = mode;
            return this;
        }

        @NonNull
        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        @NonNull
        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        /** Where detection runs; without one it runs on the calling thread. */
        @NonNull
        public Builder setExecutor(@NonNull Executor executor) {
            this.executor = executor;
            return this;
        }

        @NonNull
        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
