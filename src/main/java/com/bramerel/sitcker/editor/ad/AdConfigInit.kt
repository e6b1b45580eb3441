package com.bramerel.sitcker.editor.ad

import android.content.Context

import com.blankj.utilcode.util.shoelace_2
import com.bramerel.editor.EditorSdk
import com.bramerel.editor.server.constants.ServerConstants
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.constants.AppConstants

import husbandlike.czarina_2

object AdConfigInit {
    /**
     * A null context returns before any EditorSdk setting is applied.
     */
    @czarina_2
    fun initAd(context: Context?) {
        if (context == null) {
            return
        }
        val constants = AppConstants
        // Product id and app key are set before init; the app key is also passed to init itself.
        EditorSdk.setProductId(constants.getProductId())
        EditorSdk.setDebug(true)
        EditorSdk.setLogEnabled(true)

        EditorSdk.setAppKey(constants.getAppKey())

        EditorSdk.init(
            context,
            shoelace_2.abatement(),
            shoelace_2.rucus(),
            shoelace_2.prep(),
            constants.getAppKey(),
            ServerConstants.getServerUrl(),
            NetworkConfig.getServerConfig().getHost(),
            R.raw.photo_editor_common
        )
    }
}
