/*
 * Dialog callback that cancels the dialog it receives and then starts MainActivity from the
 * CanvasResultActivity it holds.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.Intent
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

internal class DismissAndOpenMain(
    private val activity: CanvasResultActivity
) : (AppDialog) -> Unit {

    override fun invoke(dialog: AppDialog) {
        dialog.cancel()
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
