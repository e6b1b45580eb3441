package com.bramerel.networklibrary.http.base.api

import retrofit2.Retrofit

/** Retrofit builders (converter and call adapter set) by config key, put by the initializer. */
object ApiManager {
    private val builders = mutableMapOf<String, Retrofit.Builder>()

    @Synchronized
    fun put(key: String, builder: Retrofit.Builder) {
        builders[key] = builder
    }

    @Synchronized
    fun get(key: String): Retrofit.Builder =
        checkNotNull(builders[key]) { "no Retrofit builder for $key: YoloRepositoryHttpInitializer has not run" }
}
