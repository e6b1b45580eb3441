/*
 * A dialog callback for leaving the result screen. It cancels the dialog, calls cancel on the task
 * view model, starts MainActivity and logs an analytics event.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import android.content.Intent
import com.bramerel.editor.ad.report.FirebaseReporter as Analytics
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

class ExitToMainAction(private val activity: AiBabyResultActivity) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.cancel()
        activity.taskViewModel.cancel()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        Analytics.logEvent(activity, "ad_scenes_ai_result_back", null)
    }
}
