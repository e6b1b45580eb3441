/*
 * Draws a ring-shaped progress indicator: a faint full circle underneath and a round-capped arc on
 * top that grows clockwise from 12 o'clock. setProgress runs a ValueAnimator from the value now
 * shown to the target over 100 ms. Its update listener stores each frame's value in
 * currentProgress and invalidates, and onDraw turns that value into a sweep angle. onSizeChanged
 * must run before the first onDraw, because it is where rectF, the ring's square bounds, gets
 * created.
 */
package com.bramerel.sitcker.editor.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bramerel.sitcker.editor.R

class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private lateinit var rectF: RectF
    /**
     * Canvas angles are measured clockwise from 3 o'clock, so -90 starts the arc at the top.
     */
    private val startAngle = -90f
    private val maxProgress = 100
    private var currentProgress = 0
    /**
     * 13dp converted to pixels and rounded by adding 0.5 before truncating; at density 3 this
     * gives 39.5, which becomes 39.
     */
    private var strokeWidth = (13 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private var _radius: Int = 0
    private lateinit var paint: Paint
    private lateinit var bgPaint: Paint
    private var unusedPaint: Paint? = null // no use

    private lateinit var animator: ValueAnimator

    init {
        initPaints()
        initAnimator()
    }

    private fun initAnimator() {
        // The 0..100 range is only a starting value, because every setProgress call replaces it
        // with setIntValues.
        animator = ValueAnimator.ofInt(0, maxProgress)
        animator.addUpdateListener { valueAnimator ->
            updateProgress(this, valueAnimator)
        }
    }

    private fun initPaints() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.cutout_paint_color)
        }

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth.toFloat()
            color = ContextCompat.getColor(context, R.color.color_000000_alpha30)
        }
    }

    private fun progressAngle(): Float {
        // Maps progress onto degrees: 25 of 100 gives a 90-degree sweep.
        return (currentProgress / maxProgress.toFloat()) * 360
    }

    private fun updateProgress(circularProgressBar: CircularProgressBar, valueAnimator: ValueAnimator){
        circularProgressBar.currentProgress = valueAnimator.animatedValue as Int
        circularProgressBar.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background ring is drawn first so the progress arc paints over it.
        canvas.drawArc(rectF, startAngle, 360f, false, bgPaint)
        canvas.drawArc(rectF, startAngle, progressAngle(), false, paint)
    }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius keeps a full stroke width clear of the shorter side; a 200x300 view with
        // stroke 39 gets 100 - 39 = 61.
        _radius = Math.min(w, h)/2 - strokeWidth

        // A square of side 2 * radius centred in the view; for 200x300 and radius 61 this is left
        // 39, top 89, right 161, bottom 211.
        rectF = RectF().apply {
            left = (width / 2 - _radius).toFloat()
            top = (height / 2 - _radius).toFloat()
            right = (width / 2 + _radius).toFloat()
            bottom = (height / 2 + _radius).toFloat()
        }
    }

    fun setProgress(newProgress: Int) {
        // The animation starts from the value currently shown, so a call made mid-animation
        // continues from wherever the ring is.
        animator.setIntValues(currentProgress, newProgress)
        animator.duration = 100L
        animator.start()
    }

    fun getProgress(): Int {
        // Returns the animated value on screen, which trails the last requested target until the
        // 100 ms animation ends.
        return currentProgress
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
        // Both paints are rebuilt so they pick up the new width.
        initPaints()
        // rectF exists only after the first layout; before that, the next onSizeChanged will
        // compute the inset with the new width anyway.
        if (::rectF.isInitialized) {
            onSizeChanged(this.width, this.height, this.width, this.height)
        }
        invalidate()
    }
}
