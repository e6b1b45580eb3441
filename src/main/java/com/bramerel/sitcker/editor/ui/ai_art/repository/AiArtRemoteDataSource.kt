/*
 * Fetches one page of AI art templates for a category from the network API. The category and page
 * parameters are wrapped in the common request envelope, and the reply is unwrapped into a
 * PageList.
 */
package com.bramerel.sitcker.editor.ui.ai_art.repository

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.PageList
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap as toPageList
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CategoryIdParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.Page

class AiArtRemoteDataSource {
    /**
     * 模板列表
     */
    suspend fun fetchTemplateList(categoryIdParams: CategoryIdParams, page: Page): PageList<AiArtTemplateResponse> {
        val callback = ApiClient.service.aiTpl(RequestContent.withCommon(categoryIdParams, page))
        return callback.toPageList()
    }
}
