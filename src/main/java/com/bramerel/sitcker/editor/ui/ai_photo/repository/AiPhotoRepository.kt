/*
 * Serves AI photo templates for one category as a flow that first emits a loading state carrying
 * any locally cached list, then fetches from the network unless the companion limiter refuses
 * while a cache exists. Fetched templates are filtered, emitted as success and written back to the
 * local cache. A failure clears the category from the limiter and emits an error.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplatesRequest as AiTemplateRequest
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.utils.Throttle as RateLimiter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class AiPhotoRepository {
    companion object {
        /**
         * In the companion, so all repository instances share one limiter keyed by category
         * string.
         */
        private val cache =
            RateLimiter<String>(1, TimeUnit.HOURS)
    }
    private val localDataSource = AiTemplatesLocalDataSource()
    private val remoteDataSource = AiTemplatesRemoteDataSource()

    suspend fun fetchAiPhoto(category: AiTemplateCategory): Flow<Resource<List<AiTemplateResponse>>> {
        // Read when fetchAiPhoto is called, not when the flow is collected, so re-collecting
        // reuses this snapshot.
        val data = localDataSource.getAiTemplateCache(category.category)
        return flow<Resource<List<AiTemplateResponse>>> {
            val result = kotlin.runCatching {
                // Stored templates are still fresh, so the network is skipped
                if (data.isNotEmpty() && !cache.tryAcquire(category.category)) {
                    // This non-local return ends the whole flow, leaving the loading emission with
                    // cached data as the only output.
                    return@flow
                }
                remoteDataSource.fetchAiTemplates(AiTemplateRequest(category.category))
            }
            if (result.isSuccess) {
                result.getOrThrow().filter {
                    // Templates of type "0002" are left out
                    it.templateType != "0002"
                }.also {
                    emit(Resource.success(it))
                    // The filtered list, not the raw response, is what gets cached.
                    localDataSource.saveAiTemplateCache(category.category, it)
                }
            } else {
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Resets this category's limiter entry.
                    cache.remove(category.category)
                    emit(Resource.error(error, null))
                }
            }
        }.onStart {
            if (data.isNotEmpty()) {
                emit(Resource.loading(data))
            } else {
                emit(Resource.loading())
            }
        }
    }
}
