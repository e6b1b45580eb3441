/*
 * Checks ContactUsRepository alone against the testsupport Backend for conversation "c1". Each
 * call returns a flow: the send and the unread count are read with first(), and the history with
 * the last value of toList(). Reading the count before and after listing shows that only listing
 * the history clears it.
 */
package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profitable.AddContactMessage
import profitable.ContactHistoryParams
import profitable.ContactStatusParams
import profitable.ContactUsParams
import testsupport.Backend
import testsupport.startNetworkLayers

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ContactUsRepositoryTest {

    /**
     * No activity starts the app's network setup here, so it runs before each test.
     */
    @Before
    fun startApp() {
        // What the app's start does before any request: utils, network config, storage, HTTP.
        startNetworkLayers()
    }

    @Test
    fun messageIsSentListedAndCountedAsUnreadUntilListed() = runBlocking {
        Backend.reset()
        val repository = ContactUsRepository()

        val sent = repository.postContactMessage(
            ContactUsParams(conversationId = "c1", messages = mutableListOf(AddContactMessage(text = "hello")), vipStatus = false)
        ).first()
        assertEquals(Status.SUCCESS, sent.status)

        // The support reply is unread until the history is listed.
        assertEquals(1, repository.fetchFeedbackUnreadCount(ContactStatusParams("c1")).first().data!!.unread)
        // toList() returns only once the history flow completes, and its last emission is the full
        // list.
        val history = repository.fetchContactHistoryList(ContactHistoryParams("c1")).toList().last()
        assertEquals(listOf("hello", "Received: hello"), history.map { it.text })
        // The same count request made after the listing now returns 0.
        assertEquals(0, repository.fetchFeedbackUnreadCount(ContactStatusParams("c1")).first().data!!.unread)
    }
}
