package com.bramerel.base.utils

import android.content.Context
import com.bramerel.referrerlibrary.ReferrerInitializer
import java.util.Properties

/**
 * Loads the referrer settings from the asset yolo_referrer.properties; a missing asset or key
 * reads as empty.
 */
object AppConfigLoader {

    class ReferrerProperties(private val properties: Properties) {
        fun appsFlyerKey(): String = properties.getProperty("appsFlyerKey", "").trim()
    }

    @JvmStatic
    fun loadConfig(context: Context): ReferrerProperties {
        val properties = Properties()
        ConfigFileReader().read(context, ReferrerInitializer.referrerPropertiesFile)?.let {
            properties.load(it.reader())
        }
        return ReferrerProperties(properties)
    }
}
