package com.bramerel.sticker.editor.base.app

import android.app.Activity
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bramerel.cache.storage.StorageKeys
import com.bramerel.cache.storage.StorageManager
import com.bramerel.referrerlibrary.ReferrerInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import testsupport.waitFor

/**
 * The install report from the app's start: the referrer set-up that the Application runs, the
 * attribution the backend stand-in gives for the Play referrer, and the one report it takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InstallReportTest.PlayReferrerService::class])
class InstallReportTest {

    /**
     * Test-only: the phone's Play Store referrer service as the library's client meets it, connected
     * and answering with the referrer of an ad click.
     */
    @Implements(className = "com.android.installreferrer.api.InstallReferrerClientImpl", isInAndroidSdk = false)
    class PlayReferrerService {
        @Implementation
        fun startConnection(listener: InstallReferrerStateListener) =
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)

        @Implementation
        fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", "utm_source=facebook&utm_campaign=spring") })

        @Implementation
        fun endConnection() {
        }
    }

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.reset()
        }
    }

    @Test
    fun oneStartReportsTheInstallOnceFromItsReferrer() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()

        waitFor { StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false) }
        val report = Backend.installReports().single()
        assertEquals("facebook", report.get("utm_source").asString)
        assertEquals("spring", report.get("utm_campaign_name").asString)
        assertEquals("af", report.get("info_source").asString)

        // What a later start runs again: the stored flag keeps it from reporting twice.
        ReferrerInitializer().setup(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        repeat(20) { waitFor { true } }
        assertEquals(1, Backend.installReports().size)
        assertTrue(StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false))
    }
}
