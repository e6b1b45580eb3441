package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap
import com.bramerel.sitcker.editor.http.UploadHttpClient
import profitable.UploadPhotoParams as UploadPhotoRequest
import signedurl.SignedUrlResponse as UploadPhotoUrl
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.awaitResponse

class UploadPhotoRepository {

    suspend fun getUploadPhotoUrl(uploadPhotoRequest: UploadPhotoRequest): UploadPhotoUrl {
        val requestBody = RequestContent.withCommon(uploadPhotoRequest)
        return ApiClient.service.signedUrl(requestBody).unwrap()
    }

    suspend fun uploadPhotoSuspend(url: String, filePath: String): Boolean {
        val image = File(filePath)
        // No media type is given, so this body declares no Content-Type.
        val rb = image.asRequestBody()
        // Only the status decides: non-2xx gives false, while transport failures throw instead.
        return UploadHttpClient.api().postFile(url, rb).awaitResponse().isSuccessful
    }
}
