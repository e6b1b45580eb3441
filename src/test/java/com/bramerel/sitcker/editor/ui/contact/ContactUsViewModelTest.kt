package com.bramerel.sitcker.editor.ui.contact

import android.os.Looper
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.contact.viewmodel.ContactUsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Backend

@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Test
    fun textIsSentThenListedWithTheServersAnswer() = runBlocking {
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        val chat = ContactUsViewModel()

        chat.postTextMessage("hello")
        // Shown at once, then the automatic reply once the server took it.
        assertEquals(
            listOf("hello", app.getString(R.string.contact_us_feedback_auto_reply)),
            chat.messages.value.map { it.text })
        assertEquals(1, chat.messages.value.first().state)

        chat.fetchContactMessages()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && chat.messages.value.size != 3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The server's history replaces the local list, under the fixed tip.
        assertEquals(
            listOf(app.getString(R.string.contact_us_feedback_tip), "hello", "Received: hello"),
            chat.messages.value.map { it.text })
    }
}
