/*
 * A CommonDialog callback that ignores its dialog and does nothing.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.widget.CommonDialog

internal object ExitDialogNoopAction : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) = Unit
}
