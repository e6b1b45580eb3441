// Small working replacement for IndicatorSeekBar (com.warkiz.widget) (not served by the registries here); only the members this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A seek bar with a float progress between min and max (0 and 100 unless set, or the layout's
 * isb_min, isb_max and isb_progress). Dragging moves it; every change, from a finger or from
 * setProgress, goes to the listener, with fromUser telling them apart.
 */
public class IndicatorSeekBar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener listener;
    private ColorStateList thumbColor = ColorStateList.valueOf(Color.WHITE);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(@NonNull Context context) {
        super(context);
    }

    public IndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public IndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Only isb_min, isb_max and isb_progress are read here; the library also lets the layout set
     * the thumb, track, ticks and indicator through other isb_ attributes, which this stub
     * ignores.
     */
    private void readAttributes(@Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        min = attrs.getAttributeFloatValue(APP_NS, "isb_min", min);
        max = attrs.getAttributeFloatValue(APP_NS, "isb_max", max);
        progress = clamp(attrs.getAttributeFloatValue(APP_NS, "isb_progress", min));
    }

    public void setOnSeekChangeListener(@Nullable OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setMin(float min) {
        this.min = min;
        setProgress(progress);
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    /** The progress rounded to a whole number. */
    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Moves the bar; the value is kept within min and max and the listener is told (fromUser false). */
    public void setProgress(float progress) {
        update(progress, false);
    }

    public void thumbColorStateList(@NonNull ColorStateList colorStateList) {
        this.thumbColor = colorStateList;
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(Math.min(min, max), Math.min(Math.max(min, max), value));
    }

    private void update(float value, boolean fromUser) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = Math.round(progress);
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private float thumbRadius() {
        return Math.max(1f, getHeight() / 4f);
    }

    private float valueAt(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        return min + Math.max(0f, Math.min(1f, fraction)) * (max - min);
    }

    /** Like the library, a wrap_content bar is as tall as its thumb and track (here 32dp), not its parent. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Unlike the library, which can show an indicator bubble, tick marks and tick texts, this stub
     * draws only a light grey track, its dark grey filled part and a thumb circle, and the track
     * colours cannot be set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float fraction = max != min ? (progress - min) / (max - min) : 0f;
        float x = left + fraction * (right - left);
        trackPaint.setStrokeWidth(Math.max(1f, r / 3f));
        trackPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, cy, right, cy, trackPaint);
        trackPaint.setColor(Color.DKGRAY);
        canvas.drawLine(left, cy, x, cy, trackPaint);
        thumbPaint.setColor(thumbColor.getColorForState(getDrawableState(), Color.WHITE));
        canvas.drawCircle(x, cy, r, thumbPaint);
    }
}
