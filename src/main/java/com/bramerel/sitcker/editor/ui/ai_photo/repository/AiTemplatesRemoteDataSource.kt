package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.http.HttpClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.ResponseConverter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateRequest
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse

class AiTemplatesRemoteDataSource {

    /**
     * No withContext here, unlike the local source; the request is wrapped by RequestContent and
     * the reply unwrapped by ResponseConverter.
     */
    suspend fun fetchAiTemplates(request: AiTemplateRequest): List<AiTemplateResponse> {
        val api = HttpClient.getApi()
        return ResponseConverter.convert(
             api.fetch(
                 RequestContent.from(request)
             )
        )
    }
}
