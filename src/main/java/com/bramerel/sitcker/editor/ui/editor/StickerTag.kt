package com.bramerel.sitcker.editor.ui.editor

// Enum chỉ loại sticker
enum class StickerTag {
    /**
     * Renaming a constant changes its name() and valueOf() lookup.
     */
    Media, Background, HairStyle, Apparel, Sticker, Text
}
