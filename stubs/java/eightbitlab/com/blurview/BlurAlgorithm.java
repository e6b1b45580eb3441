// Small working replacement for BlurView (eightbitlab.com.blurview) (not served by the registries here); only the members this app calls.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** Blurs a bitmap in place (or returns a blurred copy) with the given radius in pixels. */
public interface BlurAlgorithm {
    @NonNull
    Bitmap blur(@NonNull Bitmap bitmap, float blurRadius);
}
