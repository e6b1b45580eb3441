/*
 * Keeps the opacity panel in step with its seek bar. On every progress change, whether from the
 * user or from code, it updates the percent label, moves the custom thumb and sets the current
 * sticker's opacity.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import databinding.LayoutOpacityPanelBinding

class OpacitySeekBarListener(
    private val binding: LayoutOpacityPanelBinding,
    private val activity: TemplateEditorActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        binding.opacityValue.text = "$progress%"
        binding.seekbarThumb.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Progress runs from 0 to 100, giving a bias from 0 to 1. For example, 40 places the
            // thumb 40% of the way along.
            horizontalBias = progress.toFloat() / 100f
        }
        val opacity = progress.toFloat() / 100
        val sticker = activity.binding.stickerView.currentSticker

        activity.binding.stickerView.setStickerOpacity(sticker, opacity)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
