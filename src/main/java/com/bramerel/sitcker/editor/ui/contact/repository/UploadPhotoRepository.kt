package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.http.HttpClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.ResponseMapper
import com.bramerel.sitcker.editor.http.UploadHttpClient
import profitable.UploadPhotoRequest
import referendary.UploadPhotoUrl
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.awaitResponse

class UploadPhotoRepository {

    suspend fun getUploadPhotoUrl(uploadPhotoRequest: UploadPhotoRequest): UploadPhotoUrl {
        val requestBody = RequestContent.create(uploadPhotoRequest)
        return ResponseMapper.map(HttpClient.api().requestUploadPhotoUrl(requestBody))
    }

    suspend fun uploadPhotoSuspend(url: String, filePath: String): Boolean {
        val image = File(filePath)
        // No media type is given, so this body declares no Content-Type.
        val rb = image.asRequestBody()
        // Only the status decides: non-2xx gives false, while transport failures throw instead.
        return UploadHttpClient.api().uploadPhoto(url, rb).awaitResponse().isSuccessful
    }
}
