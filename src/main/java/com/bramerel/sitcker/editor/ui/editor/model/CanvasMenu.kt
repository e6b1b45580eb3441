/*
 * Enumerates eleven canvas menu entries as plain constants with no data.
 */
package com.bramerel.sitcker.editor.ui.editor.model

enum class CanvasMenu {
  Layers,
  Backgrounds,
  Hairstyle,
  Apparel,
  Sticker,
  Text,
  AddPhoto,
  Size,
  Doodle,
  Border,
  Layouts
}
