/*
 * Moves the current sticker left by 5 every 50 ms until the scope is cancelled, subtracting each
 * step from offsetX.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.nudgeLeft(
    activity: TemplateEditorActivity,
    offsetX: Ref.FloatRef
) {
    while (isActive) {
        activity.binding.stickerView.translateCurrentSticker(-5f, 0f)
        offsetX.element += -5
        delay(50)
    }
}
