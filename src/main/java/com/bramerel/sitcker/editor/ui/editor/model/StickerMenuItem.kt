/*
 * Binds a StickerMenu entry to its icon and title resource ids.
 */
package com.bramerel.sitcker.editor.ui.editor.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StickerMenuItem(
  val menu: StickerMenu,
  @DrawableRes val iconRes: Int,
  @StringRes val titleRes: Int
)
