/*
 * A CommonDialog callback that simply cancels the dialog it is given.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.CommonDialog

internal object ExitDialogCancelAction : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) = dialog.cancel()
}
