/*
 * A dialog callback that ignores the dialog and does nothing.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

object NoopDialogAction : (AppDialog) -> Unit {
    override fun invoke(it: AppDialog) {
    }
}
