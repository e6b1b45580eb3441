/*
 * Enumerates the ten adjustment kinds that an AdjustItem entry can name.
 */
package com.bramerel.sitcker.editor.ui.adjust.model

enum class AdjustMenu{
    Brightness, Contrast,HSL, Saturation, Warmth, Shadow, Highlight, Vignette, Sharpen, Fade
}
