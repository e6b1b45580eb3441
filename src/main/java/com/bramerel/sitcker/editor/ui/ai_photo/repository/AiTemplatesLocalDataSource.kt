/*
 * Reads and writes lists of AI templates per category in cache storage, under a key made of a
 * fixed prefix plus the category name. Reads switch to the IO dispatcher. When the cache returns
 * an empty list, a read falls back to parsing a bundled JSON asset named after the category.
 * Writes store the given list under the same key.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.InputStream
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiTemplatesLocalDataSource {

    suspend fun getAiTemplateCache(category: String): List<AiTemplateResponse> {
        return withContext(Dispatchers.IO) {
            var cache =
                CacheStorage.get(
                    "file_key_ai_templates_cache_" + category,
                    emptyList<AiTemplateResponse>(),
                    AiTemplateResponse::class.java
                )
            // Fall back to the bundled asset when nothing is cached yet
            if (cache.isEmpty()) {
                try {
                    val file = "data/$category.json"
                    val `is`: InputStream = BaseApplication.appContext.assets.open(file)
                    // use closes the asset stream even if readBytes throws.
                    val buffer = `is`.use { it.readBytes() }
                    val json = String(buffer, Charsets.UTF_8)
                    // The TypeToken keeps the generic element type, so Gson builds
                    // AiTemplateResponse objects instead of untyped maps.
                    val type: Type =
                        object : TypeToken<List<AiTemplateResponse>>() {}.type
                    cache = GsonUtils.fromJson<List<AiTemplateResponse>>(json, type)
                } catch (e: Exception) {
                    // If the asset is missing or its JSON is malformed, the exception is printed
                    // and the empty cached list is returned.
                    e.printStackTrace()
                }
            }
            cache
        }
    }

    suspend fun saveAiTemplateCache(category: String, data: List<AiTemplateResponse>) {
        withContext(Dispatchers.IO) {
            // This key must match the one read above; for example, category "art" maps to
            // "file_key_ai_templates_cache_art".
            CacheStorage.put(
                "file_key_ai_templates_cache_" + category,
                data
            )
        }
    }
}
