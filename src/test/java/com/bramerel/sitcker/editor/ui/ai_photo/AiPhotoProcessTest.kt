/*
 * Two Robolectric tests cover the AI photo process step. The first builds FCSProcessActivity from
 * a hand-made intent and waits until it launches another screen. It then checks that
 * AiPhotoResultActivity receives a url under Backend.url and the same template, and that the
 * process screen finishes. The second drives FCSTaskViewModel on a MainScope: one coroutine
 * records every state from observeTaskState while another runs aiPhoto. It cancels the task once a
 * state carries a task id and checks that no state reports an error.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Intent
import android.os.Looper
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.FCSTaskViewModel
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Backend
import testsupport.startNetworkLayers
import testsupport.tempPng

/** AI photo: the face photo is uploaded, the task polled through FCSTaskViewModel, then the result opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiPhotoProcessTest {

    @Before
    fun startApp() {
        startNetworkLayers(resetBackend = true)
    }

    @Test
    fun photoIsProcessedAndTheResultOpens() {
        val photo = tempPng(48, 48, "face")
        // The extras are written under the keys "path", "source" and "template", so renaming a key
        // the activity reads makes this test fail.
        val intent = Intent(RuntimeEnvironment.getApplication(), FCSProcessActivity::class.java)
            .putExtra("path", photo.absolutePath)
            .putExtra("source", Source.AI_PHOTO)
            .putExtra("template", Template(styleId = "p1", name = "Portrait"))
        val activity = Robolectric.buildActivity(FCSProcessActivity::class.java, intent).setup().get()

        // Peeking leaves the intent in the queue, so the next line can still take it.
        testsupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AiPhotoResultActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("url")!!.startsWith(Backend.url))
        // The Template was built with styleId "p1" and is read back through templateId, so both
        // must carry the same value after parcelling.
        assertEquals("p1", (next.getParcelableExtra<Template>("template"))?.templateId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoppedTaskReportsNoError() {
        val model = FCSTaskViewModel()
        val states = mutableListOf<Resource<SDTaskResult>>()
        val scope = MainScope()
        // The collector is launched before the task, so it is already subscribed when the task
        // emits its first states.
        scope.launch { model.observeTaskState().collect { states += it } }
        // The screen's scope runs the task; leaving the screen cancels it while it polls.
        val task = scope.launch { model.aiPhoto(tempPng(48, 48, "face"), "p1") }
        // A state with a taskId means the upload is done and polling has begun, so the cancel
        // below lands mid-poll.
        testsupport.waitFor { states.any { it.data?.taskId != null } }
        task.cancel()
        testsupport.waitFor { task.isCompleted }
        // Any state posted to the main thread during cancellation reaches the list before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(states.none { it.status == Status.ERROR })
        // This stops the collecting coroutine, which would otherwise keep running after the test.
        scope.cancel()
    }
}
