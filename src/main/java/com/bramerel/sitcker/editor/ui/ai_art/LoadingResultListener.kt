/*
 * Takes the loading dialog's fragment result, ignores the request key and parses the bundle,
 * cancelling the running task only when the bundle reports cancellation.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.os.Bundle
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog

class LoadingResultListener(private val activity: AiArtResultActivity) : (String, Bundle) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") p1: String,
        p2: Bundle,
    ) {
        val bundle = AiArtLoadingDialog.parseResult(p2)
        if (bundle.cancel) {
            activity.sdTaskViewModel.cancelTask()
        }
    }
}
