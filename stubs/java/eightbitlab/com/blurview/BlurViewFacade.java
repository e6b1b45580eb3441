// Small working replacement for BlurView (eightbitlab.com.blurview) (not served by the registries here); only the members this app calls.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** Settings of a set-up [BlurView]; each returns this so calls chain. */
public interface BlurViewFacade {
    /** Drawn first in every frame, under the blurred content (usually the window background). */
    BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
