/*
 * Paints a white and gray checkerboard across the view when no background drawable is set. Cell
 * size comes from the width alone, so cells are square and the same size down the height. Rows and
 * columns are rounded counts, so the last row or column may end short of the edge or be clipped by
 * it.
 */
package com.bramerel.sitcker.editor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bramerel.sitcker.editor.R
import kotlin.math.roundToInt

class CanvasEmptyBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val minCells = 5

    // Starts at 48 cells across and uses fewer, two at a time, until a cell is at least minCells wide
    private fun cellSize(length: Int): Double {
        // For width 200, 48 to 42 cells give sizes under 5, and 40 gives exactly 5.0. Below 10 px
        // the loop reaches 0, where division gives infinity, so no cells are drawn.
        var value = 48
        while (true) {
            val size = length / value.toDouble()
            if (size >= minCells) {
                return size
            }
            value -= 2
        }
    }

    private val whitePaint by lazy {
        Paint().apply {
            color = resources.getColor(android.R.color.white)
            style = Paint.Style.FILL
        }
    }

    private val grayPaint by lazy {
        Paint().apply {
            color = resources.getColor(R.color.canvas_background)
            style = Paint.Style.FILL
        }
    }

    private val rect = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A chosen background (set as this view's background) shows instead of the checkerboard.
        if (background != null || width <= 0) return

        val cellSize = cellSize(width)
        // For height 103 and cell 5.0, 20.6 rounds to 21 rows, and the last row is clipped at the
        // bottom.
        val numCellsY = (height / cellSize).roundToInt()
        for (y in 0 until numCellsY) {
            val numCellsX = (width / cellSize).roundToInt()
            for (x in 0 until numCellsX) {
                val cellX = x * cellSize
                val cellY = y * cellSize

                // Adjacent cells alternate, and the top-left cell is white.
                val cellPaint = if ((x + y) % 2 == 0) {
                    whitePaint
                } else {
                    grayPaint
                }

                rect.set(cellX.toInt(), cellY.toInt(), (cellX + cellSize).toInt(), (cellY + cellSize).toInt())
                canvas.drawRect(rect, cellPaint)
            }
        }
    }
}
