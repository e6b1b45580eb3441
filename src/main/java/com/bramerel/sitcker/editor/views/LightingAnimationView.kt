package com.bramerel.sitcker.editor.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import android.widget.FrameLayout
import com.bramerel.sitcker.editor.R

/**
 * A light band that sweeps diagonally across the view, clipped to a rounded rectangle (the flash
 * over the "Pro" cards). It is a FrameLayout so it can also wrap content; the band is drawn over
 * the children.
 *
 * Attributes (R.styleable.LightingAnimationView, la_*): colors and positions (comma-separated,
 * same count), duration (ms), flash_width (band width), play_mode (1 = start by itself when
 * measured, else wait for [startLightingAnimation]), radius (corner radius, negative = half the
 * height), repeat (repeat count, -1 = forever) and slope (band tilt).
 */
open class LightingAnimationView protected constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    styleable: IntArray
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        this(context, attrs, defStyleAttr, R.styleable.LightingAnimationView)

    private var colors = intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x66FFFFFF, 0x00FFFFFF)
    private var positions = floatArrayOf(0f, 0.4f, 0.6f, 1f)
    private var playMode = 1
    private var duration = 2000
    private var repeatCount = ValueAnimator.INFINITE
    private var radius = -1
    private var slope = 0.45f
    private var flashWidth = -1

    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private val rect = RectF()
    private var offset = Float.NaN
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        // Every styleable of this family lists the same eight attributes in the same order:
        // colors, duration, flash_width, play_mode, positions, radius, repeat, slope.
        val a = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
        val colorList = a.getString(0)
        val positionList = a.getString(4)
        if (colorList != null && positionList != null) {
            val c = colorList.split(",").map { it.trim() }
            val p = positionList.split(",").map { it.trim() }
            if (c.size == p.size && c.size >= 2) {
                colors = IntArray(c.size) { Color.parseColor(c[it]) }
                positions = FloatArray(p.size) { p[it].toFloat() }
            }
        }
        duration = a.getInt(1, duration)
        flashWidth = a.getDimensionPixelSize(2, flashWidth)
        playMode = a.getInt(3, playMode)
        radius = a.getDimensionPixelSize(5, radius)
        repeatCount = a.getInt(6, repeatCount).let { if (it < 0) ValueAnimator.INFINITE else it }
        slope = a.getFloat(7, slope)
        a.recycle()
    }

    /** Replaces the band's gradient; both arrays must have the same size. */
    fun setColorAndPositions(colors: IntArray, positions: FloatArray) {
        require(colors.size == positions.size) { "colors and positions must have the same size" }
        this.colors = colors
        this.positions = positions
        invalidate()
    }

    /** Starts (or restarts) the sweep. */
    fun startLightingAnimation(repeatCount: Int = this.repeatCount, duration: Int = this.duration) {
        if (width == 0) {
            post { startLightingAnimation(repeatCount, duration) }
            return
        }
        animator?.cancel()
        val band = bandWidth()
        animator = ValueAnimator.ofFloat(-band * 2, width + band * 2).apply {
            this.repeatCount = repeatCount
            this.duration = duration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    onSweepRepeat(animation as ValueAnimator)
                }

                override fun onAnimationEnd(animation: Animator) {
                    offset = Float.NaN
                    invalidate()
                }
            })
            start()
        }
    }

    fun stopLightingAnimation() {
        animator?.cancel()
        animator = null
        offset = Float.NaN
        invalidate()
    }

    /** Called between two sweeps; subclasses may pause the sweep here and resume it later. */
    protected open fun onSweepRepeat(sweep: ValueAnimator) = Unit

    private fun bandWidth(): Float = (if (flashWidth > 0) flashWidth else width / 3).toFloat()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (playMode == 1 && w > 0 && h > 0) {
            startLightingAnimation()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (offset.isNaN() || width == 0 || height == 0) return
        val band = bandWidth()
        bandPaint.shader = LinearGradient(
            offset, offset * slope, offset + band, (offset + band) * slope,
            colors, positions, Shader.TileMode.CLAMP
        )
        val r = (if (radius < 0) height / 2 else radius).toFloat()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRect(rect, bandPaint)
        canvas.restoreToCount(save)
    }

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
