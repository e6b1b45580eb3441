package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.widget.CommonDialog as shoelace_2
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Dialog callback that only cancels the dialog and does nothing else.
 */
internal object CancelDialogAction : Function1<shoelace_2, Unit> {
    override fun invoke(dialog: shoelace_2) {
        dialog.cancel()
    }
}
