// Plain stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.ImageContent;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Finds "faces" without a model: a picture that is blank (every pixel the colour of its border,
 * see {@link ImageContent}) has none; any other picture has one face, boxed around the pixels
 * that differ from the border colour.
 */
public class FaceDetector implements Closeable {

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<List<Face>> process(@NonNull final InputImage image) {
        Callable<List<Face>> detect = () -> {
            int w = image.getWidth(), h = image.getHeight();
            Rect box = ImageContent.bounds(ImageContent.contentMask(image.getBitmapInternal()), w, h);
            if (box == null) return Collections.<Face>emptyList();
            List<Face> faces = new ArrayList<>();
            faces.add(new Face(box));
            return faces;
        };
        if (options.executor != null) return Tasks.call(options.executor, detect);
        try {
            return Tasks.forResult(detect.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
    }
}
