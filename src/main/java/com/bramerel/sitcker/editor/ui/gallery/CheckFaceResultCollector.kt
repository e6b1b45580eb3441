/*
 * Collects face-check results: each value first closes the loading dialog, then true runs pass and
 * false shows the no-face dialog.
 */
package com.bramerel.sitcker.editor.ui.gallery

import kotlinx.coroutines.flow.FlowCollector

internal class CheckFaceResultCollector(
    private val activity: GalleryActivity,
    private val pass: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.loadingDialog.dismiss()
        if (value) pass() else activity.noFaceFoundDialog.show()
    }
}
