/*
 * Starts an HD enhancement once the enhancer dialog reports its choice. The multiple and kind are
 * read from the bundle, then a coroutine in the activity's lifecycle scope shows the shared
 * loading dialog, reports the PicHd entrance and asks the task view model to run the HD task on
 * the activity's path.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerResult
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportManager
import kotlinx.coroutines.launch

internal class EnhancerResultListener(private val activity: CanvasResultActivity) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val result: EnhancerResult = EnhancerDialog.fromBundle(bundle)
        activity.lifecycleScope.launch {
            activity.loadingDialog.also {
                it.show(activity.supportFragmentManager, null)
                // The listener is attached before the task starts, so a cancel result from the
                // loading dialog stops the running task.
                it.setFragmentResultListener("AiArtLoadingDialog") { _, bundle ->
                    val r = AiArtLoadingDialog.parseResult(bundle)
                    if (r.isCancelled()) {
                        activity.sdTaskViewModel.cancel()
                    }
                }
            }
            ReportManager.reportEntrance(Entrance.PicHd)
            activity.sdTaskViewModel.hdTask(
                activity.path,
                result.hdMultiple,
                result.kind
            )
        }
    }
}
