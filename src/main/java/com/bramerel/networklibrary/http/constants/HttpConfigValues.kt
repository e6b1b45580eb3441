package com.bramerel.networklibrary.http.constants

import com.bramerel.networklibrary.initializer.config.laverne_2 as NetworkConfig

/**
 * HTTP 基础配置取值入口。
 */
internal object HttpConfigValues {

    /**
     * 返回配置中的 key 值。
     */
    fun httpKey(): String = NetworkConfig.homeochromatic()

    /**
     * 返回配置中的 tag 值。
     */
    fun httpTag(): String = NetworkConfig.fentelio()
}
