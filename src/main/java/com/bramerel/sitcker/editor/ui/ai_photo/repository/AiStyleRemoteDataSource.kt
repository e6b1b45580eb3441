package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.dataOrThrow
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse

class AiStyleRemoteDataSource {
    suspend fun fetchAiIndex(): List<AiStyleResponse> {
        // Returns the unwrapped list; failures from dataOrThrow reach the caller as exceptions.
        return ApiClient.getApiService().fetchAiIndex(RequestContent.create()).dataOrThrow()
    }
}
