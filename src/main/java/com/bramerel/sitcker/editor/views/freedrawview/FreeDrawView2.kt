package com.bramerel.sitcker.editor.views.freedrawview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet

/**
 * The eraser's drawing view. It shows its image in full (fitted and centred) and only the stroke
 * being drawn; finished strokes are not shown but make up [getMask], which marks in white the
 * area to remove (to be filled in by inpainting) on black, at the picture's size.
 */
class FreeDrawView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FreeDrawView(context, attrs, defStyleAttr) {

    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun onDraw(canvas: Canvas) {
        imageBitmap?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
        drawCurrent(canvas, false)
    }

    /**
     * White where finished strokes erase, black elsewhere, over a [w] x [h] picture as the view
     * shows it (fitted and centred).
     */
    fun getMask(w: Int, h: Int): Bitmap {
        val mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        canvas.drawColor(Color.BLACK)
        val toView = Matrix()
        val toPicture = Matrix()
        fitMatrix(toView, w, h)
        val layer = canvas.saveLayer(0f, 0f, mask.width.toFloat(), mask.height.toFloat(), null)
        if (toView.invert(toPicture)) canvas.concat(toPicture)
        strokes.forEach { drawStroke(canvas, it, true) }
        canvas.restoreToCount(layer)
        return mask
    }
}
