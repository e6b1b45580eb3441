/*
 * Handles the enhancer dialog's fragment result: it parses the chosen style and prompt, then,
 * inside the activity's lifecycle coroutine scope, shows the shared loading dialog, watches it for
 * cancellation, records the PicHd entrance and submits the enhance task for the activity's image.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.ReportManager
import kotlinx.coroutines.launch

internal class EnhanceResultCallback(
    private val activity: AiArtResultActivity
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, data: Bundle) {
        val res = EnhancerDialog.parseResult(data)
        activity.lifecycleScope.launch {
            activity.loadingDialog.show(activity.supportFragmentManager, null)
            // The inner data shadows the enhancer bundle, so parseResult reads the loading
            // dialog's result; only a cancelled result calls cancelTask, and any other is ignored.
            activity.loadingDialog.setFragmentResultListener("AiArtLoadingDialog") { _, data ->
                if (AiArtLoadingDialog.parseResult(data).cancelled) {
                    activity.model.cancelTask()
                }
            }
            ReportManager.reportEntrance(Entrance.PicHd)
            activity.model.submitEnhance(
                activity.imagePath,
                res.styleId,
                res.prompt
            )
        }
    }
}
