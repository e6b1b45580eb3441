// Plain stand-in for ML Kit subject segmentation (com.google.android.gms:play-services-mlkit-subject-segmentation), which no registry here serves; only the members this app calls.
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.ImageContent;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/**
 * Separates the subject from the background by colour instead of a model: every pixel whose
 * colour differs from the picture's border colour is kept, the rest becomes transparent
 * ({@link ImageContent}). The answer is computed on the calling thread.
 */
public class SubjectSegmenter implements Closeable {

    private final SubjectSegmenterOptions options;
    private boolean closed;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<SubjectSegmentationResult> process(@NonNull InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("segmenter closed"));
        if (!options.foregroundBitmap) return Tasks.forResult(new SubjectSegmentationResult(null));
        Bitmap src = image.getBitmapInternal();
        int w = src.getWidth(), h = src.getHeight();
        boolean[] mask = ImageContent.contentMask(src);
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            if (!mask[i]) px[i] = 0;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return Tasks.forResult(new SubjectSegmentationResult(out));
    }

    @Override
    public void close() {
        closed = true;
    }
}
