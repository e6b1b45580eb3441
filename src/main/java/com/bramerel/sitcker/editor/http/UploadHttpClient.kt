package com.bramerel.sitcker.editor.http

import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.http.api.FileDownloadApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Client of FileDownloadApi: PUTs a file to the signed upload URL the server hands out. That URL is
 * absolute, so the base URL only satisfies Retrofit.
 */
object UploadHttpClient {

    private val api: FileDownloadApi by lazy {
        Retrofit.Builder()
            .baseUrl(NetworkConfig.baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .build()
            .create(FileDownloadApi::class.java)
    }

    fun api(): FileDownloadApi = api
}
