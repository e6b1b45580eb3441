/*
 * Starts the ad SDK: it turns on SDK debug mode and logging for debug builds, then passes the
 * channel, app key, version code, both API hosts and a raw resource to the SDK's init.
 */
package com.bramerel.sitcker.editor.ad

import android.content.Context

import com.blankj.utilcode.util.AppUtils
import com.bramerel.editor.AdSdk as EditorSdk
import com.bramerel.editor.AppConstants
import com.bramerel.editor.util.LogUtil
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.R

object AdConfigInit {
    @JvmStatic
    fun initAd(context: Context?) {
        // A null context makes the whole call a no-op, so the SDK stays uninitialised.
        if (context == null) {
            return
        }
        // Debug and logging are set before init; the app key is passed to init itself.
        EditorSdk.setDebugMode(AppUtils.isAppDebug())
        LogUtil.setDebug(AppUtils.isAppDebug())

        EditorSdk.init(
            context,
            AppConstants.CHANNEL,
            NetworkConfig.getPrimaryApi().getAppKey(),
            AppUtils.getAppVersionCode(),
            AppUtils.isAppDebug(),
            NetworkConfig.baseUrl,
            NetworkConfig.getDefaultApi().hostUrl(),
            R.raw.photo_editor_common
        )
    }
}
