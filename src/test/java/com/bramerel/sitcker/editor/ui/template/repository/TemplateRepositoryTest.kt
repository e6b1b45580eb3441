package com.bramerel.sitcker.editor.ui.template.repository

import androidx.paging.PagingSource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.template.datasource.TemplatePagingSource
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.startNetworkLayers

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TemplateRepositoryTest {

    @Before
    fun startApp() {
        // What the app's start does before any request: utils, network config, storage, HTTP.
        startNetworkLayers()
    }

    @Test
    fun templatePageIsFetchedByPageAndSize() = runBlocking {
        // The second page of two holds the third and fourth template of the category.
        val page = TemplateRepository().fetchTemplatePageList("1", page = 2, pageSize = 2)
        assertEquals(5, page.total)
        assertEquals(listOf("103", "104"), page.list.map { it.id })

        // The list screen's paging source asks 30 a page: all five fit, so there is no next page.
        val result = TemplatePagingSource("1").load(
            PagingSource.LoadParams.Refresh(key = null, loadSize = 30, placeholdersEnabled = false)
        ) as PagingSource.LoadResult.Page
        assertEquals(5, result.data.size)
        assertNull(result.nextKey)
    }

    @Test
    fun categoriesFallBackToTheAssetWhenTheServerIsUnreachable() = runBlocking {
        val saved = System.getProperty("backend.url")
        val closed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("backend.url", "http://127.0.0.1:$closed")
        try {
            val emitted = TemplateRepository().fetchTemplateCategory(0).toList()
            // First the bundled categories while loading, then the network error.
            assertEquals(Status.LOADING, emitted[0].status)
            assertEquals(listOf("Popular", "Collage"), emitted[0].data!!.map { it.name })
            assertEquals(Status.ERROR, emitted.last().status)
            assertEquals(2, emitted.size)
        } finally {
            System.setProperty("backend.url", saved)
        }
    }
}
