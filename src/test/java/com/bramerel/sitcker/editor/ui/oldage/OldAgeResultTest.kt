package com.bramerel.sitcker.editor.ui.oldage

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File
import java.time.Duration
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend

/** The old-age result screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OldAgeResultTest {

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

    private fun photo(png: Boolean = true) = File.createTempFile("face", ".png").apply {
        if (png) outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        else writeText("not a picture")
    }

    /** The intent the screen's own starter builds, for the stand-in's "Old" template. */
    private fun resultIntent(path: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        OldAgeResultActivity.start(app, path, "female", 48, 48, Template(styleId = "c101", name = "Old"), Source.OLD_AGE)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun ageTaskRunsAndResultsPage() {
        val activity = Robolectric.buildActivity(OldAgeResultActivity::class.java, resultIntent(photo().absolutePath))
            .setup().get()
        val pager = activity.binding.viewPager
        waitFor { activity.binding.resultGroup.visibility == View.VISIBLE && (pager.adapter?.itemCount ?: 0) == 2 }

        // Page 0 is the photo, page 1 the aged result from the stand-in, shown first.
        waitFor { pager.currentItem == 1 }
        assertTrue(activity.viewModel.currentPictureState.value!!.url.startsWith(Backend.url))
        assertEquals(1, activity.binding.tabBar.tabCount)

        // Paging back selects the original photo without a new task.
        pager.setCurrentItem(0, false)
        waitFor { activity.viewModel.currentPictureState.value?.tplId == "" }
        assertEquals(2, activity.viewModel.pictures.value.size)
    }

    @Test
    fun failedTaskOffersRetry() {
        // The stand-in cannot read the uploaded bytes as a picture, so the task fails.
        val activity = Robolectric.buildActivity(OldAgeResultActivity::class.java, resultIntent(photo(png = false).absolutePath))
            .setup().get()
        waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        val retry = dialog.findViewById<android.widget.TextView>(R.id.btnCancel)!!
        assertEquals(activity.getString(R.string.retry), retry.text.toString())
        retry.performClick()
        assertTrue(!dialog.isShowing)
        // Retrying runs the task again, which fails again and offers retry once more.
        waitFor { dialog.isShowing }
        assertTrue(!activity.isFinishing)
    }
}
