/*
 * Hides the brush size container after one second unless the coroutine is cancelled first.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun hideBrushSizeAfterDelay(activity: TemplateEditorActivity): Unit {
    delay(1 * 1000L)
    activity.binding.brushSizeContainer.visibility = View.GONE
}
