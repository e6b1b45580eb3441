/*
 * Collects the view model's showLogo flow and suspends while it runs: true shows the watermark and
 * its close button, false sets both to GONE.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CanvasResultActivity.observeWatermark() {
    canvasResultViewModel.showLogo.collect(object : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            binding.watermark.visibility = if (value) View.VISIBLE else View.GONE
            binding.closeWatermark.visibility = if (value) View.VISIBLE else View.GONE
        }
    })
}
