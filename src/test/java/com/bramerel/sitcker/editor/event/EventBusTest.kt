package com.bramerel.sitcker.editor.event

import events.OpenAllToolsEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBusTest {

    @Test
    fun postedTabSwitchEventReachesTheListener() = runBlocking {
        // The listener subscribes the way MainActivity does, through getEventFlow().
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            EventBus.getEventFlow().first()
        }
        // The AI-tool button of the template home posts this event under its own name.
        EventBus.post(OpenAllToolsEvent())
        val event = withTimeout(5_000) { received.await() }
        assertTrue(event is OpenAllToolsEvent)
    }
}
