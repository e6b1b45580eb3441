/*
 * Fetches material categories and paged material lists through ApiClient.service. Each method puts
 * its parameters into a map wrapped by RequestContent, then unwraps the response into the model
 * type with toResult.
 */
package com.bramerel.sitcker.editor.ui.template.datasource

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap as toResult
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.ui.template.model.MaterialPage

/**
 * 获取远程素材接口
 * */
class MaterialRemoteDataSource {

    suspend fun fetchMaterialCategory(
        kind: Int,
    ): List<MaterialCategory> {
        return ApiClient.service.materialCategories(
            RequestContent.of(
                mapOf(
                    "kind" to kind
                )
            )
        ).toResult()
    }

    suspend fun fetchMaterialList(
        kind: Int?,
        categoryId: String,
        page: Int,
        pageSize: Int,
    ): MaterialPage {
        // The map keys are sent exactly as written, so category_id and pageSize keep their mixed
        // spelling. A null kind is still put into the map.
        return ApiClient.service.materials(
            RequestContent.of(
                mapOf(
                    "kind" to kind,
                    "category_id" to categoryId,
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).toResult()
    }
}
