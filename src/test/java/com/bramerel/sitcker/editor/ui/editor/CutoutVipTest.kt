package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.bramerel.cache.storage.StorageManager
import com.bramerel.sitcker.editor.constants.StorageKeys
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.startNetworkLayers
import testsupport.tempPng

/** Manual cutout for a VIP user: no Pro flag, "auto" runs the auto cutout and takes its result once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutVipTest {

    @Test
    fun autoRunsForVipAndIsOfferedOnce() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        startNetworkLayers()
        // Test-only: the VIP state the app reads, as a verified purchase would leave it.
        StorageManager.putBoolean(StorageKeys.purchaseSubVipKey, true)
        val photo = tempPng(30, 30)
        val cut = tempPng(12, 10, "cut", color = Color.MAGENTA)
        val activity = Robolectric.buildActivity(CutoutActivity::class.java, CutoutActivity.newIntent(app, photo.absolutePath))
            .setup().get()
        val b = activity.binding
        assertEquals(View.GONE, b.proFlage.visibility)

        b.btnAuto.performClick()
        val auto = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AutoCutoutActivity::class.java.name, auto.intent.component?.className)
        assertEquals(Source.CUTOUT_BAR, auto.intent.getSerializableExtra("source"))
        assertEquals(photo.absolutePath, auto.intent.getStringExtra("path"))

        // The auto cut-out comes back under "path": it replaces the picture, and auto is spent.
        shadowOf(activity).receiveResult(auto.intent, Activity.RESULT_OK, Intent().putExtra("path", cut.absolutePath))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(12, b.drawView.imageBitmap!!.width)
        assertFalse(b.btnAuto.isEnabled)
    }
}
