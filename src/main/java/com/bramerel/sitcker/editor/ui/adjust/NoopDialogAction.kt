/*
 * Dialog callback that does nothing with the dialog it receives.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

internal object NoopDialogAction : (AppDialog) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") dialog: AppDialog,
    ) = Unit
}
