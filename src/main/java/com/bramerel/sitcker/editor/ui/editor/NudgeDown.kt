/*
 * Moves the current sticker down by 5 every 50 ms until the scope is cancelled, adding each step
 * to offsetY.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.nudgeDown(
    activity: TemplateEditorActivity,
    offsetY: Ref.FloatRef
) {
    while (isActive) {
        activity.binding.stickerView.translateCurrentSticker(0f, 5f)
        offsetY.element += 5
        delay(50)
    }
}
