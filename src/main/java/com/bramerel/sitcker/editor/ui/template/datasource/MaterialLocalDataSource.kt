/*
 * Stores and reads material category lists and material pages through CacheStorage, moving each
 * call onto the IO dispatcher. Each getter rebuilds the same key string that its matching save
 * writes, so the two key formats must change together or cached data stops being found.
 */
package com.bramerel.sitcker.editor.ui.template.datasource

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.ui.template.model.MaterialPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 素材本地缓存
 *
 * 分类列表、图片列表：CacheStorage
 * */
class MaterialLocalDataSource {

    suspend fun saveMaterialCategoryCache(
        kind: Int,
        data: List<MaterialCategory>,
    ) {
        withContext(Dispatchers.IO) {
            CacheStorage.putObject(
                "file_key_material_category${kind}",
                data
            )
        }
    }

    /**
     * Passes emptyList() as the fallback value and MaterialCategory as the element class for the
     * stored list.
     */
    suspend fun getMaterialCategoryCache(kind: Int): List<MaterialCategory> =
        withContext(Dispatchers.IO) {
            CacheStorage.getObject(
                "file_key_material_category${kind}",
                emptyList(),
                MaterialCategory::class.java
            )
        }

    suspend fun getMaterialListCache(
        kind: Int?,
        categoryId: String,
        page: Int,
        pageSize: Int,
    ): MaterialPage = withContext(Dispatchers.IO) {
        // The key holds every query parameter. For example, kind 3, category "a", page 1 and
        // pageSize 20 give file_key_material_list3_a_1_20. A null kind appears as "null" in the
        // key, and a blank MaterialPage is passed as the fallback.
        CacheStorage.getObject(
            "file_key_material_list${kind}_${categoryId}_${page}_${pageSize}",
            MaterialPage(),
            MaterialPage::class.java
        )
    }

    suspend fun saveMaterialListCache(
        kind: Int?,
        categoryId: String,
        page: Int,
        pageSize: Int,
        data: MaterialPage,
    ) {
        withContext(Dispatchers.IO) {
            CacheStorage.putObject(
                "file_key_material_list${kind}_${categoryId}_${page}_${pageSize}",
                data
            )
        }
    }
}
