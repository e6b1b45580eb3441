package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.utils.ProgressHelper
import kotlinx.coroutines.flow.FlowCollector

// Restarts the progress animation on every emission.
internal class ProgressCollector(
    private val activity: OldAgeResultActivity
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Stops the old helper before replacing it, so only one animation drives the bar.
        OldAgeResultActivity.progressHelperOf(activity)?.reset()
        OldAgeResultActivity.setProgressHelper(activity, ProgressHelper())
        OldAgeResultActivity.progressHelperOf(activity)?.start(20) { i ->
            val binding = OldAgeResultActivity.bindingOf(activity)
            binding.progressBar.setProgress(i)
            binding.percentText.text = "$i%"
            // With width 400 and i = 50, the offset is 400 * 45 / 100 = 180px.
            val offset = binding.progressBar.width * (i - 5) / 100f
            binding.indicator.translationX = offset
        }
    }
}
