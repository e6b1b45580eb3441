/*
 * Caches template category lists and per-category template lists through CacheStorage, doing every
 * read and write on the IO dispatcher. Each save and its matching get build the same key string,
 * so data saved under an isBanner value or categoryId comes back only for that same value.
 */
package com.bramerel.sitcker.editor.ui.template.datasource

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateLocalDataSource {

    suspend fun saveTemplateCategoryCache(isBanner: Int, data: List<TemplateCategory>) {
        withContext(Dispatchers.IO) {
            CacheStorage.putList("file_key_template_category_${isBanner}", data)
        }
    }

    suspend fun getTemplateCategoryCache( isBanner: Int): List<TemplateCategory> {
        return withContext(Dispatchers.IO) {
            // With isBanner 1 the key is file_key_template_category_1, and emptyList() is passed
            // as the value to fall back to.
            CacheStorage.getList("file_key_template_category_${isBanner}", emptyList(), TemplateCategory::class.java)
        }
    }

    suspend fun getTemplateListCache( categoryId: String): List<PictureTemplate> {
        return withContext(Dispatchers.IO) {
            CacheStorage.getList("file_key_template_list_$categoryId", emptyList(), PictureTemplate::class.java)
        }
    }

    suspend fun saveTemplateListCache( categoryId: String, data: List<PictureTemplate>) {
        withContext(Dispatchers.IO) {
            CacheStorage.putList("file_key_template_list_$categoryId", data)
        }
    }
}
