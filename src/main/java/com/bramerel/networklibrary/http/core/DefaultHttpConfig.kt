/*
 * Builds a plain OkHttp configuration with fixed timeouts and a logging interceptor that records
 * full bodies. Every service's base URL resolves to the common host. The builder is created on the
 * first clientBuilder call and then cached, so later calls return that same instance, including
 * any changes callers made to it.
 */
package com.bramerel.networklibrary.http.core

import com.bramerel.networklibrary.http.base.HttpServiceConfig
import com.bramerel.networklibrary.http.constants.HttpConfigValues
import com.bramerel.networklibrary.http.constants.HttpLogPatterns

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 默认 HTTP 配置：超时设置与日志拦截器。
 */
class DefaultHttpConfig : HttpServiceConfig {

    override val key: String
        get() = HttpLogPatterns.yoloHttpKey

    /**
     * Timeouts are in milliseconds: 8 s to connect, 30 s to read and write.
     */
    private var connectTimeout = 8_000L
    private var readTimeout = 30_000L
    private var writeTimeout = 30_000L
    /**
     * Because this builder is reused, the logging interceptor is attached only once.
     */
    private var cachedBuilder: OkHttpClient.Builder? = null
    private var client: OkHttpClient? = null

    /**
     * The cls argument is ignored, so every service class gets the same common host URL.
     */
    override fun baseUrl(cls: Class<*>): String = HttpConfigValues.httpTag()

    override fun clientBuilder(): OkHttpClient.Builder {
        return cachedBuilder ?: OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLoggingInterceptor(cyvetia.BufferedHttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            .also { cachedBuilder = it }
    }

    /** 复用接口默认实现。 */
    override fun <T> create(c: Class<T>, vararg baseUrl: String?): T =
        super.create(c, *baseUrl)
}
