/*
 * Chooses whether the background picker lists solid colors or gradients.
 */
package com.bramerel.sitcker.editor.ui.editor

enum class BackgroundType {
    Color, Gradient;
}
