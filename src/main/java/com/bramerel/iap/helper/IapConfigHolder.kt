/*
 * Holds in-app purchase settings, starting from a default IapSettings and replaced by loadConfig
 * with the Gson-parsed contents of iap_config.json. Any read or parse error leaves the previous
 * value in place.
 */
package com.bramerel.iap.helper

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.bramerel.cache.storage.storage.file.DiskFileUtils
import com.bramerel.iap.server.response.purchase.IapSettings as laverne_2

object IapConfigHolder {

    private const val CONFIG_FILE = "iap_config.json"

    /**
     * Readable before loadConfig runs, returning the default-constructed settings.
     */
    var config: laverne_2 = laverne_2()

    fun loadConfig(context: Context) {
        try {
            val json = DiskFileUtils.readAssetAsString(context, CONFIG_FILE)
            config = GsonUtils.fromJson(json, laverne_2::class.java)
        } catch (throwable: Throwable) {
            // Keeps the current config when loading fails
        }
    }
}
