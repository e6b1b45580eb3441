/*
 * Feeds one category's templates to the Paging library page by page, asking TemplateRepository for
 * 30 items per page and starting at page 1. Pages only link forward, and any thrown error is
 * returned as LoadResult.Error.
 */
package com.bramerel.sitcker.editor.ui.template.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.repository.TemplateRepository

/**
 * 模板分页数据源
 */
class TemplatePagingSource(
    private val categoryId: String
) : PagingSource<Int, PictureTemplate>() {

    private val repository = TemplateRepository()

    // 根据总数判断当前页之后是否还有数据
    private fun hasMore(total: Int, page: Int, pageSize: Int): Boolean = page < ((total + pageSize - 1) / pageSize)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PictureTemplate> {
        val page = params.key ?: 1
        val pageSize = 30

        return try {
            val (total, items) = repository.fetchTemplatePageList(
                categoryId = categoryId,
                page = page,
                pageSize = pageSize
            )
            // With total 65 there are (65+29)/30 = 3 pages, so pages 1 and 2 get a next key and
            // page 3 ends paging; total 0 stops after page 1.
            val nextKey = if (hasMore(total, page, pageSize)) page + 1 else null
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PictureTemplate>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            val closestPage = state.closestPageToPosition(anchorPos)
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }
}
