/*
 * A deprecated static holder that fills host URLs, the HMAC key and x-token values from
 * HttpConfigManager whenever update is called. It stores only the two raw-resource integers taken
 * from the caller's arguments.
 */
package com.bramerel.networklibrary.http.core

import androidx.annotation.RawRes

import com.bramerel.networklibrary.initializer.config.HttpConfigManager as NetworkConfig

@Deprecated("不再维护，不要调用")
object CommonRequestParams {
    /**
     * Reading any lateinit String here before the first update call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authorizationHmacMd5Key: String
        private set
    lateinit var commonHost: String
        private set
    lateinit var xToken: String
        private set

    @RawRes
    var businessOption: Int = 0
        private set

    lateinit var businessHost: String
        private set

    @RawRes
    var commonOption: Int = 0
        private set

    lateinit var commonXToken: String
        private set

    /** 字符串参数不使用，均改从全局配置读取；只保存两个整型参数。 */
    fun update(
        authorizationHmacMd5Key: String,
        businessHost: String,
        xToken: String,
        @RawRes businessOption: Int,
        commonHost: String,
        commonXToken: String,
        @RawRes commonOption: Int,
    ) {
        // Each call re-reads the global config, so values reflect the configuration at the time of
        // the latest update.
        val config = NetworkConfig

        this.authorizationHmacMd5Key = config.businessConfig().hmacMd5Key()
        this.businessHost = config.businessHostUrl()
        this.xToken = config.businessConfig().headerXToken()
        this.businessOption = businessOption
        this.commonHost = config.commonHostUrl()
        this.commonXToken = config.businessConfig().headerXToken()
        this.commonOption = commonOption
    }
}
