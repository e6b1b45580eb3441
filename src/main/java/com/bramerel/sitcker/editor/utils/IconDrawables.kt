/*
 * Builds a drawable the size of the given area and draws a fixed resource icon in its middle. The
 * icon sits on an otherwise transparent ARGB_8888 bitmap, scaled into a square whose side is a
 * fifth of the width.
 */
package com.bramerel.sitcker.editor.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bramerel.sitcker.editor.R

fun ImageView.createCenteredIconDrawable(width: Int, height: Int): Drawable {
    val scale = 0.2f
    val iconSize = scale * width

    val options = BitmapFactory.Options().apply {
        outWidth = iconSize.toInt()
        outHeight = iconSize.toInt()
    }
    val iconBitmap =
        BitmapFactory.decodeResource(resources, R.drawable.gem_ic_tabbar_me_normal, options)
    val combinedBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(combinedBitmap)
    // The square is centred by splitting the leftover space evenly, so width 500 and height 300
    // give iconSize 100 and the rect 200,100 to 300,200.
    val left = ((width - iconSize) / 2).toInt()
    val top = ((height - iconSize) / 2).toInt()
    val right = (width - left).toInt()
    val bottom = (height - top).toInt()
    val destinationRect = Rect(left, top, right, bottom)
    val paint = Paint()
    canvas.drawBitmap(iconBitmap, null, destinationRect, paint)
    return BitmapDrawable(resources, combinedBitmap)
}
