package com.bramerel.sitcker.editor.ui.enhancer

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The enhancer's one free try: the entrance opens the gallery until an HD result has finished. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EnhancerFreeTryTest {

    @Before
    fun startApp() {
        // Frames come only as the test moves the clock, so the screens' endless animations do not
        // keep the looper busy.
        ShadowChoreographer.setPaused(true)
        Backend.url
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        NetworkConfig.create(app)
        YoloStorageHttpInitializer().create(app)
        YoloRepositoryHttpInitializer().create(app)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Taps Start on a fresh entrance screen and returns the screen it opens. */
    private fun startFromEntrance(): String? {
        val entrance = Robolectric.buildActivity(EnhancerEntranceActivity::class.java).setup().get()
        entrance.binding.btnCreate.performClick()
        return shadowOf(entrance).nextStartedActivity?.component?.className
    }

    @Test
    fun freeTryIsUsedByOneFinishedResult() {
        assertEquals(GalleryActivity::class.java.name, startFromEntrance())

        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val work = Robolectric.buildActivity(
            EnhancerWorkResultActivity::class.java,
            EnhancerWorkResultActivity.createIntent(RuntimeEnvironment.getApplication(), photo.absolutePath)
        ).setup().get()
        // Upload, HD task and polling end with the result shown.
        waitFor { work.binding.actionBar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, work.binding.ivWorkView.visibility)

        assertEquals(PurchaseActivity::class.java.name, startFromEntrance())
    }
}
