/*
 * Reads and writes the cached list of picture models through StorageManager under one fixed key.
 * It switches to the IO dispatcher, so main-thread callers are not blocked.
 */
package com.bramerel.sitcker.editor.ui.gallery.datasource

import com.bramerel.cache.storage.StorageManager
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelsLocalDataSource {
    suspend fun getModelListCache() = withContext(Dispatchers.IO) {
        StorageManager.getList("file_key_model_list", listOf(), PictureModelsBean::class.java)
    }

    suspend fun saveModelListCache(list: List<PictureModelsBean>) {
        withContext(Dispatchers.IO) {
            StorageManager.putList("file_key_model_list", list)
        }
    }
}
