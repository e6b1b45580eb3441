/*
 * Builds parameter maps with RequestContent.withCommon, sends them through ApiClient.service, and
 * unwraps each response into either template categories or one page of templates for a category.
 */
package com.bramerel.sitcker.editor.ui.template.datasource

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.unwrap
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.model.TemplatePage

class TemplateRemoteDataSource {

    suspend fun fetchTemplateCategory(isBanner: Int): List<TemplateCategory> =
        ApiClient.service.templateCategories(
            params = if (isBanner == 1) {
                RequestContent.withCommon(mapOf("is_banner" to isBanner))
            } else {
                RequestContent.withCommon()
            }
        ).unwrap()

    suspend fun fetchTemplateList(
        categoryId: String,
        page: Int,
        size: Int = 30
    ): TemplatePage = ApiClient.service.templates(
        params = RequestContent.withCommon(
            mapOf(
                "category_id" to categoryId,
                "page" to page,
                "size" to size
            )
        )
    ).unwrap()
}
