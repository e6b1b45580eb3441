package com.bramerel.sitcker.editor.ui.template.viewmodel

import android.os.Looper
import com.bramerel.sitcker.editor.ui.template.adapter.PictureAdapter
import com.bramerel.sitcker.editor.ui.template.model.HomeTemplateVO
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.startNetworkLayers

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TemplateHomeAndListTest {

    @Before
    fun startApp() {
        startNetworkLayers()
    }

    /** Runs the main looper (where view-model and adapter work runs) until [done] or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the latest home state once its picture category has the given id and a non-empty
     * list. After 10 s it returns whatever arrived, so a mismatch fails the caller's asserts
     * instead of hanging.
     */
    private fun homeState(categoryId: Int): HomeTemplateVO {
        val viewModel = TemplateHomeViewModel()
        var state = HomeTemplateVO()
        val scope = MainScope()
        scope.launch { viewModel.templates.collect { state = it } }
        viewModel.fetchData()
        idleUntil { state.picture.id == categoryId && state.picture.list.isNotEmpty() }
        scope.cancel()
        return state
    }

    @Test
    fun homeShowsTheServersFirstCategoryWithItsTemplates() {
        val state = homeState(3)
        // The server's first non-banner category and the first page of its templates.
        assertEquals("Travel", state.picture.name)
        assertEquals(listOf("301", "302", "303"), state.picture.list.map { it.id })
    }

    @Test
    fun homeFallsBackToTheBundledCategoryAndTemplatesOffline() {
        val saved = System.getProperty("backend.url")
        // Binding a ServerSocket to port 0 and closing it gives a port nobody listens on, so every
        // request fails to connect.
        System.setProperty("backend.url", "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
        try {
            val state = homeState(1)
            assertEquals("Popular", state.picture.name)
            // take(3) checks only the first three, so a longer bundled list still passes.
            assertEquals(listOf("101", "102", "103"), state.picture.list.map { it.id }.take(3))
        } finally {
            System.setProperty("backend.url", saved)
        }
    }

    @Test
    fun templateListPagesTheCategoryIntoTheListAdapter() {
        val viewModel = TemplateListViewModel()
        val adapter = PictureAdapter()
        val scope = MainScope()
        // collectLatest hands each new PagingData to submitData and cancels the previous
        // submission when a newer one arrives.
        scope.launch { viewModel.getTemplateList().collectLatest { adapter.submitData(it) } }
        viewModel.fetchTemplateList("1")
        // Five is the whole of category "1" on the server, so one page of the list's size brings
        // them all.
        idleUntil { adapter.itemCount == 5 }
        scope.cancel()
        assertEquals(listOf("101", "102", "103", "104", "105"), adapter.snapshot().items.map { it.id })
    }
}
