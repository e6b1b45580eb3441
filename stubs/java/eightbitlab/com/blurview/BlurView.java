// Small working replacement for BlurView (eightbitlab.com.blurview) (not served by the registries here); only the members this app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container that shows a blurred copy of what lies behind it. Until {@link #setupWith} is
 * called it is a plain FrameLayout. After it, before each frame (outside the root's draw pass,
 * which must not be re-entered) the frame-clear drawable and the root view's content under this
 * view are drawn into a snapshot, scaled down by {@link #SCALE} and blurred on the CPU; the frame
 * then draws that snapshot under this view's own background and children.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    static final int SCALE = 8;

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private boolean capturing;
    private Bitmap blurred;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final android.view.ViewTreeObserver.OnPreDrawListener snapshot = () -> {
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            blurred = snapshotBehind();
        }
        return true;
    };

    public BlurView(@NonNull Context context) {
        super(context);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setupWith(@NonNull ViewGroup rootView, @NonNull BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(snapshot);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(snapshot);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is drawn into the snapshot this view draws nothing, so it does not
        // capture itself.
        if (capturing) {
            return;
        }
        if (blurred != null) {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0f, 0f, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }

    private Bitmap snapshotBehind() {
        int w = Math.max(1, getWidth() / SCALE);
        int h = Math.max(1, getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.scale(1f / SCALE, 1f / SCALE);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(c);
        }
        int[] mine = new int[2];
        int[] root = new int[2];
        getLocationInWindow(mine);
        rootView.getLocationInWindow(root);
        c.translate(root[0] - mine[0], root[1] - mine[1]);
        capturing = true;
        try {
            rootView.draw(c);
        } finally {
            capturing = false;
        }
        return algorithm.blur(bitmap, blurRadius / SCALE);
    }
}
