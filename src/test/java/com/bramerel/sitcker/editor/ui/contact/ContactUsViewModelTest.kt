/*
 * Drives the contact-us chat against the testsupport Backend, both through the screens and through
 * ContactUsViewModel directly. Every test first calls Backend.reset() so the server's history and
 * unread counts start empty. The screen test sends a text and a picked photo, reads the unread
 * hint from the settings list, then reopens the chat to see the server's history. The view-model
 * tests cover a failed photo that is resent or dropped, and a text send followed by a history
 * fetch. Waiting goes through waitFor, which reports the chat state when it times out.
 */
package com.bramerel.sitcker.editor.ui.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.contact.adapter.ContactListAdapter
import com.bramerel.sitcker.editor.ui.contact.viewmodel.ContactUsViewModel
import com.bramerel.sitcker.editor.ui.mine.SettingListAcitvity
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import testsupport.tempPng

@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {

    /**
     * Only reading Backend.url matters here; it runs once per class, before Robolectric builds the
     * Application for the first test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    /**
     * Polls [done] through testsupport.waitFor in 100 ms steps; on timeout the AssertionError is
     * replaced by one naming state(), e.g. the chat texts, or "null" with the default lambda.
     */
    private fun waitFor(state: () -> Any? = { null }, done: () -> Boolean) {
        try {
            testsupport.waitFor(Duration.ofMillis(100), done)
        } catch (e: AssertionError) {
            throw AssertionError("timed out at ${state()}")
        }
    }

    /**
     * Each call writes a new 40 x 30 PNG, so the picker and the uploads each get a file of their
     * own.
     */
    private fun png() = tempPng(40, 30)

    /** The contact row's unread hint, once the settings screen has asked the server. */
    private fun unreadHint(): String {
        // A fresh settings screen is built on each call, so each reading makes its own unread
        // request to the server.
        val settings = Robolectric.buildActivity(SettingListAcitvity::class.java).setup().get()
        val list = settings.binding.lvSetting
        val exactly = View.MeasureSpec.EXACTLY
        var hint = ""
        // At most 50 rounds of idling, a forced 1080 x 1920 layout and a 20 ms sleep; frames are
        // paused, so the list binds its rows only through this manual layout.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
            list.layout(0, 0, 1080, 1920)
            // Position 2 is read as the contact row; the !! fails at once if that row is not bound
            // after layout.
            hint = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvHint)!!.text.toString()
            if (hint.isNotEmpty()) return hint
            Thread.sleep(20)
        }
        // An empty hint is only returned after all 50 rounds, so asserting "" costs the full wait
        // of about one second plus idling.
        return hint
    }

    @Test
    fun theScreenSendsTextAndPhotosListsTheServerAndSettingsCountUnread() {
        Backend.reset()
        // Set before the first activity is built, so frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        var screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        var chat = screen.binding.messageDev.adapter as ContactListAdapter
        // The lambda reads the var chat each time it is called, so after chat is reassigned below
        // it follows the new adapter.
        val texts = { chat.currentList.map { it.text } }
        // The history (empty so far) is listed under the tip before the user writes.
        waitFor(texts) { chat.currentList.isNotEmpty() }
        screen.binding.messageInput.setText("hello")
        screen.binding.sendButton.performClick()
        val autoReply = screen.getString(R.string.contact_us_feedback_auto_reply)
        // The last two rows must be the user's text followed by the fixed automatic reply.
        waitFor(texts) { texts().takeLast(2) == listOf("hello", autoReply) }

        // A photo from the picker: signed URL, PUT of the bytes, then the message.
        screen.binding.pictureButton.performClick()
        // Pops the picker request the photo button started; the same intent is passed back so the
        // result reaches that request.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png())))
        // A second automatic reply marks the end of the photo's upload and send.
        waitFor(texts) { chat.currentList.count { it.text == autoReply } == 2 }

        // The server's answers are unread until the chat lists them again.
        assertEquals("2", unreadHint())
        // A new screen fetches the server history again; screen and chat are replaced for the rest
        // of the test.
        screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        chat = screen.binding.messageDev.adapter as ContactListAdapter
        // Waiting on the server's answer to the picture means the whole history has arrived.
        waitFor(texts) { chat.currentList.any { it.text == "Received your picture." } }
        // The photo row sits at index 3 with empty text, between the echo of the text and the
        // reply to the picture.
        assertEquals(
            listOf(screen.getString(R.string.contact_us_feedback_tip), "hello", "Received: hello", "", "Received your picture."),
            chat.currentList.map { it.text })
        val photo = chat.currentList[3]
        assertEquals("user", photo.messageType)
        // The uploaded bytes are what the server keeps behind the photo's URL (a PNG).
        assertTrue(URL(photo.image).readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        assertEquals("", unreadHint())
    }

    @Test
    fun aFailedPhotoIsMarkedThenResentOrDropped() = runBlocking {
        Backend.reset()
        val chat = ContactUsViewModel()
        // createTempFile and then delete leave a path with no file behind it, so the upload has to
        // fail.
        val missing = File.createTempFile("later", ".png").apply { delete() }
        chat.postImageMessage(missing.absolutePath)
        // State 2 is the failed mark that this test waits for; sent messages show 1 further down.
        waitFor { chat.messages.value.lastOrNull()?.state == 2 }

        // Resending once the photo is there marks it sent and adds the automatic reply.
        png().copyTo(missing)
        val failed = chat.messages.value.last()
        chat.resendMessage(failed)
        // Two rows mean the resent message kept its place and gained one automatic reply, with no
        // duplicate row added.
        waitFor { chat.messages.value.size == 2 }
        assertEquals(listOf(1, 1), chat.messages.value.map { it.state })
        assertTrue(chat.messages.value.last().isAuto)

        // A failed message the user drops leaves the list.
        chat.postImageMessage(File(missing.parent, "gone.png").absolutePath)
        waitFor { chat.messages.value.lastOrNull()?.state == 2 }
        // Dropping the failed row brings the list back to the two rows from before.
        chat.cancelMessage(chat.messages.value.last())
        waitFor { chat.messages.value.size == 2 }
    }

    @Test
    fun textIsSentThenListedWithTheServersAnswer() = runBlocking {
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        val chat = ContactUsViewModel()

        // The assertion right after this call expects both rows already, so the send has finished
        // by the time it returns.
        chat.postTextMessage("hello")
        // Shown at once, then the automatic reply once the server took it.
        assertEquals(
            listOf("hello", app.getString(R.string.contact_us_feedback_auto_reply)),
            chat.messages.value.map { it.text })
        assertEquals(1, chat.messages.value.first().state)

        chat.fetchContactMessages()
        // Ten-second deadline, idling the main looper every 10 ms; if the deadline passes, the
        // assertion below reports the list as it stands.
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
