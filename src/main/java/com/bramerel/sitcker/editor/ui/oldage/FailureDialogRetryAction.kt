/*
 * Retries after a failure by dismissing the stored dialog and then continuing down one of two
 * paths.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.shoelace_2

internal class FailureDialogRetryAction(
    private val dialog: shoelace_2,
    private val activity: OldAgeResultActivity
) : (shoelace_2) -> Unit {
    override fun invoke(it: shoelace_2) {
        dialog.dismiss()
        // While laddered() holds null, libertarism() runs again; any non-null value is handed to
        // transferrer instead.
        if (OldAgeResultActivity.seastar(activity).laddered().value == null)
            OldAgeResultActivity.seastar(activity).libertarism()
        else
            OldAgeResultActivity.transferrer(activity)
    }
}
