/*
 * Streams the model list as Resource states. A loading state comes first, then either the remote
 * list or an error. A successful list is cached locally, emitted, and then each model file is
 * fetched through Glide to warm its cache.
 */
package com.bramerel.sitcker.editor.ui.gallery.repository

import android.net.Uri
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.gallery.datasource.ModelsLocalDataSource
import com.bramerel.sitcker.editor.ui.gallery.datasource.ModelsRemoteDataSource
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class ModelsRepository {

    private val remoteDataSource = ModelsRemoteDataSource()
    private val localDataSource = ModelsLocalDataSource()

    fun fetchModelList(): Flow<Resource<List<PictureModelsBean>>> = flow {
        runCatching {
            remoteDataSource.fetchModelList()
        }.onSuccess { models ->
            localDataSource.saveModelListCache(models)
            // The list is emitted before preloading, so collectors get it without waiting on
            // downloads.
            emit(Resource.success(models))
            // Preload the model files into the image cache
            withContext(Dispatchers.IO) {
                // Each download is wrapped on its own, so one failed file does not stop the rest;
                // the Uri it yields goes unused.
                models.forEach { model ->
                    runCatching {
                        GlideApp.with(BaseApplication.app)
                            .asFile()
                            .load(model.model)
                            .submit()
                            .get()
                            .let {
                                Uri.fromFile(it)
                            }
                    }
                }
            }
        }.onFailure {
            // Only a failed remote fetch lands here, and it is emitted with no data.
            emit(Resource.error(it, null))
        }
    }.onStart {
        // This runs before the flow body, so a non-empty cached list shows while the fetch is
        // pending; an empty cache gives loading with null.
        localDataSource.getModelListCache().takeIf { it.isNotEmpty() }?.also {
            emit(Resource.loading(it))
        } ?: emit(Resource.loading(null))
    }
}
