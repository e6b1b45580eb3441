/*
 * Fetches the AI style index through the shared API client with the common request content,
 * returning the list that unwrap extracts from the response.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap as dataOrThrow
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse

class AiStyleRemoteDataSource {
    suspend fun fetchAiIndex(): List<AiStyleResponse> {
        return ApiClient.service.aiIndex(RequestContent.withCommon()).dataOrThrow()
    }
}
