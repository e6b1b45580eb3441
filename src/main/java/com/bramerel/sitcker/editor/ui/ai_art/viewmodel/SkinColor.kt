/*
 * Skin colour choices: EMPTY carries a null value, the others fixed strings.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

enum class SkinColor(val value: String?) {
    EMPTY(null),
    WHITE(value = "white_skin"),
    YELLOW(value = "yellow_skin"),
    BLACK(value = "black_skin"),
    BROWN(value = "brown_skin"),
}
