package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import com.bramerel.sitcker.editor.ui.editor.model.DoodleOption
import databinding.DoodlePanelBinding

internal class DoodlePanelSelectionHandler(
    val panel: DoodlePanelBinding,
    val activity: TemplateEditorActivity
) : (DoodleOption) -> Unit {
    override fun invoke(option: DoodleOption) {
        val drawView = activity.binding.drawView
        // The colour list shows only for a selected option, and stays hidden while drawView is in
        // clearModel.
        panel.colorRecyclerView.visibility = if (option.isSelected && !drawView.clearModel) View.VISIBLE else View.INVISIBLE
        if (option.isSelected) {
            drawView.clearGradient()
            drawView.clearSecondaryColor()
            drawView.clearEffectOffset()
            // A selected option drops all effects and falls back to the view model's chosen
            // colour, if there is one.
            val selectedColor = activity.viewModel.selectedColor.value
            if (selectedColor != null) {
                drawView.setPaintColor(activity.getColor(selectedColor.colorId))
            }
        } else {
            panel.resetButton.performClick()
            // One colour gives flat paint; any other count, even zero, goes to setGradientColors.
            if (option.colorIds.size == 1) {
                val colorRes = option.colorIds.first()
                drawView.setPaintColor(activity.getColor(colorRes))
                drawView.clearGradient()
            } else {
                val colors = IntArray(option.colorIds.size)
                for (i in option.colorIds.indices) {
                    colors[i] = activity.getColor(option.colorIds[i])
                }
                drawView.setGradientColors(colors)
            }
            val singleColorId = option.singleColorId
            if (singleColorId != null) {
                drawView.setSecondaryColor(activity.getColor(singleColorId))
            } else {
                drawView.clearSecondaryColor()
            }
            if (option.hasPosition) {
                // Scale the offset with the current brush size
                val rate = panel.sizeSeekBar.progress.toFloat() / 120
                // Progress 60 gives rate 0.5, so posX 10 becomes an offset of 5.
                drawView.setEffectOffset(option.posX * rate, option.posY * rate)
            } else {
                drawView.clearEffectOffset()
            }
        }
    }
}
