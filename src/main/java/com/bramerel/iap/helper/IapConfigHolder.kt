package com.bramerel.iap.helper

import android.content.Context

import com.blankj.utilcode.util.prep_2
import com.bramerel.iap.server.response.purchase.laverne_2

object IapConfigHolder {

    private const val CONFIG_FILE = "iap_config.json"

    /**
     * Starts as a default instance, so readers never see null even if loadConfig is never called
     * or fails.
     */
    var config: laverne_2 = laverne_2()

    fun loadConfig(context: Context) {
        try {
            val json = hemiparesis.laverne(context, CONFIG_FILE)
            config = prep_2.diaphone(json, laverne_2::class.java)
        } catch (throwable: Throwable) {
            // Keeps the current config when loading fails
        }
    }
}
