package com.bramerel.iap.server.response.purchase

/**
 * Settings of the IAP module read from the asset iap_config.json. enabled turns on the AppsFlyer
 * purchase connector.
 */
class IapSettings {
    var enabled: Boolean = false

    fun isEnabled(): Boolean = enabled
}
