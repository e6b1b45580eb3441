/*
 * Draws a centred row of rounded page indicators, with the current one twice as wide and in the
 * accent colour. setIndicatorCount triggers a new measure because the desired width depends on the
 * count, while setCurrentIndicatorIndex only redraws. onMeasure and onDraw share the same width
 * and spacing values, so the measured width fits the row drawn.
 */
package com.bramerel.sitcker.editor.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bramerel.sitcker.editor.R

class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var indicatorCount: Int = 0

    private var currentIndicatorIndex: Int = 0

    /**
     * dp to px with rounding: 5 dp at density 3.0 gives 15.5, which truncates to 15 px. System
     * display metrics are used, not the view's own resources.
     */
    private val indicatorWidth = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val spacing = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val indicatorHeight = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val inactiveColor = ContextCompat.getColor(context,
        R.color.banner_indicator_color
    )
    private val activeColor = ContextCompat.getColor(context,
        R.color.accentColor
    )
    private val paint = Paint()
    private val rect = RectF()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    /**
     * There is no bounds check; an index outside 0 until count highlights no indicator, and all
     * are drawn inactive.
     */
    fun setCurrentIndicatorIndex(index: Int) {
        currentIndicatorIndex = index
        invalidate()
    }

    /**
     * Zero makes onMeasure fall back to the default size, and onDraw then draws nothing.
     */
    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        // The centre is the middle of the content area, offset by paddingLeft.
        val startX = paddingLeft + contentWidth / 2f

        for (i in 0 until indicatorCount) {
            // Offsets are centred on startX: with count 3 the factors are -1, 0 and 1 times the
            // stride, and with count 2 they are -0.5 and 0.5.
            val indicatorX = startX + (i - indicatorCount / 2f + 0.5f) * (indicatorWidth + spacing)
            val color = if (i == currentIndicatorIndex) activeColor else inactiveColor
            paint.color = color
            if (i != currentIndicatorIndex) {
                rect.set(indicatorX - indicatorWidth / 2f, paddingTop.toFloat(), indicatorX + indicatorWidth / 2f, (paddingTop + contentHeight).toFloat())
                // The corner radius is half the whole view height, padding included, not half the
                // content height.
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)
            } else {
                // The current indicator is drawn twice as wide
                rect.set(indicatorX - indicatorWidth, paddingTop.toFloat(), indicatorX + indicatorWidth, (paddingTop + contentHeight).toFloat())
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (indicatorCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // With count 3, width 14 and spacing 22, this is 3 * 36 - 22 + 14 = 100 px plus padding. No
            // spacing follows the last indicator, and one extra width leaves room for the wider current one.
            val desiredWidth = paddingLeft + paddingRight + (indicatorWidth + spacing) * indicatorCount - spacing + indicatorWidth
            // Drawn indicators fill the content height, so this only sets the height the view asks
            // for.
            val desiredHeight = paddingTop + paddingBottom + indicatorHeight

            setMeasuredDimension(
                getDefaultSize(desiredWidth, widthMeasureSpec),
                getDefaultSize(desiredHeight, heightMeasureSpec)
            )
        }
    }
}
