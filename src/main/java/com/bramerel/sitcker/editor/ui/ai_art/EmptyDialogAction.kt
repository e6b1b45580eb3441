package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.widget.CommonDialog as shoelace_2
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * This callback ignores the dialog, so it is neither cancelled nor dismissed.
 */
internal object EmptyDialogAction : Function1<shoelace_2, Unit> {
    override fun invoke(it: shoelace_2) {
    }
}
