/*
 * Collects each adjustment state from the view model, builds a new GPUImage filter group from it
 * and sets that group on the preview. The chain always runs in the same order: brightness,
 * contrast, per-colour hue, saturation, warmth, shadow/highlight, vignette, sharpen, fade. Only
 * brightness always adds a filter. The other adjustments add one only when their value is set.
 * Each pass also shows or hides the change marker for each colour in the hue panel.
 */
package com.bramerel.sitcker.editor.ui.adjust

import android.graphics.PointF
import android.view.View

import com.bramerel.sitcker.editor.ui.adjust.viewmodel.HueColor

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as BrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as ContrastFilter
import welvenex.HueSaturationFilter as HslFilter

internal suspend fun AdjustActivity.collectAdjustments() = viewModel.adjustments.collect {
    val filters = GPUImageFilterGroup()

    // Unset brightness adds a filter with its defaults. Value 50 maps to 0, 0 to -0.5 and 100 to
    // 0.5.
    it.brightness?.run {
        filters.addFilter(BrightnessFilter((this / 100f * 2 - 1) * 0.5f))
    } ?: filters.addFilter(BrightnessFilter())

    // Contrast 0 maps to 0.5, 50 to 1.0 and 100 to 1.5.
    it.contrast?.run {
        filters.addFilter(ContrastFilter(this / 100f + 0.5f))
    }

    // A marker is shown only when its colour has an entry whose noChanges is false; a missing
    // entry hides it.
    binding.huePanel.redHueState.visibility =
        if (it.hueAdjustments[HueColor.Red]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.orangeHueState.visibility =
        if (it.hueAdjustments[HueColor.Orange]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.yellowHueState.visibility =
        if (it.hueAdjustments[HueColor.Yellow]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.greenHueState.visibility =
        if (it.hueAdjustments[HueColor.Green]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.blueHueState.visibility =
        if (it.hueAdjustments[HueColor.Blue1]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.blue2HueState.visibility =
        if (it.hueAdjustments[HueColor.Blue2]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.purpleHueState.visibility =
        if (it.hueAdjustments[HueColor.Purple]?.noChanges == false) View.VISIBLE else View.GONE
    binding.huePanel.pinkHueState.visibility =
        if (it.hueAdjustments[HueColor.Pink]?.noChanges == false) View.VISIBLE else View.GONE
    it.hueAdjustments.forEach { hueItem ->
        // Filter should have default values if changes are empty
        if (!hueItem.value.noChanges && (hueItem.value.hue != null || hueItem.value.saturation != null || hueItem.value.lightness != null)) {
            val changeHue = hueItem.value.hue ?: 0.5f
            // Hue 0.5 means no shift. Other values shift by up to half the colour's range, as a
            // fraction of 360 degrees: a 0..60 range at hue 1 gives 30/360.
            val hue = if (changeHue == 0.5f) 0f else { val halfRange = (hueItem.key.maxHue - hueItem.key.minHue) / 2f; if (changeHue > 0.5f) halfRange * (changeHue - 0.5f) * 2 / 360f else -halfRange * (0.5f - changeHue) * 2 / 360f }
            // Unset channels default to 0.5. Saturation 0.5 becomes 1 and 1 becomes 2.
            val saturation = (hueItem.value.saturation ?: 0.5f) * 2
            val luminance = hueItem.value.lightness ?: 0.5f
            val minHue = hueItem.key.minHue / 360f
            val maxHue = hueItem.key.maxHue / 360f
            filters.addFilter(
                HslFilter(
                    hue, saturation, luminance,
                    minHue, maxHue
                )
            )
        }
    }

    it.saturation?.run {
        filters.addFilter(GPUImageSaturationFilter(this / 100f * 2))
    }

    it.warmth?.run {
        // Warmth 0 maps to 1000, 50 to 5500 and 100 to 10000, with tint fixed at 0.
        filters.addFilter(GPUImageWhiteBalanceFilter(this / 100f * 9000 + 1000, 0f))
    }

    (it.shadow ?:0).toFloat().let { shadow ->
        (it.highlight ?:100).toFloat().let { highlight ->
            if (it.shadow != null || it.highlight != null) {
                // Added when either value is set. An unset shadow counts as 0 and an unset
                // highlight as 100, which gives 0 and 1.
                filters.addFilter(
                    GPUImageHighlightShadowFilter(
                        shadow / 100,
                        highlight / 100
                    )
                )
            }
        }
    }

    it.vignette?.run {
        val vignette = GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0.3f, 0.75f)
        // Vignette 0 puts the start at 0.75, equal to the end, and 100 moves it to 0.
        vignette.setVignetteStart((100 - this) / 100f * 0.75f)
        filters.addFilter(vignette)
    }

    it.sharpen?.run {
        filters.addFilter(
            GPUImageSharpenFilter(
                this / 100f * 8 - 4
            )
        )
    }
    it.fade?.run {
        // Fade lifts the blacks: 0..100 raises the darkest output level from 0 to 0.3.
        filters.addFilter(GPUImageLevelsFilter().apply { setMin(0f, 1f, 1f, this@run / 100f * 0.3f, 1f) })
    }
    // The new group replaces the preview's previous filter on every emission.
    binding.gpuImage.setFilter(filters)
}
