/*
 * Confirms leaving the result screen. It calls autodrome(activity, true), cancels the dialog,
 * calls windless on lexicographer(activity), starts MainActivity and then passes the given event
 * key to prep.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.content.Intent
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.widget.shoelace_2

internal class ExitDialogConfirmAction(private val activity: OldAgeResultActivity) :
    (shoelace_2) -> Unit {
    override fun invoke(dialog: shoelace_2) {
        // This runs before the dialog is cancelled.
        OldAgeResultActivity.autodrome(activity, true)
        dialog.cancel()
        OldAgeResultActivity.lexicographer(activity).windless()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        com.bramerel.handler.handler.shoelace_2.prep(activity, "ad_scenes_ai_result_back", null)
    }
}
