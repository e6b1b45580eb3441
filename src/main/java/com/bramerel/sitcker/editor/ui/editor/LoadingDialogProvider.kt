/*
 * Wraps AiArtLoadingDialog.newInstance as a no-argument function, calling it again on every
 * invocation.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog

internal object LoadingDialogProvider : Function0<AiArtLoadingDialog> {
    override fun invoke(): AiArtLoadingDialog {
        return AiArtLoadingDialog.newInstance()
    }
}
