package com.bramerel.sitcker.editor.ui.oldage

import androidx.fragment.app.setFragmentResultListener
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerResult
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.ReportHelper

internal suspend fun startEnhancerTask(
    activity: OldAgeResultActivity,
    url: String,
    result: EnhancerResult
) {
    activity.run {
        loadingDialogOf().run {
            show(supportFragmentManager, null)
            // The request key must match the key the dialog posts its result under. A dismissing
            // result resets the activity's view model.
            setFragmentResultListener("AiArtLoadingDialog") { _, bundle ->
                val res = AiArtLoadingDialog.fromBundle(bundle)
                if (res.shouldDismiss) {
                    viewModelOf().reset()
                }
            }
        }
        // The entrance is reported only for the old-age source, before the task starts.
        if (sourceOf() == Source.OLD_AGE) {
            ReportHelper.reportEntrance(Entrance.AgeChange)
        }
        viewModelOf().startTask(url, result.taskId, result.prompt)
    }
}
