/*
 * Describes a size option: icon, names, width, height and ratio text; defaults give zero size and
 * "1:1".
 */
package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.DrawableRes

data class RatioItem(
  @DrawableRes val assets: Int = 0,
  val name: String = "",
  val width: Int = 0,
  val height: Int = 0,
  val sizeName: String = "",
  val designRatio: String = "1:1",
)
