/*
 * Moves the current sticker up by 5 every 50 ms until the scope is cancelled, subtracting each
 * step from offsetY.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.nudgeUp(
    activity: TemplateEditorActivity,
    offsetY: Ref.FloatRef
) {
    while (isActive) {
        activity.binding.stickerView.translateCurrentSticker(0f, -5f)
        offsetY.element += -5
        delay(50)
    }
}
