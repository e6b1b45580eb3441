/*
 * Fetches the picture model list from the API service, sending the common request content, and
 * returns the unwrapped result as a mutable list.
 */
package com.bramerel.sitcker.editor.ui.gallery.datasource

import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.unwrap
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean

class ModelsRemoteDataSource {
    suspend fun fetchModelList(): MutableList<PictureModelsBean> {
        return ApiClient.service.models(RequestContent.withCommon()).unwrap().toMutableList()
    }
}
