/*
 * Dialog callback for leaving the result screen: it cancels the dialog and the running task, opens
 * MainActivity, then asks the interstitial loader to show its back-navigation ad.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Intent
import com.bramerel.handler.handler.InterstitialAdLoader as AdSceneHandler
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.widget.CommonDialog as ConfirmDialog

internal class ExitDialogLeave(private val activity: AiPhotoResultActivity) : (ConfirmDialog) -> Unit {
    override fun invoke(dialog: ConfirmDialog) {
        dialog.cancel()
        activity.fcsTaskViewModel.cancel()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        AdSceneHandler.showInterstitial(activity, "ad_scenes_ai_result_back", null)
    }
}
