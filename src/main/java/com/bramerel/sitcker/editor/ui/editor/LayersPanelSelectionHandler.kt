/*
 * Handles a picked layer by hiding the bottom sheet, then selecting the sticker whose id matches
 * the layer's id.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bramerel.sitcker.editor.ui.editor.model.LayerItem

internal class LayersPanelSelectionHandler(
    val behavior: BottomSheetBehavior<CardView>,
    val activity: TemplateEditorActivity
) : (LayerItem) -> Unit {
    override fun invoke(layer: LayerItem) {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        activity.binding.stickerView.selectSticker(layer.id)
    }
}
