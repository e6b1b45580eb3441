package com.bramerel.networklibrary.initializer.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.bramerel.networklibrary.common.model.HttpConfigModel

/**
 * Where the app's backend is. The system property [BACKEND_URL_PROPERTY] (for example
 * `-Dbackend.url=http://127.0.0.1:8310`), when set, replaces every host; otherwise the hosts come
 * from http_yolo_config.json through [HttpConfigManager].
 */
@SuppressLint("StaticFieldLeak")
object NetworkConfig {
    const val BACKEND_URL_PROPERTY = "backend.url"

    /** The application context stack B works with; set by [create]. */
    @JvmField
    var appContext: Context? = null

    /** Called by the Application before any request. */
    @JvmStatic
    fun create(application: Application): NetworkConfig {
        appContext = application
        HttpConfigManager.setup(application)
        return this
    }

    /** The backend.url setting without a trailing "/", or null when it is not set. */
    @JvmStatic
    fun backendUrl(): String? =
        System.getProperty(BACKEND_URL_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** The business host: stack B, the app's Retrofit client and the ad SDK server. */
    @JvmStatic
    val baseUrl: String
        get() = HttpConfigManager.businessHostUrl()

    /** The common host. */
    @JvmStatic
    val commonUrl: String
        get() = HttpConfigManager.commonHostUrl()

    /** Config of stack B's primary (business) path. */
    @JvmStatic
    fun getPrimaryApi(): HttpConfigModel = HttpConfigManager.businessConfig()

    /** Config of stack B's default (common) path. */
    @JvmStatic
    fun getDefaultApi(): HttpConfigModel = HttpConfigManager.commonConfig()
}
