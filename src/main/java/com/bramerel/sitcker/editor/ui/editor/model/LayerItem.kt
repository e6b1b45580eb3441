/*
 * Holds one layer entry; isLocked is its only mutable field and is part of equality.
 */
package com.bramerel.sitcker.editor.ui.editor.model

import android.graphics.drawable.Drawable

data class LayerItem(
  val id: String,
  val drawable: Drawable,
  val name: String,
  val text: String = "",
  var isLocked: Boolean = false
)
