/*
 * Finds the box around a bitmap's non-empty pixels and crops to it, and adds helpers that save a
 * bitmap as PNG and force alpha to full. trim passes the rect from findContentBounds to crop.
 * findContentBounds scans columns in from the left and right and rows in from the top and bottom.
 * Only a pixel whose whole ARGB value is 0 counts as empty.
 */
package com.bramerel.sitcker.editor.utils

import android.graphics.Bitmap
import android.graphics.Rect

import java.io.File
import java.io.FileOutputStream

object BitmapTrimmer {

    private fun isRowEmpty(bitmap: Bitmap, y: Int): Boolean {
        for (x in 0 until bitmap.width) {
            if (bitmap.getPixel(x, y) != 0) {
                return false
            }
        }
        return true
    }

    private fun isColumnEmpty(bitmap: Bitmap, x: Int): Boolean {
        for (y in 0 until bitmap.height) {
            if (bitmap.getPixel(x, y) != 0) {
                return false
            }
        }
        return true
    }

    /**
     * If createBitmap throws, the input is returned uncropped. A fully empty bitmap gives the
     * inverted rect (width, height, 0, 0), which takes this path.
     */
    fun crop(bitmap: Bitmap, rect: Rect): Bitmap {
        runCatching {
            return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.right-rect.left, rect.bottom - rect.top)
        }
        return bitmap
    }

    fun trim(bitmap: Bitmap): Bitmap {
        val boundRect = findContentBounds(bitmap)
        return crop(bitmap, boundRect)
    }

    fun findContentBounds(bitmap: Bitmap): Rect {
        var leftBottom = 0
        var topRight = 0

        var leftTop = 0
        var rightBottom = 0

        while (leftBottom < bitmap.width) {
            if (!isColumnEmpty(bitmap, leftBottom)) {
                break
            }
            leftBottom++
        }

        while (topRight < bitmap.height) {
            if (!isRowEmpty(bitmap, topRight)) {
                break
            }
            topRight++
        }

        while (leftTop < bitmap.width) {
            if (!isColumnEmpty(bitmap,bitmap.width - 1 - leftTop)) {
                break
            }
            leftTop++
        }

        while (rightBottom < bitmap.height) {
            if (!isRowEmpty(bitmap,bitmap.height -1 - rightBottom)) {
                break
            }
            rightBottom++
        }

        // The counts from the far edges become inclusive indices here, and the +1 in the Rect
        // makes them exclusive. Example: a 10 px wide bitmap with content only in columns 2 to 7
        // gives leftBottom 2 and leftTop 2, so leftTop becomes 10 - 1 - 2 = 7 and the rect spans 2
        // until 8.
        rightBottom = bitmap.height - 1 - rightBottom
        leftTop = bitmap.width - 1 - leftTop

        return Rect(leftBottom, topRight, leftTop + 1, rightBottom + 1)
    }

    /**
     * The stream is closed even if compress throws. PNG is lossless, so howLoseness does not
     * change the written pixels.
     */
    fun saveAsPng(bitmap: Bitmap, howLoseness: Int, file: File) {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, howLoseness, out)
            out.flush()
        }
    }

    fun makeOpaque(bitmap: Bitmap): Bitmap {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (i in pixels.indices) {
            // Pixels with any alpha are set to alpha 255 and keep their colour bits. Fully
            // transparent pixels stay unchanged.
            if (pixels[i] and 0xFFFFFF.inv() != 0) {
                pixels[i] = pixels[i] or (0xFF shl 24)
            }
        }
        // Returns a new bitmap in the source config, or in ARGB_8888 when that config is null.
        return Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888).also {
            it.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        }
    }
}
