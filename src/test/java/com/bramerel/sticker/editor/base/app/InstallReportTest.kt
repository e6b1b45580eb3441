package com.bramerel.sticker.editor.base.app

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bramerel.base.installl.InstallModels
import com.bramerel.cache.storage.StorageKeys
import com.bramerel.cache.storage.StorageManager
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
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

/** The install report BaseApplication sends when an activity starts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InstallReportTest {

    @Before
    fun setUp() {
        Backend.url
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        YoloStorageHttpInitializer().create(app)
        YoloRepositoryHttpInitializer().create(app)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theStoredInstallIsReportedOnceAndNotAgainAfterSuccess() {
        // The record the referrer handling stores (InstallReferrerManager.cacheInstallInfo). That
        // write is encrypted with Conceal, whose natives Robolectric lacks, so it is stored plain
        // here; the reader takes either.
        StorageManager.putObject("file_key_install_info", InstallModels.InstallInfo().apply {
            setReferrerInfo("utm_source=facebook&utm_campaign=spring&info_source=gp")
            utmSource = "facebook"
            utmCampaign = "spring"
            infoSource = "gp"
        })

        Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false) }

        assertTrue(StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false))
        assertEquals(1, Backend.installReports().size)

        Robolectric.buildActivity(Activity::class.java).setup()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, Backend.installReports().size)
    }
}
