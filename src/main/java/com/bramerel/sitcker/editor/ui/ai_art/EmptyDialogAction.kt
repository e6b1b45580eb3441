/*
 * No-op dialog callback: invoke ignores the CommonDialog it gets, so nothing is done to the dialog
 * here.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.widget.CommonDialog
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object EmptyDialogAction : Function1<CommonDialog, Unit> {
    override fun invoke(it: CommonDialog) {
    }
}
