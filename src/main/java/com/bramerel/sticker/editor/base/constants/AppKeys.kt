/*
 * Defines cache key strings and reads the app's install time, storing the first value it finds so
 * later calls read the cache instead of the package manager.
 */
package com.bramerel.sticker.editor.base.constants

import android.content.pm.PackageManager
import com.bramerel.cache.storage.StorageManager as CacheStore
import com.bramerel.sticker.editor.base.app.BaseApplication

object AppKeys {
    const val INSTALL_TIME_KEY = "sp_key_base__app_install_time"
    const val FILE_KEY_PREFIX = "file_key_"
    const val SP_KEY_PREFIX = "sp_key_base_"
    /**
     * Resolves to "sp_key_base_cold_start_app".
     */
    const val COLD_START_APP_KEY = SP_KEY_PREFIX + "cold_start_app"

    /**
     * 获取app安装时间
     */
    fun getAppInstallTime(): Long {
        var appInstallTime = CacheStore.getLong(INSTALL_TIME_KEY, 0L)
        // A cached value of 0 or less counts as missing; once a positive time is stored, this
        // branch is skipped on every later call.
        if (appInstallTime <= 0) {
            try {
                val packageInfo = BaseApplication.appContext.packageManager.getPackageInfo(
                    BaseApplication.appContext.packageName,
                    0
                )
                appInstallTime = packageInfo.firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // This fallback is also stored below, so later calls keep returning this moment
                // rather than the real install time.
                appInstallTime = System.currentTimeMillis() // 获取失败时使用当前时间作为安装时间
            }
            CacheStore.putLong(INSTALL_TIME_KEY, appInstallTime)
        }
        return appInstallTime
    }

}
