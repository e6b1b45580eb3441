/*
 * Replaces the activity's progress simulator on every emission and drives the bar, percent label
 * and fire indicator from the count it reports.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.utils.ProgressSimulator as ProgressHelper
import kotlinx.coroutines.flow.FlowCollector

// Restarts the progress animation on every emission.
internal class ProgressCollector(
    private val activity: OldAgeResultActivity
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Stopping the old simulator first keeps only one of them updating the bar.
        activity.scanJob?.stop()
        activity.scanJob = ProgressHelper()
        activity.scanJob?.scheduleNext(20) { i ->
            val binding = activity.workingBinding
            binding.progressBar.setProgress(i)
            binding.tvProgress.text = "$i%"
            // Keeps the fire on the bar: at a width of 400 px and i = 50, the offset is 400 * 45 /
            // 100 = 180 px.
            val offset = binding.progressBar.width * (i - 5) / 100f
            binding.progressFire.translationX = offset
        }
    }
}
