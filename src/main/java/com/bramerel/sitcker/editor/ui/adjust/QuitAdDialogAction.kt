/*
 * Quit callback for the adjust screen: it shows an interstitial when ads are enabled, then cancels
 * the dialog and ends the screen through AdjustActivity.finishAdjust.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.handler.handler.InterstitialAdLoader as AdTracker
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

internal class QuitAdDialogAction(
    private val activity: AdjustActivity,
) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        // With ads off, the ad step is skipped, but the dialog still closes and the screen still
        // finishes.
        if (AdShowManager.isAdsEnabled) {
            AdTracker.showInterstitial(
                activity,
                "ad_scenes_quit_adjust_page",
                null
            )
        }
        dialog.cancel()
        AdjustActivity.finishAdjust(activity)
    }
}
