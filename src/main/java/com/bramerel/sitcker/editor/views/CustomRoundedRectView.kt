/*
 * Draws a dimmed overlay across the whole view with a rounded-rectangle window left clear, and a
 * white outline around that window. Each onDraw recomputes the window from the current size. It
 * spans the width minus stroke and margin on each side, and it is centred vertically with a height
 * equal to the width minus both margins. The dimmed area is the full view rectangle XOR the window
 * path, so only the region outside the window is filled.
 */
package com.bramerel.sitcker.editor.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.bramerel.sitcker.editor.R

class CustomRoundedRectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val roundRectPath = Path()

    /**
     * 60dp in pixels, rounded the same way as the stroke width; setCornerRadius replaces it with a
     * raw pixel value.
     */
    private var cornerRadius = (60 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
    private var fillColor = context.getColor(R.color.color_000000_alpha60)
    private var strokeColor = Color.WHITE
    private var strokeWidth = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half of the extra height over width; a 1000x1600 view gives 300, so the window runs from
        // y 300 + margin to 1300 - margin, centred at 800. If the view is wider than tall, this
        // value is negative.
        val diffScreenWidth = (height - width) / 2f
        // 16dp margin around the cut-out
        val margin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        rectF.set(
            strokeWidth + margin,
            diffScreenWidth + margin,
            width - strokeWidth - margin,
            diffScreenWidth + width - margin
        )

        roundRectPath.reset()
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        roundRectPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)

        val path = Path()
        path.addRect(0F, 0F, width.toFloat(), height.toFloat(), Path.Direction.CCW)
        // XOR of the full rectangle and the rounded window leaves only the area outside the
        // window, which becomes the dimmed part.
        path.op(roundRectPath, Path.Op.XOR)
        canvas.drawPath(path, paint)

        // reset drops anti-aliasing along with the fill settings, so it is switched back on before
        // the outline is drawn.
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }
}
