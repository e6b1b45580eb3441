// Small working replacement for uCrop (com.yalantis.ucrop) (not served by the registries here); only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * An image view that loads its picture from a uri and shows it through a matrix that can be
 * scaled and moved; the listener hears when loading ends and when the scale changes.
 */
public class TransformImageView extends AppCompatImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix imageMatrix = new Matrix();
    protected Bitmap bitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    protected TransformImageListener transformImageListener;

    public TransformImageView(@NonNull Context context) {
        this(context, null);
    }

    public TransformImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setTransformImageListener(@Nullable TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /** Reads the picture at inputUri (file or content uri); the crop is later written to outputUri. */
    public void setImageUri(@NonNull Uri inputUri, @Nullable Uri outputUri) throws Exception {
        this.imageInputUri = inputUri;
        this.imageOutputUri = outputUri;
        Bitmap decoded = null;
        Exception error = null;
        try {
            if ("file".equals(inputUri.getScheme()) && inputUri.getPath() != null) {
                decoded = BitmapFactory.decodeFile(inputUri.getPath());
            } else {
                try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                    decoded = in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            error = e;
        }
        if (decoded == null) {
            final Exception failure = error != null ? error : new IllegalArgumentException("Cannot decode " + inputUri);
            // Told after the caller's current step, as uCrop's own loading is asynchronous.
            post(() -> {
                if (transformImageListener != null) {
                    transformImageListener.onLoadFailure(failure);
                }
            });
            return;
        }
        bitmap = decoded;
        setImageBitmap(decoded);
        onImageLaidOut();
        post(() -> {
            if (transformImageListener != null) {
                transformImageListener.onLoadComplete();
            }
        });
    }

    @Nullable
    public Uri getImageInputUri() {
        return imageInputUri;
    }

    @Nullable
    public Uri getImageOutputUri() {
        return imageOutputUri;
    }

    /** Places the picture for the current view size. */
    protected void onImageLaidOut() {
        setImageMatrix(imageMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) {
            onImageLaidOut();
        }
    }

    /** The current scale of the picture on screen (1 means one image pixel per view pixel). */
    public float getCurrentScale() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public void postScale(float deltaScale, float px, float py) {
        imageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(imageMatrix);
        if (transformImageListener != null) {
            transformImageListener.onScale(getCurrentScale());
        }
    }

    public void postTranslate(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
