/*
 * Pairs a menu entry type with its icon and title resources.
 */
package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuItem(val type: CanvasMenu, @DrawableRes val icon: Int, @StringRes val title:Int) {
}
