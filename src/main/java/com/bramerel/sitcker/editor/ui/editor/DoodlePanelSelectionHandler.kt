/*
 * Applies a chosen brush style to the free-draw view when the doodle panel reports a selection.
 * The default style clears any gradient, secondary color and effect offset, then falls back to the
 * view model's current painter color. Other styles set a solid color or gradient from their color
 * list, an optional stroke color, and an effect offset scaled by the width seekbar.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import com.bramerel.sitcker.editor.ui.editor.model.BrushStyle as DoodleOption
import databinding.LayoutDoodlePanelBinding as DoodlePanelBinding

internal class DoodlePanelSelectionHandler(
    val panel: DoodlePanelBinding,
    val activity: TemplateEditorActivity
) : (DoodleOption) -> Unit {
    override fun invoke(option: DoodleOption) {
        val drawView = activity.binding.freeDrawView
        // The swatch list shows only for the default style, and stays hidden while the draw view
        // is in clear mode.
        panel.colorRecyclerView.visibility = if (option.isDefault && !drawView.clearModel) View.VISIBLE else View.INVISIBLE
        if (option.isDefault) {
            drawView.clearGradient()
            drawView.clearSecondaryColor()
            drawView.clearEffectOffset()
            val selectedColor = activity.viewModel.painterColor.value
            if (selectedColor != null) {
                drawView.setPaintColor(activity.getColor(selectedColor.colorRes))
            }
        } else {
            panel.paintModel.performClick()
            if (option.colors.size == 1) {
                val colorRes = option.colors.first()
                drawView.setPaintColor(activity.getColor(colorRes))
                drawView.clearGradient()
            } else {
                // Each color resource is resolved to a color int, in the same order, before being
                // passed to setGradientColors.
                val colors = IntArray(option.colors.size)
                for (i in option.colors.indices) {
                    colors[i] = activity.getColor(option.colors[i])
                }
                drawView.setGradientColors(colors)
            }
            val singleColorId = option.strokeColor
            if (singleColorId != null) {
                drawView.setSecondaryColor(activity.getColor(singleColorId))
            } else {
                drawView.clearSecondaryColor()
            }
            if (option.isResizable) {
                // Scale the offset with the current brush size
                val rate = panel.doodleWidthSeekbar.progress.toFloat() / 120
                // Progress is converted to float first, so the division is not integer division;
                // progress 60 gives a rate of 0.5, so a 40 by 20 preview yields a 20 by 10 offset.
                drawView.setEffectOffset(option.previewWidth * rate, option.previewHeight * rate)
            } else {
                drawView.clearEffectOffset()
            }
        }
    }
}
