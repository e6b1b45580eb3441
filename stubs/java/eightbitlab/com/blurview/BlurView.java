// Small working replacement for BlurView (eightbitlab.com.blurview) (not served by the registries here); only the members this app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container that stands behind a frosted panel. Here it is a plain FrameLayout: its children
 * and background draw as usual.
 */
public class BlurView extends FrameLayout {

    public BlurView(@NonNull Context context) {
        super(context);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
