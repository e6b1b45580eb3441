package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.StorageManager
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.constants.StorageKeys
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File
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
import testsupport.Backend

/** Manual cutout for a VIP user: no Pro flag, "auto" runs the auto cutout and takes its result once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutVipTest {

    @Test
    fun autoRunsForVipAndIsOfferedOnce() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        Backend.url
        Utils.init(app)
        NetworkConfig.create(app)
        YoloStorageHttpInitializer().create(app)
        YoloRepositoryHttpInitializer().create(app)
        // Test-only: the VIP state the app reads, as a verified purchase would leave it.
        StorageManager.putBoolean(StorageKeys.purchaseSubVipKey, true)
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val cut = File.createTempFile("cut", ".png").apply {
            val bitmap = Bitmap.createBitmap(12, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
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
