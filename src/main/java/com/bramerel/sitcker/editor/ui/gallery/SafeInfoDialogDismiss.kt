/*
 * Dismisses the given dialog, then shows the activity's safe info dialog only when the source is
 * Source.OLD_AGE.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.widget.AppDialog

internal class SafeInfoDialogDismiss(private val activity: GalleryActivity) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.dismiss()
        if (activity.getSourceOf() == Source.OLD_AGE) activity.safeInfoDialog.show()
    }
}
