/*
 * Exercises SDTaskRepository against the test Backend, without any screen. A photo is uploaded
 * through a signed URL and a task is made on its file URL. pollUntilDone then calls checkSdTask
 * until the status is one of the finishing codes. One test follows a task to a finished PNG
 * result. The other makes a task on a signed URL that never received the photo and expects a
 * failure with an error message and no result URLs.
 */
package com.bramerel.sitcker.editor.ui.ai_art.repository

import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskParams
import com.bramerel.sitcker.editor.ui.contact.repository.UploadPhotoRepository
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profitable.UploadPhotoParams
import testsupport.startNetworkLayers
import testsupport.tempPng

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SDTaskRepositoryTest {

    @Before
    fun startApp() {
        // What the app's start does before any request: utils, network config, storage, HTTP.
        startNetworkLayers()
    }

    /**
     * Created with the test instance, before startApp runs; its requests are sent only inside the
     * tests, after the network layers are up.
     */
    private val repository = SDTaskRepository()

    /** Polls as the AI screens do, until a finishing status, with a short pause. */
    private suspend fun pollUntilDone(taskId: String): SDTaskResult {
        // Any of these four codes ends polling; every other code keeps it going.
        val done = listOf(SDTaskStatus.FINISH, SDTaskStatus.CANCELED, SDTaskStatus.FAILURE, SDTaskStatus.FINISH_BUT_CANCEL)
            .map { it.code }
        // At most 50 checks with 20 ms pauses, about one second of pausing, before the task is
        // reported as unfinished.
        repeat(50) {
            // The !! fails at once if a check returns null.
            val result = repository.checkSdTask(taskId)!!
            if (result.status in done) return result
            delay(20)
        }
        throw AssertionError("task $taskId did not finish")
    }

    @Test
    fun uploadedPhotoBecomesAFinishedArtResult() = runBlocking {
        val photo = tempPng(32, 32)
        val upload = UploadPhotoRepository()
        val signed = upload.getUploadPhotoUrl(UploadPhotoParams(businessType = "sd_task", suffixName = ".png"))
        // The PUT to the signed URL must report success before the task can use the file URL.
        assertTrue(upload.uploadPhotoSuspend(signed.uploadUrl, photo.absolutePath))

        val task = repository.newSdTask(
            SDTaskParams(tplId = "a11", kind = "tpl_img2img", imageScale = "64*64", convertImageUrl = signed.fileUrl)
        )!!.task!!
        val result = pollUntilDone(task.taskId!!)

        assertEquals(SDTaskStatus.FINISH.code, result.status)
        // The first result URL must serve a PNG.
        val image = URL(result.urls!!.first()).openConnection()
        assertEquals("image/png", image.contentType)
    }

    @Test
    fun taskOnAPhotoThatWasNeverUploadedFails() = runBlocking {
        val signed = UploadPhotoRepository().getUploadPhotoUrl(UploadPhotoParams(businessType = "sd_task", suffixName = ".png"))
        // The signed URL is never PUT to, so the server has no image behind fileUrl.
        val task = repository.newAgeTask(
            SDTaskParams(tplId = "c101", kind = "fooocus", imageScale = "64*64", convertImageUrl = signed.fileUrl)
        )!!.task!!
        val result = pollUntilDone(task.taskId!!)

        assertEquals(SDTaskStatus.FAILURE.code, result.status)
        assertTrue(result.urls.isNullOrEmpty())
        // A failure must come with a message and no result URLs.
        assertTrue(result.errorMsg.isNotBlank())
    }
}
