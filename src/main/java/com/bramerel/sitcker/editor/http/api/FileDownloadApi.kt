/*
 * Raw transfer calls that take a full URL through @Url, bypassing the base URL: postFile PUTs a
 * request body as a Call the caller must execute or enqueue.
 */
package com.bramerel.sitcker.editor.http.api

import kotlin.jvm.JvmSuppressWildcards
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {

    @PUT
    @JvmSuppressWildcards
    fun postFile(
        @Url url: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @GET
    @Streaming
    @Headers("Accept-Encoding:identity")
    suspend fun downloadFile(@Url url: String): ResponseBody
}
