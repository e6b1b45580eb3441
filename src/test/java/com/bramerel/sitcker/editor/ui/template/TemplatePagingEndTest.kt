package com.bramerel.sitcker.editor.ui.template

import androidx.paging.PagingSource
import com.bramerel.sitcker.editor.ui.template.datasource.TemplatePagingSource
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sticker.editor.base.app.BaseApplication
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
class TemplatePagingEndTest {

    @Before
    fun startApp() {
        startNetworkLayers()
    }

    @Test
    fun lastPageOfACategoryHasNoNextKey() = runBlocking {
        // Category 1 holds 5 templates on the server: one page of 30, so paging ends after it.
        val page = TemplatePagingSource("1").load(PagingSource.LoadParams.Refresh<Int>(null, 30, false))
            as PagingSource.LoadResult.Page<Int, PictureTemplate>
        assertEquals(5, page.data.size)
        // The null next key is what stops the pager; a non-null key would make it ask for another
        // page.
        assertNull(page.nextKey)
    }
}
