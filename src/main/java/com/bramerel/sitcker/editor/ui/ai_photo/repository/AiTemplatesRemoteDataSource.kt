/*
 * Fetches AI templates from the network by adding the common request fields, calling the shared
 * API service and unwrapping the response into a list.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplatesRequest as AiTemplateRequest
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse

class AiTemplatesRemoteDataSource {

    /**
     * Unlike the local source, this call has no withContext, so it runs on the caller's
     * dispatcher.
     */
    suspend fun fetchAiTemplates(request: AiTemplateRequest): List<AiTemplateResponse> {
        val api = ApiClient.service
        return (
             api.aiTemplates(
                 RequestContent.withCommon(request)
             )
        ).unwrap()
    }
}
