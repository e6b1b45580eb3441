/*
 * Enumerates fifteen sticker action entries as plain constants.
 */
package com.bramerel.sitcker.editor.ui.editor.model

enum class StickerMenu {
  Replace,
  Cutout,
  Eraser,
  Filters,
  Adjust,
  Copy,
  Crop,
  Position,
  Nudge,
  Flip,
  Rotation,
  Alignment,
  Opacity,
  Lock,
  Delete
}
