package com.bramerel.sitcker.editor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal "wheel" of tick marks for the rotation panel. Dragging left or right turns the
 * value (in degrees) within [minValue]..[maxValue]; one tick is one degree, a long tick every
 * ten. The centre line marks the current value.
 */
class HorizontalRotationWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told about scrolling: [onScroll] gets the new value and the range it lies in. */
    interface ScrollingListener {
        fun onScroll(value: Float, from: Float, to: Float)
        fun onScrollStart()
        fun onScrollEnd()
    }

    var minValue = -180f
        private set
    var maxValue = 180f
        private set
    private var current = 0f

    /** The current value in degrees. */
    val value: Float
        get() = current

    private var listener: ScrollingListener? = null
    private val density = resources.displayMetrics.density
    private val tickSpacing = 8f * density
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(153, 255, 255, 255)
        strokeWidth = 1f * density
        strokeCap = Paint.Cap.ROUND
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2f * density
        strokeCap = Paint.Cap.ROUND
    }
    private var lastX = 0f
    private var scrolling = false

    fun setScrollingListener(listener: ScrollingListener?) {
        this.listener = listener
    }

    fun setRange(min: Float, max: Float) {
        require(min < max) { "min must be below max" }
        minValue = min
        maxValue = max
        setValue(current)
    }

    /** Sets the value without telling the listener (e.g. when another sticker is selected). */
    fun setValue(newValue: Float) {
        current = newValue.coerceIn(minValue, maxValue)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                scrolling = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                if (abs(dx) > 0f) {
                    if (!scrolling) {
                        scrolling = true
                        listener?.onScrollStart()
                    }
                    lastX = event.x
                    // Moving the finger right pulls the ticks right, i.e. lowers the value.
                    val next = (current - dx / tickSpacing).coerceIn(minValue, maxValue)
                    if (next != current) {
                        current = next
                        invalidate()
                        listener?.onScroll(current, minValue, maxValue)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (scrolling) {
                    scrolling = false
                    listener?.onScrollEnd()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val shortHalf = height * 0.18f
        val longHalf = height * 0.3f
        // Ticks for every whole degree that falls inside the view, positioned against the value.
        val visible = (cx / tickSpacing).toInt() + 1
        val first = (value - visible).roundToInt().coerceAtLeast(minValue.toInt())
        val last = (value + visible).roundToInt().coerceAtMost(maxValue.toInt())
        for (deg in first..last) {
            val x = cx + (deg - value) * tickSpacing
            // Ticks fade towards both edges.
            val fade = 1f - (abs(x - cx) / cx).coerceIn(0f, 1f)
            tickPaint.alpha = (153 * fade).toInt()
            val half = if (deg % 10 == 0) longHalf else shortHalf
            canvas.drawLine(x, cy - half, x, cy + half, tickPaint)
        }
        canvas.drawLine(cx, cy - height * 0.4f, cx, cy + height * 0.4f, centerPaint)
    }
}
