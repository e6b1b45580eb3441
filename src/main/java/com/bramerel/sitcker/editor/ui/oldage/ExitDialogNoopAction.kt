package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.CommonDialog as shoelace_2

/**
 * Shared stateless handler that ignores the dialog and does nothing.
 */
internal object ExitDialogNoopAction : (shoelace_2) -> Unit {
    override fun invoke(it: shoelace_2) = Unit
}
