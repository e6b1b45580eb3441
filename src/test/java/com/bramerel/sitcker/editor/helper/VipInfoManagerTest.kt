/*
 * Checks how VipInfoManager applies the VIP status from a server reply, with each test starting
 * from a flag set through applyVipState. setUp initializes storage and the network config before
 * any request. The first test lets initialize fetch the status and expects a stored true to be
 * cleared, both in memory and under StorageKeys.purchaseSubVipKey. The second test points
 * backend.url at a local HttpServer that always answers VIP, and expects isVip and vipLiveData to
 * turn true.
 */
package com.bramerel.sitcker.editor.helper

import android.os.Looper
import com.bramerel.cache.storage.StorageManager
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.constants.StorageKeys
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Backend
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipInfoManagerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StorageManager.initialize(app)
        Backend.url
        NetworkConfig.create(app)
    }

    /** Runs the main looper until the condition holds (the reply comes back on a worker thread). */
    private fun awaitMain(condition: () -> Boolean) {
        // The wait gives up silently after 10 s, and the assertions that follow then report the
        // failure.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun serverAnswerNotVipShutsTheGateAtStart() {
        // Test-only: a VIP flag left from before, which the server's answer must overrule.
        VipInfoManager.applyVipState(true)
        assertTrue(VipInfoManager.isVip())

        VipInfoManager.initialize(RuntimeEnvironment.getApplication())
        awaitMain { !VipInfoManager.isVip() }

        assertFalse(VipInfoManager.isVip())
        // The default passed is true, so false here means false was written, not that the key was
        // left missing.
        assertFalse(StorageManager.getBoolean(StorageKeys.purchaseSubVipKey, true))
    }

    @Test
    fun vipAnswerThroughTheSameParsingOpensTheGate() {
        // Test-only server: answers every request with a VIP status, in the backend's envelope.
        val fake = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fake.createContext("/") { exchange ->
            val body = """{"error":0,"msg":"","data":{"is_vip":true,"vip_level":1,"expire_time":4102444800000}}"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The byte length, not the string length, is passed as the response length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        fake.start()
        val backend = Backend.url
        // Port 0 at create took a free port, which is read back from fake.address. The earlier
        // backend.url is kept so that finally can restore it.
        System.setProperty("backend.url", "http://127.0.0.1:${fake.address.port}")
        try {
            // The flag starts false, so only the local server's answer can make isVip true.
            VipInfoManager.applyVipState(false)
            VipInfoManager.requestVipStatus(force = true)
            awaitMain { VipInfoManager.isVip() }

            assertTrue(VipInfoManager.isVip())
            assertTrue(VipInfoManager.vipLiveData.value == true)
        } finally {
            System.setProperty("backend.url", backend)
            fake.stop(0)
            // Resets the flag so the VIP state does not carry over into other tests.
            VipInfoManager.applyVipState(false)
        }
    }
}
