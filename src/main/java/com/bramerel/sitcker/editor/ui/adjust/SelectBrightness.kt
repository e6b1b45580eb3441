/*
 * When invoked as a function, it switches the adjust view model to the brightness menu.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu

class SelectBrightness(private val activity: AdjustActivity) : () -> Unit {
    override fun invoke() {
        activity.adjustViewModel.selectMenu(AdjustMenu.Brightness)
    }
}
