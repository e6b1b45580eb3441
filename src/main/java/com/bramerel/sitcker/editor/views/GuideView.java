package com.bramerel.sitcker.editor.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-use guide laid over the whole activity: it dims the screen, leaves the target view
 * uncovered (a rounded rectangle or a circle around it) and shows a custom guide layout on top.
 * Touches outside the custom layout's clickable views go to the click callback, which gets the
 * raw event so it can tell whether the touch fell on the target.
 */
public class GuideView extends FrameLayout {

    /** The shape of the uncovered area around the target. */
    public enum MyShape { CIRCULAR, RECTANGULAR }

    /** Where the guide text sits relative to the target. */
    public enum Direction { LEFT, TOP, RIGHT, BOTTOM }

    /** Gets the touch that ends on the overlay. */
    public interface OnClickCallback {
        void onClick(MotionEvent event);
    }

    private View targetView;
    private View customGuideView;
    private View textGuideView;
    private MyShape shape = MyShape.RECTANGULAR;
    private Direction direction = Direction.BOTTOM;
    private int radiusOne;
    private boolean contain;
    private int bgColor = 0xB3000000;
    private OnClickCallback onClickCallback;
    private boolean showing;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final int[] location = new int[2];

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public View getTargetView() { return targetView; }
    public void setTargetView(View targetView) { this.targetView = targetView; }

    public View getCustomGuideView() { return customGuideView; }
    public void setCustomGuideView(View customGuideView) { this.customGuideView = customGuideView; }

    public View getTextGuideView() { return textGuideView; }
    public void setTextGuideView(View textGuideView) { this.textGuideView = textGuideView; }

    public MyShape getShape() { return shape; }
    public void setShape(MyShape shape) { this.shape = shape; }

    public Direction getDirection() { return direction; }
    public void setDirection(Direction direction) { this.direction = direction; }

    public int getRadiusOne() { return radiusOne; }
    public void setRadiusOne(int radiusOne) { this.radiusOne = radiusOne; }

    /** Whether the uncovered area is drawn to contain the target (else it only marks it). */
    public void setContain(boolean contain) { this.contain = contain; }

    public void setBgColor(int color) { this.bgColor = color; }

    public void setOnclickListener(OnClickCallback callback) { this.onClickCallback = callback; }

    /** Makes the overlay take touches, so they reach the click callback instead of the screen. */
    public void setClickInfo() {
        setClickable(true);
        setFocusable(true);
    }

    public boolean isShowing() { return showing; }

    /** Adds the overlay to the target's activity window, over everything else. */
    public void show() {
        if (showing) return;
        Context context = getContext();
        if (!(context instanceof Activity)) return;
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /** Removes the overlay; does nothing when it is not showing. */
    public void hide() {
        if (!showing) return;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        removeAllViews();
        showing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onClickCallback != null) onClickCallback.onClick(event);
            else hide();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);
        if (targetView == null) return;
        targetView.getLocationOnScreen(location);
        int[] own = new int[2];
        getLocationOnScreen(own);
        float left = location[0] - own[0];
        float top = location[1] - own[1];
        float pad = contain ? radiusOne : 0;
        hole.set(left - pad, top - pad, left + targetView.getWidth() + pad, top + targetView.getHeight() + pad);
        if (shape == MyShape.CIRCULAR) {
            float r = Math.max(hole.width(), hole.height()) / 2f;
            canvas.drawCircle(hole.centerX(), hole.centerY(), r, clearPaint);
        } else {
            canvas.drawRoundRect(hole, radiusOne, radiusOne, clearPaint);
        }
    }
}
