package com.bramerel.sticker.editor.base.cloud

import com.blankj.utilcode.util.NetworkUtils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.networklibrary.http.librequest.BaseRequest
import com.bramerel.networklibrary.http.librequest.HttpRequester as HttpManager
import com.bramerel.networklibrary.initializer.config.NetworkConfig as ConfigHolder

/**
 * The app's cloud config: the server's upgrade config. The last one received is kept in storage;
 * the first getInstance of a process asks the server for a fresh one, which later reads see.
 */
class CloudManager private constructor() {

    /** The stored upgrade config; throws when none has been received yet. */
    val upgradeResponse: UpgradeResponse
        get() = CacheStorage.get<UpgradeResponse?>(KEY_UPGRADE, null, UpgradeResponse::class.java)
            ?: throw IllegalStateException("no upgrade config received yet")

    /** Asks the server for the upgrade config and stores a successful answer. */
    fun refreshUpgradeConfig() {
        if (!NetworkUtils.isConnected()) return
        val url = "${ConfigHolder.baseUrl}/prod/api/upgrade/cfg"
        HttpManager.getInstance().postJson<UpgradeResponse>(url, BaseRequest(), UpgradeResponse::class.java) { response ->
            val config = response.data
            if (response.code == 0 && config != null) {
                CacheStorage.put(KEY_UPGRADE, config)
            }
        }
    }

    companion object {
        private const val KEY_UPGRADE = "sp_key_cloud_upgrade_config"

        @Volatile
        private var instance: CloudManager? = null

        @JvmStatic
        fun getInstance(): CloudManager = instance ?: synchronized(this) {
            instance ?: CloudManager().also {
                instance = it
                it.refreshUpgradeConfig()
            }
        }
    }
}
