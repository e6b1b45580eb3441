package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.CommonDialog as shoelace_2

internal class FailureDialogExitAction(
    private val dialog: shoelace_2,
    private val activity: OldAgeResultActivity
) : (shoelace_2) -> Unit {
    override fun invoke(it: shoelace_2) {
        // Dismisses the captured dialog rather than the argument, then closes the screen.
        dialog.dismiss()
        activity.finish()
    }
}
