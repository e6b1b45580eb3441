// Small working replacement for uCrop (com.yalantis.ucrop) (not served by the registries here); only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Keeps a crop rectangle of the target aspect ratio centred in the view, and the picture scaled
 * so that it always covers that rectangle; cropAndSaveImage cuts out what lies under it.
 */
public class CropImageView extends TransformImageView {

    /** Told when the crop rectangle moves, so the overlay can draw it. */
    interface CropBoundsListener {
        void onCropBounds(@NonNull RectF cropRect);
    }

    private final RectF cropRect = new RectF();
    private float targetAspectRatio = 0f;
    private int maxResultImageSizeX = 0;
    private int maxResultImageSizeY = 0;
    CropBoundsListener cropBoundsListener;

    public CropImageView(@NonNull Context context) {
        this(context, null);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Width divided by height of the crop; 0 takes the picture's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (bitmap != null) {
            onImageLaidOut();
        }
    }

    public int getMaxResultImageSizeX() {
        return maxResultImageSizeX;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public int getMaxResultImageSizeY() {
        return maxResultImageSizeY;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    @NonNull
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    private float ratio() {
        if (targetAspectRatio > 0f) {
            return targetAspectRatio;
        }
        return bitmap == null ? 1f : (float) bitmap.getWidth() / bitmap.getHeight();
    }

    @Override
    protected void onImageLaidOut() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            super.onImageLaidOut();
            return;
        }
        float ratio = ratio();
        float cw = w;
        float ch = w / ratio;
        if (ch > h) {
            ch = h;
            cw = h * ratio;
        }
        float left = getPaddingLeft() + (w - cw) / 2f;
        float top = getPaddingTop() + (h - ch) / 2f;
        cropRect.set(left, top, left + cw, top + ch);
        // The picture is scaled to cover the crop rectangle and centred on it.
        float scale = Math.max(cw / bitmap.getWidth(), ch / bitmap.getHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(imageMatrix);
        if (cropBoundsListener != null) {
            cropBoundsListener.onCropBounds(new RectF(cropRect));
        }
    }

    /** Moves the picture back so that it covers the crop rectangle again, growing it if needed. */
    protected void keepCropCovered() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(shown);
        if (shown.width() < cropRect.width() || shown.height() < cropRect.height()) {
            float grow = Math.max(cropRect.width() / shown.width(), cropRect.height() / shown.height());
            imageMatrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
        }
        float dx = 0f;
        float dy = 0f;
        if (shown.left > cropRect.left) dx = cropRect.left - shown.left;
        if (shown.right < cropRect.right) dx = cropRect.right - shown.right;
        if (shown.top > cropRect.top) dy = cropRect.top - shown.top;
        if (shown.bottom < cropRect.bottom) dy = cropRect.bottom - shown.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /** The part of the picture under the crop rectangle, in picture pixels. */
    @NonNull
    RectF cropInImage() {
        if (cropRect.isEmpty()) {
            // Not laid out yet: the centred region of the target ratio.
            float ratio = ratio();
            float w = bitmap.getWidth();
            float h = w / ratio;
            if (h > bitmap.getHeight()) {
                h = bitmap.getHeight();
                w = h * ratio;
            }
            float l = (bitmap.getWidth() - w) / 2f;
            float t = (bitmap.getHeight() - h) / 2f;
            return new RectF(l, t, l + w, t + h);
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF r = new RectF(cropRect);
        inverse.mapRect(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    /**
     * Cuts out the picture under the crop rectangle, shrinks it to the maximum result size,
     * writes it to the output uri and tells the callback on the main thread.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat format, int quality,
                                 @Nullable BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (bitmap == null) {
                throw new IllegalStateException("No image loaded");
            }
            if (imageOutputUri == null) {
                throw new IllegalStateException("No output uri");
            }
            RectF r = cropInImage();
            int x = Math.max(0, Math.round(r.left));
            int y = Math.max(0, Math.round(r.top));
            int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(r.width())));
            int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(r.height())));
            Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
            float shrink = 1f;
            if (maxResultImageSizeX > 0 && cropped.getWidth() > maxResultImageSizeX) {
                shrink = Math.min(shrink, (float) maxResultImageSizeX / cropped.getWidth());
            }
            if (maxResultImageSizeY > 0 && cropped.getHeight() > maxResultImageSizeY) {
                shrink = Math.min(shrink, (float) maxResultImageSizeY / cropped.getHeight());
            }
            if (shrink < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * shrink)),
                        Math.max(1, Math.round(cropped.getHeight() * shrink)), true);
            }
            Uri out = imageOutputUri;
            try (OutputStream stream = "file".equals(out.getScheme())
                    ? new FileOutputStream(new File(out.getPath()))
                    : getContext().getContentResolver().openOutputStream(out)) {
                if (stream == null) {
                    throw new IllegalStateException("Cannot write " + out);
                }
                cropped.compress(format, quality, stream);
            }
            final int rw = cropped.getWidth();
            final int rh = cropped.getHeight();
            if (callback != null) {
                main.post(() -> callback.onBitmapCropped(out, x, y, rw, rh));
            }
        } catch (Exception e) {
            if (callback != null) {
                main.post(() -> callback.onCropFailure(e));
            }
        }
    }
}
