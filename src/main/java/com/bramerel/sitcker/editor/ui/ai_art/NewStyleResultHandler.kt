/*
 * Handles the new-style dialog's fragment result. It records the entrance, then starts the
 * template-based generation either directly or behind an ad. The (String, Bundle) signature
 * matches a fragment result listener. The request key is not read.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.os.Bundle
import com.bramerel.sitcker.editor.ui.ai_art.dialog.CreateNewStyleDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.utils.AdUtils
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EntranceReporter

class NewStyleResultHandler(
    private val activity: AiArtResultActivity,
    private val template: AiArtTemplateResponse
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val result = CreateNewStyleDialog.resultOf(bundle)
        EntranceReporter.report(Entrance.StyleTpl)
        
        val action = NewStyleFunction(activity, template)
        
        // When an ad is required, the request is reported and generation runs from the ad-result
        // callback. Otherwise it runs immediately.
        if (result.shouldShowAd()) {
            EntranceReporter.reportAdRequest()
            AdUtils.showAd(
                activity, 
                "ad_scenes_art_create_newstyle", 
                NoOpCallback, 
                AdResultCallback(action)
            )
        } else {
            action()
        }
    }
}
