/*
 * Supplies template categories and paged template lists by combining a remote source, a local
 * cache and JSON files bundled in the app assets. For categories, a flow first emits cached or
 * bundled data as a loading value, then emits the remote result as success or error. Remote page
 * results are written to the cache by category id, and reading that cache falls back to a
 * per-category asset file.
 */
package com.bramerel.sitcker.editor.ui.template.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.template.datasource.TemplateLocalDataSource
import com.bramerel.sitcker.editor.ui.template.datasource.TemplateRemoteDataSource
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.model.TemplatePage
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class TemplateRepository {

    private val localDataSource = TemplateLocalDataSource()
    private val remoteDataSource = TemplateRemoteDataSource()

    /**
     * 获取分类数据
     */
    fun fetchTemplateCategory(isBanner: Int): Flow<Resource<List<TemplateCategory>>> {
        // runCatching turns a remote failure into an error Resource with null data instead of
        // throwing, so collectors keep whatever loading data was emitted first.
        return flow {
            runCatching {
                remoteDataSource.fetchTemplateCategory(isBanner)
            }.onSuccess {
                // Saving before emitting lets the next collection's onStart show these categories.
                localDataSource.saveTemplateCategoryCache(isBanner, it)
                emit(Resource.success(it))
            }.onFailure {
                emit(Resource.error(it, null))
            }
        }.onStart {
            // Show cached categories first, falling back to the bundled asset file
            localDataSource.getTemplateCategoryCache(isBanner).takeIf { it.isNotEmpty() }?.let {
                emit(Resource.loading(it))
            } ?: kotlin.run {
                try {
                    // A value of 1 selects banner.json; any other value selects category.json.
                    val json = if (isBanner == 1) {
                        BaseApplication.appContext.assets.open("data/banner.json")
                            .use { it.readBytes() }.toString(Charsets.UTF_8)
                    } else {
                        BaseApplication.appContext.assets.open("data/category.json")
                            .use { it.readBytes() }.toString(Charsets.UTF_8)
                    }
                    emit(
                        Resource.loading(
                            GsonUtils.fromJson<List<TemplateCategory>>(
                                json, object : TypeToken<List<TemplateCategory>>() {}.type
                            )
                        )
                    )
                } catch (e: Exception) {
                    // A missing or unparsable asset emits nothing, so the flow goes straight to
                    // the remote fetch.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 按页加载模板数据
     */
    suspend fun fetchTemplatePageList(categoryId: String, page: Int, pageSize: Int = 30): TemplatePage {
        // The remote page is returned unchanged after its list is cached on the IO dispatcher; if
        // the remote call throws, nothing is cached and the exception reaches the caller.
        return remoteDataSource.fetchTemplateList(categoryId, page, pageSize).also {
            withContext(Dispatchers.IO) {
                localDataSource.saveTemplateListCache(categoryId, it.list)
            }
        }
    }

    /**
     * 获取模版数据缓存数据
     */
    suspend fun fetchTemplateListCache(categoryId: String): List<PictureTemplate> {
        val templates = localDataSource.getTemplateListCache(categoryId)
        return templates.takeIf { it.isNotEmpty() } ?: run {
            try {
                // For categoryId "5", this reads data/category_5.json.
                val json = BaseApplication.appContext.assets.open("data/category_${categoryId}.json")
                    .use { it.readBytes() }.toString(Charsets.UTF_8)
                val data: List<PictureTemplate> =
                    GsonUtils.fromJson(json, object : TypeToken<List<PictureTemplate>>() {}.type)
                return data
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when the asset read or parse failed, so the result is the empty cached
            // list.
            return templates
        }
    }
}
