package com.bramerel.networklibrary.http.base

import okhttp3.OkHttpClient

/**
 * One Retrofit host setup of stack A: the key of its Retrofit builder in ApiManager, its base URL
 * and its OkHttp client.
 */
interface HttpServiceConfig {
    /** Key of the Retrofit builder put by YoloRepositoryHttpInitializer. */
    val key: String

    /** Base URL of the services of [cls]. */
    fun baseUrl(cls: Class<*>): String

    /** The OkHttp client builder (timeouts, interceptors). */
    fun clientBuilder(): OkHttpClient.Builder

    /** A service of [c] on this host, or on [baseUrl] when one is given. */
    fun <T> create(c: Class<T>, vararg baseUrl: String?): T =
        RetrofitClient.retrofit(this, baseUrl.firstOrNull() ?: baseUrl(c)).create(c)
}
