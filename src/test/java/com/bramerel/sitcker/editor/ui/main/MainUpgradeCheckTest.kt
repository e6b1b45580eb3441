/*
 * Checks the upgrade prompt against the answer stored under the cloud upgrade key. With the
 * server's own answer, which names 1.19.6, MainActivity shows no UpgradeDialog. After a 1.19.7
 * response is written under the same key, it does.
 */
package com.bramerel.sitcker.editor.ui.main

import android.os.Looper
import com.bramerel.cache.storage.StorageManager
import com.bramerel.sitcker.editor.views.dialog.UpgradeDialog
import com.bramerel.sticker.editor.base.cloud.CloudManager
import com.bramerel.sticker.editor.base.cloud.UpgradeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The upgrade prompt: only a server version newer than the installed 1.19.6 brings it up. */
@RunWith(RobolectricTestRunner::class)
class MainUpgradeCheckTest {

    companion object {
        /**
         * The test waits on this key and later overwrites it, so it must be the key CloudManager
         * stores its upgrade answer under.
         */
        private const val KEY_UPGRADE = "sp_key_cloud_upgrade_config"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private fun upgradePromptShown(): Boolean {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each call builds a new MainActivity, so the check reads whatever is stored at that
        // moment.
        return main.supportFragmentManager.fragments.any { it is UpgradeDialog }
    }

    @Test
    fun onlyANewerServerVersionPrompts() {
        // The server's config (app.json) names the installed version.
        CloudManager.getInstance()
        // The answer is handed over on the main thread.
        testsupport.waitFor(java.time.Duration.ZERO) { StorageManager.contains(KEY_UPGRADE) }
        assertEquals("1.19.6", CloudManager.getInstance().upgradeResponse.mVersionName)
        assertFalse(upgradePromptShown())

        // The stored answer is replaced directly, without the server, so the stored version is the
        // only thing that differs between the two calls.
        StorageManager.put(KEY_UPGRADE, UpgradeResponse(mVersionName = "1.19.7"))
        assertTrue(upgradePromptShown())
    }
}
