/*
 * Saves the current AI art result to the gallery with a success animation, then follows up once.
 * Invoking it launches the work in the activity's lifecycle scope and returns that Job. Only on
 * the first successful save, a share dialog is shown. About half a second later, either a rate-us
 * prompt or an interstitial ad follows, depending on whether ads are disabled.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bramerel.cache.storage.StorageManager as KeyValueStorage
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.utils.InterstitialAdHelper
import com.bramerel.sitcker.editor.utils.RateUsHelper
import com.bramerel.sitcker.editor.utils.StorageUtils
import com.bramerel.sitcker.editor.utils.UserUtils
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sticker.editor.base.utils.ImageInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveFunAction(private val activity: AiArtResultActivity): ()->Job {

    override fun invoke() = activity.lifecycleScope.launch {
        val item = AiArtResultActivity.aiArtViewModel(activity)
            .styleLiveData().value ?: return@launch
        // show save success
        val successLottie = activity.binding.saveSuccessContainer.successAnimation
        activity.binding.saveSuccessContainer.root.visibility = View.VISIBLE
        successLottie.playAnimation()
        val file = AiArtResultActivity.aiArtViewModel(activity)
            .saveImage2Gallery(
                UserUtils.isVip(),
                item.prompt,
                item.isPremium,
                file = StorageUtils.fileFor("artStyle")
            )
        // The overlay is hidden 2000 ms after the save returns, so it stays up for the save time
        // plus two seconds.
        delay(2000)
        activity.binding.saveSuccessContainer.root.visibility = View.GONE

        if (file == null) return@launch
        // The flag defaults to true, so the first save sees true. It is cleared before the dialog
        // opens, so later saves skip it. The label is built from the image size, e.g. 1024 by 768
        // gives "1024x768".
        if (KeyValueStorage.getBoolean(
                "sp_key_first_save_ai_art", true)) {
            KeyValueStorage.putBoolean("sp_key_first_save_ai_art", false, null)

            val info = ImageInfo.sizeOf(file)
            ShareDialog(
                activity, file,
                "${info.width}x${info.height}",
                isVipUser = true,
                showVideoEdit = true,
                showHairText = true,
            ).show()
        }
        // Runs after a 500 ms delay through the root view, not the coroutine. A failed save
        // returns earlier and never reaches it.
        activity.binding.root.postDelayed({
            afterSave(activity)
        }, 500)
    }
    private fun afterSave(activity: AiArtResultActivity) {
        // The rate-us prompt is shown only while ads are disabled. Otherwise an interstitial is
        // shown instead.
        if (AdShowManager.isAdDisabled()) {
            // This is recorded on every save while ads are disabled, before the check and whether
            // or not the dialog then appears.
            RateUsHelper.recordShown()
            if (RateUsHelper.shouldShowRateUs()) {
                RateUsDialog(activity).show()
            }
        } else {
            InterstitialAdHelper.show(activity)
        }
    }
}
