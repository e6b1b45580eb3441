/*
 * Calls the Retrofit service behind ApiClient through its unwrap helper. A normal reply yields the
 * payload, while a reply with a non-zero code comes out as ResponseErrorException.
 */
package com.bramerel.sitcker.editor.http

import com.bramerel.sitcker.editor.http.exception.ResponseErrorException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Backend

/** Stack A: the app's Retrofit client (ApiClient.service) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest {

    @Before
    fun setUp() {
        // This value is read only for its effect before ApiClient.service is used.
        Backend.url
    }

    @Test
    fun templateCategoriesAreUnwrappedFromTheEnvelope() {
        val categories = runBlocking { ApiClient.service.templateCategories(emptyMap()).unwrap() }

        assertFalse(categories.isEmpty())
    }

    @Test
    fun aNonZeroCodeThrowsResponseErrorException() {
        val error = assertThrows(ResponseErrorException::class.java) {
            runBlocking { ApiClient.service.checkTask(mapOf("task_id" to "no-such-task")).unwrap() }
        }

        // For an unknown task id, the exception's state() is expected to give 404.
        assertEquals(404, error.state())
    }
}
