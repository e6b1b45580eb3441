/*
 * Pairs a color int with an optional border color; defaults: transparent, no border.
 */
package com.bramerel.sitcker.editor.ui.editor.model

import android.graphics.Color
import androidx.annotation.ColorInt

data class PainterColor(
  @ColorInt val color: Int = Color.TRANSPARENT,
  @ColorInt val border: Int? = null
)
