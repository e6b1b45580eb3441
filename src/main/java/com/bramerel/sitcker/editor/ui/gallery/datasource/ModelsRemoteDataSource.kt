package com.bramerel.sitcker.editor.ui.gallery.datasource

import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.falkner_2
import com.bramerel.sitcker.editor.http.lefty_2
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean

class ModelsRemoteDataSource {
    /**
     * This call does not switch dispatchers, unlike the local source.
     */
    suspend fun fetchModelList(): MutableList<PictureModelsBean> {
        return lefty_2.laverne(falkner_2.laverne.laverne().windless(RequestContent.falkner()))
    }
}
