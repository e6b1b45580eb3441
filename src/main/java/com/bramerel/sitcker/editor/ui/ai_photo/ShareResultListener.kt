/*
 * Handles the enhancer dialog's result for the image at path by showing the loading dialog,
 * letting a cancel from it cancel the sdTaskViewModel task, reporting the PicHd entrance and
 * starting the HD task.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as Reporter
import kotlinx.coroutines.launch

internal class ShareResultListener(
    private val activity: AiPhotoResultActivity,
    private val path: String,
) : (String, Bundle) -> Unit {


    override fun invoke(key: String, bundle: Bundle) {
        val option = EnhancerDialog.fromBundle(bundle)

        activity.lifecycleScope.launch {
            activity.loadingDialog.showSafely(activity.supportFragmentManager, null)

            activity.loadingDialog.setFragmentResultListener("AiArtLoadingDialog") { _, argBundle ->
                if (AiArtLoadingDialog.parseResult(argBundle).cancel) {
                    activity.sdTaskViewModel.cancel()
                }
            }
            Reporter.reportEntrance(Entrance.PicHd)
            // The hdMultiple and kind values come from the dialog's bundle, which is parsed before
            // the coroutine starts.
            activity.sdTaskViewModel.hdTask(path, option.hdMultiple, option.kind)
        }
    }
}
