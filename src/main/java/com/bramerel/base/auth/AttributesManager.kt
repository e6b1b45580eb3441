package com.bramerel.base.auth

import android.content.Context
import attributes.UserAttributesConfig
import com.google.firebase.analytics.FirebaseAnalytics

/** Sets the configured user attributes as Firebase Analytics user properties. */
object AttributesManager {
    @JvmStatic
    fun setAttributes(context: Context, config: UserAttributesConfig) {
        val analytics = FirebaseAnalytics.getInstance(context)
        config.attributes?.forEach { (name, value) -> analytics.setUserProperty(name, value) }
    }
}
