/*
 * Posts made-up progress values on the main thread after random delays of 0 to maxDelay - 1 tenths
 * of a second. One handler is shared by every instance, so stop affects posts from all of them.
 */
package com.bramerel.sitcker.editor.utils

import android.os.Handler
import android.os.Looper

import java.util.Random

class ProgressSimulator {
    private var step = 0

    fun scheduleNext(maxDelay: Int, updateProgress: (Int) -> Unit) {
        handler.postDelayed(
            {
                // Step n yields 3n plus 0 to 2, capped at 99. Rescheduling ends after step 33,
                // whose value is 99, and step is never reset.
                val progress = step * 3 + Random().nextInt(3)
                updateProgress(if (progress >= 99) FULL_PROGRESS - 1 else progress)
                if (step * 3 < FULL_PROGRESS - 1) {
                    scheduleNext(maxDelay, updateProgress)
                }
                step++
            },
            Random().nextInt(maxDelay).toLong() * 100L
        )
    }

    fun stop() {
        handler.removeMessages(0)
    }

    companion object {
        const val DEFAULT_MAX_DELAY = 20
        const val FULL_PROGRESS = 100
        const val PROGRESS_JITTER = 15
        private val handler = Handler(Looper.getMainLooper())
    }
}
