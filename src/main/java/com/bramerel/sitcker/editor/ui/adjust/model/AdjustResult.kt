/*
 * Carries a nullable value for each slider adjustment, with HSL changes held instead as a map from
 * HueColor to HslAdjust, empty by default.
 */
package com.bramerel.sitcker.editor.ui.adjust.model

import com.bramerel.sitcker.editor.ui.adjust.viewmodel.HueColor

data class AdjustResult(
    val brightness: Float?,
    val contrast: Float?,
    val saturation: Float?,
    val warmth: Float?,
    val shadow: Float?,
    val highlight: Float?,
    val vignette: Float?,
    val sharpen: Float?,
    val fade: Float?,
    val hueAdjustments: Map<HueColor, HslAdjust> = emptyMap()
)
