package com.bramerel.sitcker.editor.ui.adjust.model

/**
 * Each channel may be null or 0.5f and still count as neutral. For example, HslAdjust(hue = 0.5f)
 * is neutral, but any value other than 0.5f is not.
 */
data class HslAdjust(
    val hue: Float? = null,
    val saturation: Float? = null,
    val lightness: Float? = null
) {
    // 0.5 is the untouched slider position
    fun isNeutral(): Boolean =
        (hue == null || hue == 0.5f) &&
                (saturation == null || saturation == 0.5f) &&
                (lightness == null || lightness == 0.5f)

    /** Neutral, read by the filter builder and the panel's change markers. */
    val noChanges: Boolean get() = isNeutral()

    fun isModified(): Boolean = !isNeutral()

    override fun toString(): String = "HSL(hue=$hue, saturation=$saturation, lightness=$lightness)"
}
