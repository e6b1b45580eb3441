/*
 * Reads install data from cache storage on first need and keeps it in companion fields for later
 * calls.
 */
package com.bramerel.networklibrary.common.util

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.networklibrary.common.model.HttpInstallInfoBean

class InstallInfoManager {
    companion object INSTANCE {
        private var installInfo: HttpInstallInfoBean? = null
        private var utmSource = ""

        fun getUtmSource(): String {
            // An empty value doubles as not loaded, so a stored empty value is read again on each
            // call.
            if (utmSource.isEmpty()) {
                utmSource = CacheStorage.getString("file_key_install_gp_referrer_utm_source","")
            }
            return utmSource
        }
        fun getInstallInfo() : HttpInstallInfoBean? {
            // Also reloads when the held bean's utmSource is empty.
            if (installInfo?.utmSource.isNullOrEmpty()) {
                installInfo = CacheStorage.getObject("file_key_install_info", null, HttpInstallInfoBean::class.java)
            }
            return installInfo
        }
    }
}
