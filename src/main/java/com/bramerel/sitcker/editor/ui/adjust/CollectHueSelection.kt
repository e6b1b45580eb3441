/*
 * Drives the hue panel from the view model's selected hue. Each emission looks up that hue's
 * stored HSL adjustment, moves the three seek bars to match, shows the panel for the hue, and
 * swaps the swatch icons so only the chosen one uses its selected drawable.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.HueColor

/** Restores the seek bars for the selected hue (0.5 when unset) and highlights its swatch. */
internal suspend fun AdjustActivity.collectHueSelection() {
    // The adjustment map is read only when a hue is emitted, so a change to the map alone does not
    // move the bars until the next hue emission.
    viewModel.hueColor.collect { color ->
        val setting = viewModel.hslAdjustments.value[color]
        // Stored values are fractions of the bar's span. With min -100, max 100 and hue 0.25,
        // progress is 200 * 0.25 - 100 = -50, and an unset hue lands at the midpoint.
        binding.huePanel.hueSeekbar.let { seekBar ->
            seekBar.setProgress(
                (seekBar.max - seekBar.min) * (setting?.hue ?: 0.5f) + seekBar.min,
            )
        }
        binding.huePanel.saturationSeekbar.let { seekBar ->
            seekBar.setProgress(
                (seekBar.max - seekBar.min) * (setting?.saturation ?: 0.5f) + seekBar.min,
            )
        }
        binding.huePanel.lightnessSeekbar.let { seekBar ->
            seekBar.setProgress(
                (seekBar.max - seekBar.min) * (setting?.lightness ?: 0.5f) + seekBar.min,
            )
        }
        showHuePanel(color)
        binding.huePanel.colorRed.setImageResource(
            if (color == HueColor.Red) R.drawable.ic_red_hue_selected else R.drawable.ic_red_hue,
        )
        binding.huePanel.colorOrange.setImageResource(
            if (color == HueColor.Orange) R.drawable.ic_orange_hue_selected else R.drawable.ic_orange_hue,
        )
        binding.huePanel.colorYellow.setImageResource(
            if (color == HueColor.Yellow) R.drawable.ic_yellow_hue_selected else R.drawable.ic_yellow_hue,
        )
        binding.huePanel.colorGreen.setImageResource(
            if (color == HueColor.Green) R.drawable.ic_green_hue_selected else R.drawable.ic_green_hue,
        )
        // Blue1 drives the colorBlue view, while Blue2 has its own colorBlue2 view.
        binding.huePanel.colorBlue.setImageResource(
            if (color == HueColor.Blue1) R.drawable.ic_blue_hue_selected else R.drawable.ic_blue_hue,
        )
        binding.huePanel.colorBlue2.setImageResource(
            if (color == HueColor.Blue2) R.drawable.ic_blue2_hue_selected else R.drawable.ic_blue2_hue,
        )
        binding.huePanel.colorPurple.setImageResource(
            if (color == HueColor.Purple) R.drawable.ic_purple_hue_selected else R.drawable.ic_purple_hue,
        )
        binding.huePanel.colorPink.setImageResource(
            if (color == HueColor.Pink) R.drawable.ic_pink_hue_selected else R.drawable.ic_pink_hue,
        )
    }
}
