/*
 * Stateless singleton function that builds an AiArtLoadingDialog through newInstance each time it
 * is invoked.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog

internal object LoadingDialogFactory : () -> AiArtLoadingDialog {
    override fun invoke(): AiArtLoadingDialog {
        return AiArtLoadingDialog.newInstance()
    }
}
