/*
 * Closes the dialog stored at construction, not the one passed in, then finishes the activity.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.CommonDialog

internal class FailureDialogExitAction(
    private val dialog: CommonDialog,
    private val activity: OldAgeResultActivity
) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
