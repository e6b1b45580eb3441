/*
 * Saves the current AI photo result into the AI photo work folder while a save-success animation
 * plays, then follows up with a one-time share dialog and a rating or review prompt. The work runs
 * in the activity's lifecycle scope, and the returned Job lets a caller track or cancel it.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bramerel.cache.storage.StorageManager as Storage
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.utils.ReviewHelper as FeedbackHelper
import com.bramerel.sitcker.editor.utils.WorkFolders as FileDirUtils
import com.bramerel.sitcker.editor.utils.RateManager as RateUsHelper
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SaveFunLauncher(private val activity: AiPhotoResultActivity) : () -> Job {
    override fun invoke(): Job {
        return activity.lifecycleScope.launch {
            val pair = activity.aiArtResultViewModel.current.value ?: return@launch
            activity.binding.saveSuccessContainer.run {
                root.visibility = View.VISIBLE
                lottie.playAnimation()
            }
            val uri = activity.aiArtResultViewModel.saveImage2Gallery(
                true,
                pair.url,
                pair.watermark,
                desSaveFile = FileDirUtils.dirFor(FileDirUtils.AI_PHOTO)
            )
            // The overlay stays up for a fixed 2000 ms after saving ends, even when the save
            // failed.
            delay(2000)
            activity.binding.saveSuccessContainer.root.visibility = View.GONE
            if (uri == null) {
                return@launch
            }
            // The flag defaults to true and is cleared before the dialog is shown, so the share
            // dialog appears only on the first successful save.
            if (Storage.getBoolean("sp_key_first_save_ai_photo", true)) {
                Storage.put(
                    "sp_key_first_save_ai_photo",
                    false,
                    null
                )
                val imageSize = ImageUtils.getImageSize(uri)
                val sizeStr = "${imageSize.width}x${imageSize.height}"
                ShareDialog(
                    activity,
                    uri,
                    sizeStr,
                    true,
                    true,
                    true
                ).show()
            }
            // Posted 500 ms later on the root view, after any share dialog has been shown.
            activity.binding.root.postDelayed(
                { showRateOrFeedback(activity) }, 500L
            )

        }
    }


    /**
     * With ads enabled, each call records an AI result and shows RateUsDialog only when
     * RateUsHelper reports it is due; otherwise it asks FeedbackHelper for a review directly.
     */
    private fun showRateOrFeedback(activity: AiPhotoResultActivity) {
        if (AdShowManager.isAdsEnabled) {
            RateUsHelper.recordAiResult()
            if (RateUsHelper.isAiResultDue()) {
                RateUsDialog(activity).show()
            }
        } else {
            FeedbackHelper.requestReview(activity)
        }
    }

}
