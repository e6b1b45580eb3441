/*
 * Text view that fills its glyphs with a left-to-right gradient of three colour resources instead
 * of a single text colour. The gradient is rebuilt and set on the paint before every draw, so it
 * always spans the current width.
 */
package com.bramerel.sitcker.editor.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import com.bramerel.sitcker.editor.R

class RainbowTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The stops 0, 0.5 and 1 put the second colour at the horizontal centre. REPEAT tiles the
     * gradient for any text drawn outside 0..width.
     */
    @SuppressLint("DrawAllocation")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onDraw(canvas: Canvas) {
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            listOf(
                context.getColor(R.color.color_FF4DDF18),
                context.getColor(R.color.color_FFD7BD13),
                context.getColor(R.color.color_FFFF6E00)
            ).toIntArray(),
            listOf(0f, 0.5f, 1f).toFloatArray(),
            Shader.TileMode.REPEAT
        )
        // This must run before super.onDraw so the text is painted with the shader, and the shader
        // stays on the paint afterwards.
        paint.setShader(textShader)
        super.onDraw(canvas)
    }
}
