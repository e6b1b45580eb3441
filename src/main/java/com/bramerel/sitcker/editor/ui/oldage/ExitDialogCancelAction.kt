package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.CommonDialog as shoelace_2

/**
 * Shared stateless handler that only cancels the dialog it receives.
 */
internal object ExitDialogCancelAction : (shoelace_2) -> Unit {
    override fun invoke(dialog: shoelace_2) = dialog.cancel()
}
