package com.bramerel.sitcker.editor.ui.ai_photo.repository

import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.startNetworkLayers

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiPhotoRepositoryTest {

    @Before
    fun startApp() {
        // What the app's start does before any request: utils, network config, storage, HTTP.
        startNetworkLayers()
    }

    @Test
    fun ageTemplatesComeFromTheAssetWhenTheServerIsUnreachable() = runBlocking {
        val saved = System.getProperty("backend.url")
        val closed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("backend.url", "http://127.0.0.1:$closed")
        try {
            val emitted = AiPhotoRepository().fetchAiPhoto(AiTemplateCategory.AiAge).toList()
            // Nothing cached: the bundled data/tpl_change_age.json shows first, then the error.
            assertEquals(Status.LOADING, emitted.first().status)
            assertEquals(
                listOf("Age 20", "Age 50", "Age 70"),
                emitted.first().data!!.flatMap { it.inspirations }.map { it.name }
            )
            assertEquals(Status.ERROR, emitted.last().status)
        } finally {
            System.setProperty("backend.url", saved)
        }
        // The failure lifted the hourly limit, so the next call goes to the server again.
        val online = AiPhotoRepository().fetchAiPhoto(AiTemplateCategory.AiAge).toList()
        assertEquals(Status.SUCCESS, online.last().status)
        assertEquals(listOf("Old", "Young"), online.last().data!!.flatMap { it.inspirations }.map { it.name })
    }
}
