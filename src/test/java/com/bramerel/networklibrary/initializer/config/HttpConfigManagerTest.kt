/*
 * Checks that HttpConfigManager takes both host URLs from the backend URL system property, and
 * that reloading without the property throws.
 */
package com.bramerel.networklibrary.initializer.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.Backend

/** Where the hosts come from: backend.url when set, else the encrypted asset (absent here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpConfigManagerTest {

    @Test
    fun backendUrlReplacesBothHostsAndWithoutItTheMissingConfigFails() {
        val url = Backend.url
        val app = RuntimeEnvironment.getApplication()
        HttpConfigManager.reloadConfig(app)
        assertEquals(url, HttpConfigManager.businessHostUrl())
        assertEquals(url, HttpConfigManager.commonHostUrl())
        assertEquals(url, NetworkConfig.baseUrl)

        // Without the property, reloadConfig is expected to throw. The finally block puts the
        // property back and reloads, so later tests see the original hosts again.
        System.clearProperty(NetworkConfig.BACKEND_URL_PROPERTY)
        try {
            assertThrows(Exception::class.java) { HttpConfigManager.reloadConfig(app) }
        } finally {
            System.setProperty(NetworkConfig.BACKEND_URL_PROPERTY, url)
            HttpConfigManager.reloadConfig(app)
        }
    }
}
