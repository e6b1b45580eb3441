package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bramerel.sitcker.editor.R

/**
 * A doodle brush: its icon, its colour resources (one is a flat colour, more a gradient), an
 * optional stroke colour around the line, and whether it draws a resizable preview shape.
 */
data class BrushStyle(
  @DrawableRes val iconRes: Int = 0,
  @ColorRes val colors: List<Int> = emptyList(),
  val isResizable: Boolean = false,
  val previewWidth: Float = 0f,
  val previewHeight: Float = 0f,
  @ColorRes val strokeColor: Int? = null,
  val isDefault: Boolean = false
) {
  companion object {
    /** The plain brush, drawn in the chosen swatch colour. */
    fun defaultItem() = BrushStyle(iconRes = R.drawable.gem_ic_brush_default, isDefault = true)
  }
}
