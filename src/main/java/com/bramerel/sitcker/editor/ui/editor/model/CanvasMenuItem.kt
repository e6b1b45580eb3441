package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the canvas tool bar: the tool, its icon and its title.
 */
data class CanvasMenuItem(
  val menu: CanvasMenu,
  @DrawableRes val iconRes: Int,
  @StringRes val titleRes: Int
)
