/*
 * Chooses which set of sticker menu entries StickerMenuAdapter shows.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

enum class MenuType {
    NONE,
    TEXT,
    STICKER,
    PUZZLE
}
