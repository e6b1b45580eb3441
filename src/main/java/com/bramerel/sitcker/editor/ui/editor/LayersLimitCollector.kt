/*
 * Collects Int values from a flow and checks the view model's current selectable count each time.
 * When that count equals Int.MAX_VALUE, it hides both layers-limit containers in the layers panel.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class LayersLimitCollector(
    private val activity: TemplateEditorActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateLayersLimit(value)
    }

    suspend fun updateLayersLimit(layersLimit: Int) {
        val maxLayers = activity.viewModel.selectableCount.value
        // These containers are only ever hidden here. Any other count leaves their visibility as
        // it was.
        if (maxLayers == Int.MAX_VALUE) {
            activity.binding.layersPanel.layersLimitContainer.visibility = View.GONE
            activity.binding.layersPanel.layersLimitContainerAnim.visibility = View.GONE
        }
    }
}
