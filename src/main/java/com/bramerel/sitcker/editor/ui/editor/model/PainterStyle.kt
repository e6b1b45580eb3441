/*
 * Describes how a brush stroke is drawn: a cover image, color resources, an optional shadow color
 * and a dash pattern. The defaults give an empty non-normal style, and normal() builds the default
 * brush.
 */
package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bramerel.sitcker.editor.R

data class PainterStyle(val isNormal:Boolean = false, @DrawableRes val cover: Int = 0,
                        @ColorRes val color: List<Int> = emptyList(), @ColorRes val shadowColor: Int? = null,
                        val isDash: Boolean = false, val dashWidth: Float = 0f,val dashGap: Float = 0f) {
    companion object{
        fun normal(): PainterStyle{
            return PainterStyle(isNormal = true, cover = R.drawable.gem_ic_brush_default)
        }
    }
}
