/*
 * Text view that paints its glyphs with a linear-gradient shader. The colors and orientation come
 * from XML attributes in the constructor. gradientRunnable builds the shader from the current
 * width and height, so it is posted rather than run directly. onLayout reposts it when the bounds
 * change while colorful is set, and stopGradient, also reached from detach, clears the shader and
 * turns colorful off until startGradient is called.
 */
package com.bramerel.sitcker.editor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public class GradientTextView extends PhotoEditTextView {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    Runnable gradientRunnable;
    private boolean colorful;
    private int[] colors = null;

    private int orientation;

    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradientRunnable = () -> {
            if (colors == null && length() <= 0) {
                return;
            }
            try {
                if(orientation == HORIZONTAL){
                    // HORIZONTAL runs corner to corner: in a 200x50 view the gradient goes from
                    // (0,0) to (200,50). The other branch runs down the centre column.
                    getPaint().setShader(new LinearGradient(0, 0,
                            getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
                } else{
                    getPaint().setShader(new LinearGradient(getWidth() / 2f, 0,
                            getWidth() / 2f, getHeight(), colors, null, Shader.TileMode.CLAMP));
                }
                postInvalidate();
            } catch (Exception e) {
            }
        };
        colorful = true;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        int startColor = array.getColor(R.styleable.GradientTextView_startColor, getResources().getColor(android.R.color.white));
        int centerColor = array.getColor(R.styleable.GradientTextView_centerColor, -1);
        int endColor = array.getColor(R.styleable.GradientTextView_endColor, getResources().getColor(android.R.color.white));
        orientation = array.getInt(R.styleable.GradientTextView_orientation,0);
        // The -1 default marks a missing center color. Opaque white is also -1 (0xFFFFFFFF), so an
        // explicit white center gives a two-stop gradient as well.
        if (centerColor == -1) {
            colors = new int[]{startColor, endColor};
        } else {
            colors = new int[]{startColor, centerColor, endColor};
        }
        array.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopGradient();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The changed flag is set only when the bounds moved, so the shader is rebuilt only for a
        // new size.
        if (changed && colorful) {
            startGradient();
        }
    }

    public void startGradient() {
        // When the view is detached this returns without setting colorful, so no later layout
        // restarts the gradient.
        if (!isAttachedToWindow()) {
            return;
        }
        colorful = true;
        // Removing the queued runnable first keeps repeated calls from stacking several shader
        // rebuilds.
        removeCallbacks(gradientRunnable);
        post(gradientRunnable);
    }

    public void stopGradient() {
        colorful = false;
        removeCallbacks(gradientRunnable);
        // The shader is cleared in a posted task, so it runs after work already queued on the
        // view.
        post(() -> {
            getPaint().setShader(null);
        });
        postInvalidate();
    }
}
