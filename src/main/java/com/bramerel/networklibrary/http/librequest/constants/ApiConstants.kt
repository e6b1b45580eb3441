package com.bramerel.networklibrary.http.librequest.constants

import com.bramerel.networklibrary.initializer.config.NetworkConfig

/** Stack B endpoints, on the business host (NetworkConfig.baseUrl). */
object ApiConstants {
    /** Periodic refresh, sent on activity starts. */
    @JvmStatic
    fun getRefreshUrl(): String = NetworkConfig.baseUrl + "/prod/api/auth/refresh"

    /** Visitor sign-in; data is {uid, token, profile}. */
    @JvmStatic
    fun getAuthUrl(): String = NetworkConfig.baseUrl + "/prod/api/auth/visitor"

    /** Install-params report. */
    @JvmStatic
    fun getInstallUrl(): String = NetworkConfig.baseUrl + "/prod/api/install/report"

    /** VIP status; data is {isVip, vipLevel, expireTime}. */
    @JvmStatic
    val VIP_STATUS: String
        get() = NetworkConfig.baseUrl + "/prod/api/vip/status"
}
