package com.bramerel.networklibrary.http.intercept

import okhttp3.OkHttpClient

/** Holds the Application's interceptors and adds them to stack A's client. */
object InterceptorManager {
    private val interceptors = mutableListOf<HttpInterceptor>()

    @Synchronized
    fun register(list: List<HttpInterceptor>) {
        interceptors.addAll(list)
    }

    /** Adds the registered interceptors to [builder] and returns it. */
    @Synchronized
    fun applyTo(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        interceptors.forEach { builder.addInterceptor(it) }
        return builder
    }
}
