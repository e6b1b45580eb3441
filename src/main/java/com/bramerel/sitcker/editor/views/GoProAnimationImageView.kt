/*
 * Shows an image with a slanted band of light sweeping across it, clipped to a rounded rectangle.
 * showAnimation builds a rectangle path covering the view and a ValueAnimator that moves a
 * LinearGradient horizontally. The gradient travels from two band widths left of the view to two
 * band widths past its right edge; each frame sets it as mPaint's shader and invalidates, and
 * onDraw fills the path inside the rounded clip. At every repeat the sweep pauses and a one-second
 * horizontal shake plays, and the end of the shake resumes the sweep. With playMode 1, every
 * onMeasure restarts this cycle, and onDetachedFromWindow cancels both animators and drops them.
 */
package com.bramerel.sitcker.editor.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.bramerel.sitcker.editor.R

class GoProAnimationImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {


    /**
     * Gradient stops are paired by index with positions, so the two arrays must keep the same
     * length.
     */
    private var colors = intArrayOf(0x00FFFFFF, -0x55000001, -0x55000001, 0x00FFFFFF)
    private var positions = floatArrayOf(0.0f, 0.4f, 0.5f, 1f)
    private val mPaint: Paint = Paint()
    private var playMode = 1
    private val mPath: Path = Path()
    private val mClipPath: Path = Path()
    private var mDuration = 2000
    private var mValueAnimator: ValueAnimator? = null
    private var translateAnimation: ObjectAnimator? = null
    private val mRect: RectF = RectF()
    /**
     * -1 is ValueAnimator.INFINITE; init turns any other negative value into -1.
     */
    private var mRepeatCount = -1

    var radius = -1

    /**
     * Each gradient endpoint's y is its x times slope, which tilts the band; with 0.45, x = 100
     * maps to y = 45.
     */
    var slope = 0.45f

    //闪烁宽度
    var mFlashWidth = -1
    var mTextWidth = -1f

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.GoProAnimationImageView)
        // Styleable entries are read by index. Indices 0 and 4 are comma-separated lists that are
        // used only when both are present and have the same count; otherwise the defaults stay. A
        // malformed colour makes Color.parseColor throw, and a malformed number makes toFloat
        // throw.
        var colorString = obtainStyledAttributes.getString(0)
        var positionString = obtainStyledAttributes.getString(4)
        if (colorString != null && positionString != null) {
            val split = colorString.split(",").toTypedArray()
            val toTypedArray = positionString.split(",").toTypedArray()
            if (split.size == toTypedArray.size) {
                colors = IntArray(split.size)
                positions = FloatArray(toTypedArray.size)
                for (i in split.indices) {
                    colors[i] = Color.parseColor(split[i])
                    positions[i] = toTypedArray[i].toFloat()
                }
            }
        }
        playMode = obtainStyledAttributes.getInt(3, playMode)
        mRepeatCount = obtainStyledAttributes.getInt(6, mRepeatCount)
        if (mRepeatCount < 0 && mRepeatCount != -1) {
            mRepeatCount = -1
        }
        mDuration = obtainStyledAttributes.getInt(1, mDuration)
        // The default of -1 makes onDraw fall back to half the height.
        radius = obtainStyledAttributes.getDimensionPixelSize(5, radius)
        slope = obtainStyledAttributes.getFloat(7, slope)
        // The default of -1 makes showAnimation use a third of the width.
        mFlashWidth = obtainStyledAttributes.getDimensionPixelSize(2, mFlashWidth)
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // call.
        obtainStyledAttributes.recycle()
    }


    /**
     * Built once and reused: it shakes with shrinking amplitude for one second. It resumes the
     * paused sweep when it ends.
     */
    private fun plaShakeAnim() {
        if (translateAnimation == null) {
            // The offsets are pixels, not dp, so the shake covers less physical distance on denser
            // screens.
            translateAnimation = ObjectAnimator.ofFloat(
                this,
                "translationX",
                0f,
                -14f,
                14f,
                -10f,
                10f,
                -6f,
                6f,
                -3f,
                3f,
                0f
            )
            translateAnimation?.duration = 1000
            translateAnimation?.repeatCount = 0

            translateAnimation?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    mValueAnimator?.resume()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        translateAnimation?.start()
    }

    private fun showAnimation(width: Int, height: Int, repeatCount: Int, duration: Int) {
        // The path covers the whole view at the given size; the shader decides which part of it is
        // visible.
        mPath.moveTo(0f, 0f)
        mPath.lineTo(width.toFloat(), 0f)
        mPath.lineTo(width.toFloat(), height.toFloat())
        mPath.lineTo(0f, height.toFloat())
        mPath.close()
        // Set only while still negative, so the first size seen fixes the band width; a width of
        // 300 gives 100.
        if (mFlashWidth < 0) {
            mFlashWidth = width / 3
        }

        val flashWidth = mFlashWidth.toFloat()
        // Cancels the previous sweep so repeated calls do not leave several animators writing the
        // same paint.
        mValueAnimator?.cancel()
        // Starting and ending two band widths outside the view lets the band enter and leave
        // unseen; for width 300 and band 100, it runs from -200 to 500.
        mValueAnimator = ValueAnimator.ofFloat(0f - flashWidth * 2, width + flashWidth * 2)
        mValueAnimator?.setRepeatCount(repeatCount)
        mValueAnimator?.interpolator = LinearInterpolator()
        mValueAnimator?.duration = duration.toLong()
        mValueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // Runs at each cycle boundary, so each pass is followed by a shake before the next
            // one. With a repeat count of 0 it never fires and no shake plays.
            override fun onAnimationRepeat(animation: Animator) {
                mValueAnimator?.pause()
                plaShakeAnim()
            }
        })

        mValueAnimator?.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            // The gradient runs from (value, value * slope) to (value + band, (value + band) *
            // slope); at value 0, band 100 and slope 0.45, that is (0, 0) to (100, 45). CLAMP
            // extends the end colours beyond that span.
            val linearGradient = LinearGradient(
                value,
                value * slope,
                value + flashWidth,
                (value + flashWidth) * slope,
                colors,
                positions,
                Shader.TileMode.CLAMP
            )
            // A new gradient is built every frame, so colors and positions changed through
            // setColorAndPositions take effect on the next frame.
            mPaint.setShader(linearGradient)
            invalidate()
        }
        mValueAnimator?.start()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mValueAnimator?.cancel()
        mValueAnimator?.removeAllListeners()
        mValueAnimator?.removeAllUpdateListeners()
        mValueAnimator = null

        translateAnimation?.cancel()
        translateAnimation?.removeAllListeners()
        translateAnimation = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mClipPath.reset()

        // Computed once on the first draw from the height at that moment, and kept afterwards.
        if (radius < 0) {
            radius = this.height / 2
        }
        // Indexed assignment calls RectF.set(left, top, right, bottom), making mRect the full view
        // bounds.
        mRect[0f, 0f, width.toFloat()] = height.toFloat()
        mClipPath.addRoundRect(mRect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        // The clip is applied before drawing so the band never shows outside the rounded outline.
        canvas.clipPath(mClipPath)
        canvas.drawPath(mPath, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These are the sizes from the measure specs, not the final measured size; onMeasure can
        // run several times, and each run restarts the sweep.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (playMode == 1) {
            showAnimation(width, height, mRepeatCount, mDuration)
        }
    }


    fun setColorAndPositions(colors: IntArray, positions: FloatArray) {
        if (colors.size == positions.size) {
            this.colors = colors
            this.positions = positions
        } else {
            // Mismatched lengths are rejected here, because the gradient needs one position for
            // each colour.
            throw RuntimeException("colors and positions 数组大小必须一致")
        }
    }

    fun startLightingAnimation(repeatCount: Int = mRepeatCount, duration: Int = mDuration) {
        // Uses the view's current size, which is 0 before layout.
        showAnimation(this.width, this.height, repeatCount, duration)
    }
}
