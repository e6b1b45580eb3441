package com.bramerel.networklibrary.http.base

import retrofit2.Retrofit

/** Retrofit instances of stack A, one config object per config class. */
object RetrofitClient {
    private val configs = mutableMapOf<Class<out HttpServiceConfig>, HttpServiceConfig>()

    /** Retrofit of the config class [configClass] on its own base URL. */
    @JvmStatic
    fun getRetrofit(configClass: Class<out HttpServiceConfig>): Retrofit {
        val config = synchronized(configs) {
            configs.getOrPut(configClass) { configClass.getDeclaredConstructor().newInstance() }
        }
        return retrofit(config, config.baseUrl(configClass))
    }

    /** Retrofit of [config] on [baseUrl] (a "/" is added where missing). */
    fun retrofit(config: HttpServiceConfig, baseUrl: String): Retrofit =
        com.bramerel.networklibrary.http.base.api.ApiManager.get(config.key).let { builder ->
            synchronized(builder) {
                builder
                    .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                    .client(config.clientBuilder().build())
                    .build()
            }
        }
}
