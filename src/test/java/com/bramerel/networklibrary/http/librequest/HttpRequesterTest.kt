/*
 * Sends encrypted POSTs through HttpRequester and checks the HttpResult that each callback
 * receives. A sign-in succeeds with its data unwrapped, a 404 path comes back as the result code,
 * and a refused connection maps to ResultCode.CODE_MINUS_11. startNetworkLayers runs before each
 * test so that the requester has its configuration.
 */
package com.bramerel.networklibrary.http.librequest

import android.os.Looper
import com.bramerel.networklibrary.http.constants.ResultCode
import com.bramerel.networklibrary.http.librequest.constants.ApiConstants
import com.bramerel.networklibrary.http.librequest.task.RequestCallback
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sticker.editor.base.auth.AuthResponse
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.startNetworkLayers

/** Stack B (HttpRequester) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpRequesterTest {

    @Before
    fun setUp() {
        startNetworkLayers()
    }

    /**
     * Turns the asynchronous callback into a return value by polling every 10 ms for up to 10 s.
     * Each poll idles the main looper so that a callback posted there can run. If no callback has
     * come by then, checkNotNull throws with the URL in its message.
     */
    private fun <T> post(url: String, clazz: Class<T>): HttpResult<T> {
        var result: HttpResult<T>? = null
        HttpRequester.getInstance().postEncrypted(url, BaseRequest(), clazz, RequestCallback<T> { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return checkNotNull(result) { "no callback for $url" }
    }

    @Test
    fun visitorSignInUnwrapsTheReplyData() {
        val result = post(ApiConstants.getAuthUrl(), AuthResponse::class.java)

        assertTrue(result.isSuccess)
        assertTrue(result.data.uid.isNotEmpty())
        assertTrue(result.data.token.isNotEmpty())
    }

    @Test
    fun anHttpErrorReachesTheCallbackAsItsStatus() {
        val result = post(NetworkConfig.baseUrl + "/prod/api/no_such_path", AuthResponse::class.java)

        assertFalse(result.isSuccess)
        assertEquals(404, result.code)
    }

    @Test
    fun aRefusedConnectionIsReportedAsAnIoError() {
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the request below is refused.
        val closedPort = ServerSocket(0).use { it.localPort }

        val result = post("http://127.0.0.1:$closedPort/prod/api/auth/visitor", AuthResponse::class.java)

        assertEquals(ResultCode.CODE_MINUS_11, result.code)
    }
}
