package com.bramerel.sitcker.editor.helper

import android.app.Activity
import android.content.Context
import com.bramerel.handler.handler.InterstitialAdLoader
import com.bramerel.sitcker.editor.ad.AdConfigInit
import com.bramerel.sticker.editor.base.constants.AdSceneKeys

/**
 * The editor ad SDK as the Application drives it: started once, and on each return to the front
 * it loads the interstitial that the hot-start page (HotAppActivity) waits for.
 */
object EditorHelper {
    fun initialize(context: Context) = AdConfigInit.initAd(context)

    fun bindActivity(activity: Activity) =
        InterstitialAdLoader.preloadForPlacement(activity.applicationContext, AdSceneKeys.AdSceneIds.HOT_START_APP)
}
