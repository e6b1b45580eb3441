/*
 * Serves AI art templates for a category as a flow of Resource states. Each collection first emits
 * any cached templates as loading, then fetches the remote page, caching and emitting it on
 * success or emitting an error without data on failure.
 */
package com.bramerel.sitcker.editor.ui.ai_art.repository

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.http.PageInfo
import com.bramerel.sitcker.editor.http.PageList
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CategoryIdParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class AiArtRepository {

    private val remoteDataSource = AiArtRemoteDataSource()

    private val localDataSource = AiArtLocalDataSource()

    fun fetchAiArtTemplate(
        params: CategoryIdParams,
        page: Page
    ): Flow<Resource<PageList<AiArtTemplateResponse>>> = flow {

        // Any exception from the remote fetch becomes a failed Result, so the flow emits an error
        // instead of throwing to the collector.
        runCatching {
            val response = remoteDataSource.fetchTemplateList(params, page)
            Result.success(response)
        }.getOrElse {
            Result.failure(it)
        }.also {
            if (it.isSuccess) {
                val templates = it.getOrThrow()
                // Null entries are dropped before caching, and the category key uses the same null
                // fallback as the read in onStart.
                localDataSource.saveAiArtTemplate(params.categoryId ?: "", templates.list.filterNotNull())
                emit(Resource.success(templates))
            }
            it.exceptionOrNull()?.let { throwable ->
                emit(Resource.error(throwable, null))
            }
        }

    }.onStart {
        // Locally cached templates are emitted before the remote result arrives.
        val list = localDataSource.getAiArtTemplate(params.categoryId ?: "")
        if (list.isNotEmpty()) {
            emit(Resource.loading(PageList(list, PageInfo(0, false, false, list.size, list.size, 1))))
        } else {
            emit(Resource.loading())
        }
    }

}
