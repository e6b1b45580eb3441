/*
 * Sets up install-referrer tracking. It loads app properties, requires a non-empty AppsFlyer key,
 * applies user attribute settings if a JSON file provides them, and then starts install tracking
 * with that key.
 */
package com.bramerel.referrerlibrary

import android.content.Context
import attributes.UserAttributesConfig
import com.blankj.utilcode.util.GsonUtils
import com.bramerel.base.auth.AttributesManager
import com.bramerel.base.installl.InstallReferrerManager as AppsFlyerInstaller
import com.bramerel.base.utils.AppConfigLoader
import com.bramerel.base.utils.ConfigFileReader

class ReferrerInitializer {

    fun setup(context: Context) {
        val referrerProperties = AppConfigLoader.loadConfig(context)
        // Throws before any file is read or tracking is started, so nothing is initialized without
        // a key.
        if (referrerProperties.appsFlyerKey().isEmpty()) {
            throw IllegalStateException("未配置 appsflyerKey")
        }

        val reader = ConfigFileReader()
        val userAttributesConfigJson = reader.read(context, userAttributeConfigFile)
        // Null or empty JSON skips the attribute setup, but tracking still starts.
        if (!userAttributesConfigJson.isNullOrEmpty()) {
            val userAttributesConfig =
                GsonUtils.fromJson<UserAttributesConfig>(
                    userAttributesConfigJson,
                    UserAttributesConfig::class.java
                )
            AttributesManager.setAttributes(context, userAttributesConfig)
        }
        AppsFlyerInstaller.initInstallTracking(context, referrerProperties.appsFlyerKey())
    }

    companion object {
        /**
         * Not read within this class; AppConfigLoader is called with only the context.
         */
        const val referrerPropertiesFile = "yolo_referrer.properties"
        const val userAttributeConfigFile = "user_attribute_config.json"
    }
}
