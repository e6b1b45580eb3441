/*
 * Handles the recreate dialog's result by submitting a new-style task for the activity's image and
 * the current item, which may be null. When the result needs an ad, it reports first and shows a
 * rewarded ad instead.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.os.Bundle
import com.bramerel.sitcker.editor.ui.ai_art.dialog.RecreateDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtItem
import com.bramerel.sitcker.editor.utils.RewardAdUtils
import com.bramerel.sticker.editor.base.report.ReportManager

internal class RecreateResultCallback(
    private val activity: AiArtResultActivity,
    private val curr: AiArtItem?
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, data: Bundle) {
        val res = RecreateDialog.parseResult(data)
        // Held as a lambda so one submission serves both the ad path and the direct path.
        val action = { activity.model.submitNewStyle(activity.imagePath, curr) }
        if (res.needsAd) {
            ReportManager.report()
            // The submission is handed to RecreateGrantedCallback rather than run here.
            RewardAdUtils.showRewardAd(
                activity,
                "ad_scenes_art_recreate",
                RecreateDeniedCallback,
                RecreateGrantedCallback(action)
            )
        } else {
            action.invoke()
        }
    }
}
