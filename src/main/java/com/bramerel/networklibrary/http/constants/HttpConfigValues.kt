package com.bramerel.networklibrary.http.constants

import com.bramerel.networklibrary.initializer.config.HttpConfigManager as NetworkConfig

/**
 * HTTP 基础配置取值入口。
 */
internal object HttpConfigValues {

    /**
     * 返回配置中的 key 值。
     */
    fun httpKey(): String = HttpLogPatterns.businessHttpKey

    /**
     * 返回配置中的 tag 值。
     */
    fun httpTag(): String = NetworkConfig.commonHostUrl()
}
