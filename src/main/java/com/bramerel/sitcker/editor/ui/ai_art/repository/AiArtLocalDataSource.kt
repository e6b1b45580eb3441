/*
 * Stores the AI style index and per-category template lists in the cache storage, and reads them
 * back. If the cache has nothing for a key, it falls back to default JSON bundled in the app
 * assets. Each read and write runs on the IO dispatcher, so callers can call these suspend
 * functions from the main thread.
 */
package com.bramerel.sitcker.editor.ui.ai_art.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiArtLocalDataSource {
    private val aiArtIndexKey = "file_key_ai_art_index"
    /**
     * Format pattern for per-category keys: categoryId "12" gives "file_key_ai_art_list_12", so
     * each category has its own cache entry.
     */
    private val aiArtListKey = "file_key_ai_art_list_%s"

    suspend fun saveAiArtIndex(data: List<AiStyleResponse>) {
        withContext(Dispatchers.IO) {
            CacheStorage.put(aiArtIndexKey, data)
        }
    }

    suspend fun getAiArtIndex(): List<AiStyleResponse> = withContext(Dispatchers.IO) {
        var data = CacheStorage.getList<AiStyleResponse>(aiArtIndexKey, emptyList(), AiStyleResponse::class.java)
        // An empty cached list is treated the same as a key that was never written, and both use
        // the asset default. If reading or parsing the asset fails, the stack trace is printed and
        // the empty list is returned.
        if (data.isEmpty()) {
            //缓存没有数据时，读取asset中的默认数据
            try {
                val json = BaseApplication.appContext.assets.open("data/ai_art_index.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                data = GsonUtils.fromJson(json, object : TypeToken<List<AiStyleResponse>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        data
    }

    suspend fun getAiArtTemplate(categoryId: String): List<AiArtTemplateResponse> = withContext(Dispatchers.IO) {
        var data = CacheStorage.getList<AiArtTemplateResponse>(String.format(aiArtListKey, categoryId), emptyList(), AiArtTemplateResponse::class.java)
        if (data.isEmpty()) {
            //缓存没有数据时，读取asset中的默认数据
            try {
                // This bundled file is the same whatever categoryId is, so every category starts
                // from one shared default list.
                val json = BaseApplication.appContext.assets.open("data/ai_art.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                data = GsonUtils.fromJson(json, object : TypeToken<List<AiArtTemplateResponse>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        data
    }

    suspend fun saveAiArtTemplate(categoryId: String, data: List<AiArtTemplateResponse>) {
        withContext(Dispatchers.IO) {
            CacheStorage.put(String.format(aiArtListKey, categoryId), data)
        }
    }
}
