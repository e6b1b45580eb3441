/*
 * Creates one Retrofit service at object initialization on an OkHttp client with fixed timeouts
 * and retries on connection failure. An interceptor rewrites each request to the current
 * NetworkConfig.baseUrl, so the service never needs rebuilding when that setting changes.
 */
package com.bramerel.sitcker.editor.http

import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.http.api.ApiService as FileServices
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Values are seconds, and these fields sit above service because object properties initialize
     * in declaration order and buildClient reads them while service is being built.
     */
    private var connectTimeout: Long = 10
    private var readTimeout: Long = 60
    private var writeTimeout: Long = 60

    val service: FileServices = Retrofit.Builder()
        .baseUrl(NetworkConfig.baseUrl)
        .client(buildClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FileServices::class.java)

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            // The host is read per request, so a changed backend setting takes effect at once.
            .addInterceptor { chain ->
                val base = NetworkConfig.baseUrl.toHttpUrl()
                // Only scheme, host and port are swapped, so path and query keep what Retrofit
                // built from the base URL read at startup.
                val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }

        return builder.build()
    }
}
