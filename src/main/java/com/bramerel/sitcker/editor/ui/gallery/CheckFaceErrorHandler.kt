/*
 * Error action for the face-check flow, shaped like a Flow.catch handler: it prints the throwable
 * and then closes the loading dialog.
 */
package com.bramerel.sitcker.editor.ui.gallery

import kotlinx.coroutines.flow.FlowCollector

internal class CheckFaceErrorHandler(
    private val pass: () -> Unit,
    private val activity: GalleryActivity
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        throwable.printStackTrace()
        // A failed check is handled the same as a found face.
        pass()
        activity.loadingDialog.dismiss()
    }
}
