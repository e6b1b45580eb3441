package com.bramerel.networklibrary.http.librequest.constants

import com.bramerel.networklibrary.initializer.config.NetworkConfig

/** Signing keys of stack B: the HMAC key of the host's config. */
object SignKeys {
    @JvmStatic
    fun getPrimarySignKey(): String = NetworkConfig.getPrimaryApi().hmacMd5Key()

    @JvmStatic
    fun getDefaultSignKey(): String = NetworkConfig.getDefaultApi().hmacMd5Key()
}
