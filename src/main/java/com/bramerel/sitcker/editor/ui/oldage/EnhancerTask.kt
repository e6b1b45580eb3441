/*
 * Starts an HD enhancement job from the old-age result screen. The loading dialog is shown first,
 * then a listener on it cancels the job if the dialog reports a cancel. The entrance is reported
 * only for the OLD_AGE source. Finally the URL, multiple and kind go to sdTaskViewModel.hdTask.
 */
package com.bramerel.sitcker.editor.ui.oldage

import androidx.fragment.app.setFragmentResultListener
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerResult
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportHelper

internal suspend fun startEnhancerTask(
    activity: OldAgeResultActivity,
    url: String,
    result: EnhancerResult
) {
    activity.run {
        loadingDialog.run {
            showSafely(supportFragmentManager, null)
            setFragmentResultListener("AiArtLoadingDialog") { _, bundle ->
                val res = AiArtLoadingDialog.parseResult(bundle)
                // Results without the cancel flag are ignored here, so the task keeps running.
                if (res.cancel) {
                    sdTaskViewModel.cancel()
                }
            }
        }
        if (source == Source.OLD_AGE) {
            ReportHelper.reportEntrance(Entrance.AgeChange)
        }
        sdTaskViewModel.hdTask(url, result.hdMultiple, result.kind)
    }
}
