/*
 * Serves material categories and paged material lists as cold flows that emit the local cache
 * first and then the remote result. onStart runs before each flow body, so a collector sees the
 * cached value, or success with null data when the cache is empty, before the network outcome. A
 * remote success is saved to the cache before it is emitted.
 */
package com.bramerel.sitcker.editor.ui.template.repository

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.template.datasource.MaterialLocalDataSource
import com.bramerel.sitcker.editor.ui.template.datasource.MaterialRemoteDataSource
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.ui.template.model.MaterialPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

// 仓库层：结合本地缓存与远端数据
class MaterialRepository {
    private val localDataSource = MaterialLocalDataSource()
    private val remoteDataSource = MaterialRemoteDataSource()
    /**
     * Each collection repeats both steps, so a collector normally gets two emissions: cache, then
     * remote.
     */
    fun fetchMaterialCategory(kind: Int): Flow<Resource<List<MaterialCategory>>> = flow {
        // 1.网络请求
        val list = runCatching { remoteDataSource.fetchMaterialCategory(kind) }
        // runCatching turns a remote exception into an error emission, so the flow completes
        // normally instead of failing.
        list.onSuccess {
            // 1.1 更新缓存
            localDataSource.saveMaterialCategoryCache(kind, it)
            // 1.2 网络数据
            emit(Resource.success(it))
        }.onFailure {
            // 1.3 网络请求失败
            emit(Resource.error(it, null))
        }

    }.onStart {
        // 2. 读取本地缓存
        val valueList = localDataSource.getMaterialCategoryCache(kind)
        if (valueList.isNotEmpty()) {
            emit(Resource.success(valueList))
        } else {
            emit(Resource.success(null))
        }


    }

    /**
     * kind may be null and is passed unchanged to both the remote and the cache calls.
     */
    fun fetchMaterialList(
        kind: Int?,
        categoryId: String,
        page: Int,
        pageSize: Int
    ): Flow<Resource<MaterialPage>> = flow {

        // 1.网络请求
        val valuePage = runCatching { remoteDataSource.fetchMaterialList(kind, categoryId, page, pageSize) }
        valuePage.onSuccess {
            // 1.1 更新缓存
            localDataSource.saveMaterialListCache(kind, categoryId, page, pageSize, it)
            // 1.2 网络数据
            emit(Resource.success(it))
        }.onFailure {
            // 1.3 网络请求失败
            emit(Resource.error(it, null))
        }
    }.onStart {
        // 2. 读取本地缓存
        val localPage = localDataSource.getMaterialListCache(kind, categoryId, page, pageSize)
        // Emptiness is judged by items(), so a cached page with no items is reported as null data
        // rather than as an empty page.
        if (localPage.items().isNotEmpty()) {
            emit(Resource.success(localPage))
        } else {
            emit(Resource.success(null))
        }
    }

}
