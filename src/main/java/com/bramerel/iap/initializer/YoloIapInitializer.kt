/*
 * AndroidX App Startup initializer that sets up StorageManager and then starts IapManager with the
 * build's DEBUG flag. It returns true whatever path it takes.
 */
package com.bramerel.iap.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.bramerel.cache.storage.StorageManager
import com.bramerel.iap.BuildConfig
import com.bramerel.iap.IapManager

class YoloIapInitializer : Initializer<Boolean> {

    /**
     * An empty list lets App Startup run this initializer without waiting on any other.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
        return mutableListOf()
    }

    override fun create(context: Context): Boolean {
        // 初始化
        StorageManager.initialize(context)

        // IapManager.init is skipped when the context is not an Application.
        if (context is Application) {
            IapManager.init(context, BuildConfig.DEBUG)
        }

        return true
    }

}
