package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.DrawableRes

/**
 * A canvas size choice: its icon, title, size in pixels (0 x 0 keeps the image's own size), the
 * preview ratio string and the "WxH" label.
 */
data class ImageSize(
  @DrawableRes val drawable: Int = 0,
  val title: String = "",
  val width: Int = 0,
  val height: Int = 0,
  val ratio: String = "1:1",
  val value: String = ""
)
