package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.HueColor

/** Restores the seek bars for the selected hue (0.5 when unset) and highlights its swatch. */
internal suspend fun AdjustActivity.collectHueSelection() {
    viewModel.selectedHue().collect { color ->
        val setting = viewModel.hueMap().value[color]
        // Maps a 0..1 setting onto the bar's min..max range, e.g. min 0, max 200, value 0.5 gives
        // progress 100.
        binding.hueLayout.hueSeekBar.let { seekBar ->
            seekBar.setProgress(
                (seekBar.max - seekBar.min) * (setting?.hueValue ?: 0.5f) + seekBar.min,
            )
        }
        binding.hueLayout.saturationSeekBar.let { seekBar ->
            seekBar.setProgress(
                (seekBar.max - seekBar.min) * (setting?.saturationValue ?: 0.5f) + seekBar.min,
            )
        }
        binding.hueLayout.brightnessSeekBar.let { seekBar ->
            seekBar.setProgress(
                (seekBar.max - seekBar.min) * (setting?.brightnessValue ?: 0.5f) + seekBar.min,
            )
        }
        selectHue(color)
        // Each swatch shows its selected icon only when it matches the emitted color, so the
        // previous highlight is cleared.
        binding.hueLayout.redHueImage.setImageResource(
            if (color == HueColor.Red) R.drawable.ic_red_hue_selected else R.drawable.ic_red_hue,
        )
        binding.hueLayout.orangeHueImage.setImageResource(
            if (color == HueColor.Orange) R.drawable.ic_orange_hue_selected else R.drawable.ic_orange_hue,
        )
        binding.hueLayout.yellowHueImage.setImageResource(
            if (color == HueColor.Yellow) R.drawable.ic_yellow_hue_selected else R.drawable.ic_yellow_hue,
        )
        binding.hueLayout.greenHueImage.setImageResource(
            if (color == HueColor.Green) R.drawable.ic_green_hue_selected else R.drawable.ic_green_hue,
        )
        binding.hueLayout.blue1HueImage.setImageResource(
            if (color == HueColor.Blue1) R.drawable.ic_blue_hue_selected else R.drawable.ic_blue_hue,
        )
        binding.hueLayout.blue2HueImage.setImageResource(
            if (color == HueColor.Blue2) R.drawable.ic_blue2_hue_selected else R.drawable.ic_blue2_hue,
        )
        binding.hueLayout.purpleHueImage.setImageResource(
            if (color == HueColor.Purple) R.drawable.ic_purple_hue_selected else R.drawable.ic_purple_hue,
        )
        binding.hueLayout.pinkHueImage.setImageResource(
            if (color == HueColor.Pink) R.drawable.ic_pink_hue_selected else R.drawable.ic_pink_hue,
        )
    }
}
