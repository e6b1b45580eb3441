package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.ColorRes

/**
 * A doodle colour: a colour resource and, for light colours, a stroke colour resource drawn
 * around its dot.
 */
data class ColorSwatch(
  @ColorRes val colorRes: Int,
  @ColorRes val strokeColorRes: Int? = null
)
