/*
 * Loads pages of AI art templates for one category for the Paging library. Each load asks
 * AiArtRemoteDataSource for a page of 30 templates and drops null entries. Paging links only
 * forward: the next key is the server's current page plus one while it reports more pages, and
 * there is never a previous key.
 */
package com.bramerel.sitcker.editor.ui.ai_art.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CategoryIdParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.Page
import com.bramerel.sitcker.editor.ui.ai_art.repository.AiArtRemoteDataSource

class AiArtTemplatePagingSource(
    private val categoryId: String
) : PagingSource<Int, AiArtTemplateResponse>() {
    private val remoteDataSource: AiArtRemoteDataSource = AiArtRemoteDataSource()

    /**
     * With every prevKey null, this falls back to nextKey minus 1, so nextKey 4 refreshes page 3;
     * if the anchor page was the last, the key is null and the reload starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AiArtTemplateResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AiArtTemplateResponse> {
        val pageIndex = params.key ?: 1
        val response = try {
            remoteDataSource.fetchTemplateList(
                CategoryIdParams(categoryId),
                Page(
                    pageIndex.toString(),
                    "30"
                )
            )
        } catch (e: Throwable) {
            // Any thrown failure is returned as LoadResult.Error instead of escaping the load.
            e.printStackTrace()
            return LoadResult.Error(e)
        }

        val nextKey = if (response.pagination.hasNext) response.pagination.currentPage + 1 else null

        return LoadResult.Page(
            data = response.list.filterNotNull(),
            prevKey = null,
            nextKey = nextKey
        )
    }
}
