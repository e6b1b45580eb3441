/*
 * Dialog action that does nothing, used as the dismiss handler.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import com.bramerel.sitcker.editor.widget.CommonDialog

object NoOpAction : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {}
}
