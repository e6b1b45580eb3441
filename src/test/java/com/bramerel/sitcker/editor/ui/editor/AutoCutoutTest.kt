package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** Auto cutout: the subject cut out by the segmentation stand-in, skip, and the cutout tool's return. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoCutoutTest {

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Before
    fun pauseFrames() {
        // The scan light sweeps forever; frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // Robolectric's native graphics look up their JNI classes on first use, and that lookup
        // aborts the JVM when it first runs on a worker thread: a decode here runs it on this one.
        BitmapFactory.decodeFile(photo)
    }

    /** A blue plus on white: the subject's box has transparent corners. */
    private val photo: String by lazy {
        File.createTempFile("photo", ".png").apply {
            val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            for (y in 10 until 30) for (x in 10 until 30) {
                if (x in 16 until 24 || y in 16 until 24) bitmap.setPixel(x, y, Color.BLUE)
            }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.absolutePath
    }

    private fun open(source: Source): Activity =
        Robolectric.buildActivity(
            AutoCutoutActivity::class.java,
            AutoCutoutActivity.createIntent(RuntimeEnvironment.getApplication(), photo, null, source)
        ).setup().get()

    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(100), done)

    private fun assertCutOut(path: String) {
        val sticker = BitmapFactory.decodeFile(path)
        // Trimmed to the plus: 20 x 20, see-through corners, the blue kept.
        assertEquals(20, sticker.width)
        assertEquals(20, sticker.height)
        assertEquals(0, Color.alpha(sticker.getPixel(1, 1)))
        assertEquals(Color.BLUE, sticker.getPixel(10, 10))
        assertEquals(Color.BLUE, sticker.getPixel(10, 1))
    }

    @Test
    fun fromTheGalleryTheCutOutOpensTheEditor() {
        val activity = open(Source.CUTOUT)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val editor: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(TemplateEditorActivity::class.java.name, editor.component?.className)
        assertCutOut(editor.getStringExtra("path")!!)
        assertEquals(photo, editor.getStringExtra("originalPath"))
    }

    @Test
    fun skipOpensTheEditorWithTheOriginal() {
        val activity = open(Source.CUTOUT) as AutoCutoutActivity
        assertEquals(View.VISIBLE, activity.binding.skip.visibility)
        activity.binding.skip.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(TemplateEditorActivity::class.java.name, editor.component?.className)
        assertEquals(photo, editor.getStringExtra("path"))
    }

    @Test
    fun fromTheCutoutToolTheFileIsReturned() {
        val activity = open(Source.CUTOUT_BAR) as AutoCutoutActivity
        assertEquals(View.GONE, activity.binding.skip.visibility)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertCutOut(shadowOf(activity).resultIntent.getStringExtra("path")!!)
    }
}
