/*
 * Handles the result of the new-style dialog by starting new-style generation for the given
 * template, showing the shared loading dialog and letting a cancel from that dialog cancel the
 * fcsTaskViewModel task. When the parsed option asks for an ad, a watch-ad click is reported first
 * and the work runs only through the second callback passed to the reward-ad helper.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_photo.dialog.CreateNewAIPhotoDialog
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sticker.editor.base.report.EventReporter as Reporter
import com.bramerel.sticker.editor.base.report.Entrance
import kotlinx.coroutines.launch

internal class NewStyleResultListener(
    private val activity: AiPhotoResultActivity,
    private val template: Template,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val option = CreateNewAIPhotoDialog.parseResult(bundle)
        val newStyleFun = {
            activity.lifecycleScope.launch {
                apply(activity, template)
            }
            activity.loadingDialog.showSafely(activity.supportFragmentManager, null)
            activity.loadingDialog.setFragmentResultListener("AiArtLoadingDialog") { _, arg ->
                if (AiArtLoadingDialog.parseResult(arg).cancel) {
                    activity.fcsTaskViewModel.cancel()
                }
            }
        }
        if (option.watchAd) {
            Reporter.reportWatchAdClick(Entrance.AIPhoto)
            RewardAdHelper.showRewardAd(
                activity,
                "ad_scenes_aiphoto_create_newstyle",
                {},
                { newStyleFun() }
            )
        } else {
            newStyleFun()
        }
    }
}
