/*
 * Provides the AI style index as a flow that first emits a loading state carrying any stored
 * index. It then fetches remotely unless stored data exists and the shared hourly throttle refuses
 * the "aiArt" key. Fetched data is emitted, then saved locally.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_art.repository.AiArtLocalDataSource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.utils.Throttle as ExpiringCache
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class AiStyleRepository {
    private val localDataSource = AiArtLocalDataSource()
    private val remoteDataSource = AiStyleRemoteDataSource()

    suspend fun fetchAiStyle(): Flow<Resource<List<AiStyleResponse>>> {
        // Read once per call, before collection, so the freshness check and onStart share this
        // snapshot.
        val localData = localDataSource.getAiArtIndex()
        return flow {
            runCatching {
                // Local data is still fresh, nothing to fetch
                if (localData.isNotEmpty() && !cache.tryAcquire("aiArt")) {
                    // Leaves the flow builder entirely, so onSuccess never runs and the loading
                    // emission is all collectors receive.
                    return@flow
                }
                remoteDataSource.fetchAiIndex()
            }.onSuccess {
                emit(Resource.success(it))
                // Save to local cache
                localDataSource.saveAiArtIndex(it)
            }.onFailure {
                // Drops the throttle key after a failed fetch.
                cache.remove("aiArt")
                emit(Resource.error(it, null))
            }
        }.onStart {
            val data = if (localData.isEmpty()) {
                Resource.loading()
            } else {
                Resource.loading(localData)
            }
            emit(data)
        }
    }

    companion object {
        /**
         * Held in the companion, so every repository instance shares one throttle.
         */
        private val cache = ExpiringCache<String>(1, TimeUnit.HOURS)
    }
}
