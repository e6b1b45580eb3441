/*
 * Opens a PhotoDialog for the result path, without a tag.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.views.dialog.PhotoDialog

internal suspend fun CanvasResultActivity.showPhotoDialog() {
    PhotoDialog.newInstance(getResultPath())
        .show(supportFragmentManager, null)
}
