/*
 * When invoked as a function, it switches the adjust view model to the warmth menu.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu

class SelectWarmth(private val activity: AdjustActivity) : () -> Unit {
    override fun invoke() {
        activity.adjustViewModel.selectMenu(AdjustMenu.Warmth)
    }
}
