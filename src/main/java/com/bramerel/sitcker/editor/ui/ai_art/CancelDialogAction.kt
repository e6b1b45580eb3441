/*
 * Stateless dialog callback whose only action is to cancel the CommonDialog it receives.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.widget.CommonDialog
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object CancelDialogAction : Function1<CommonDialog, Unit> {
    override fun invoke(dialog: CommonDialog) {
        dialog.cancel()
    }
}
