/*
 * Shrinks and shifts ViewPager2 pages by their distance from the current page, using 5, 15 and 2.5
 * dp rounded to pixels.
 */
package com.bramerel.sitcker.editor.utils

import android.content.res.Resources
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class CardPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageW = page.width.toFloat()

        // At density 3 with a 300 px page, position 1 gives scale (300 - 15) / 300 = 0.95 and a
        // shift of 45 - 8 = 37 px.
        val scale = (pageW - abs((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * position)) / pageW
        page.scaleX = scale
        page.scaleY = scale

        // 两侧页面按离当前页的距离缩小并平移
        page.translationX = position * ((15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() -
                (2.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * abs(position))
    }

}
