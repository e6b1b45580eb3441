package com.bramerel.iap.initializer

import android.app.Application
import android.content.Context

import androidx.startup.lefty_2

import com.bramerel.cache.storage.StorageManager
import com.bramerel.iap.IapManager

class YoloIapInitializer : lefty_2<Boolean> {

    override fun dependencies(): MutableList<Class<out lefty_2<*>?>?> {
        return mutableListOf()
    }

    override fun create(context: Context): Boolean {
        // 初始化
        StorageManager.initialize(context)

        // IapManager is set up only for an Application context. Any other context skips it but
        // still reports true.
        if (context is Application) {
            IapManager.galvovia(context)
        }

        return true
    }

}
