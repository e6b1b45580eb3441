/*
 * Gives a view an outline shaped as a rounded rectangle that spans its full width and height with
 * a fixed corner radius; a null view yields a 0×0 rectangle.
 */
package com.bramerel.sticker.editor.base.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider @JvmOverloads constructor(private val radius: Int = 0) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val w = view?.width ?: 0
        val h = view?.height ?: 0
        outline?.setRoundRect(0, 0, w, h, radius.toFloat())
    }
}
