package com.bramerel.sitcker.editor.ui.eraser

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraserInpaintTest {

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private val grey = Color.rgb(120, 130, 140)

    private fun isGrey(pixel: Int) =
        abs(Color.red(pixel) - 120) <= 8 && abs(Color.green(pixel) - 130) <= 8 && abs(Color.blue(pixel) - 140) <= 8

    /** A grey [w]x[h] PNG with a red square [half] px either side of its centre. */
    private fun markedPhoto(w: Int, h: Int, half: Int) = File.createTempFile("photo", ".png").apply {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(grey)
        for (y in h / 2 - half until h / 2 + half) for (x in w / 2 - half until w / 2 + half) bitmap.setPixel(x, y, Color.RED)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The eraser on [file] as the tools tab or the editor opens it, its photo's frame sized, with a 100 px brush. */
    private fun openEraser(file: File, fromEditor: Boolean): EraserActivity {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(
            EraserActivity::class.java,
            EraserActivity.createIntent(RuntimeEnvironment.getApplication(), file.path, null, Source.ERASER, fromEditor)
        ).setup().get()
        // The photo's frame is sized in a posted step after the first layout.
        repeat(3) { idle() }
        activity.binding.seekbar.progress = 80
        return activity
    }

    /** A stroke 60 px long through the middle of [view]. */
    private fun strokeOverTheMiddle(view: View) {
        val cx = view.width / 2f
        val cy = view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 30, cy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + 30, cy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + 30, cy, 0))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** A red mark painted over and masked is filled in from the grey around it. */
    @Test
    fun inpaintRemovesThePaintedMark() {
        assertTrue(OpenCVLoader.initDebug())
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        photo.eraseColor(grey)
        val mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        mask.eraseColor(Color.BLACK)
        for (y in 16 until 24) for (x in 16 until 24) {
            photo.setPixel(x, y, Color.RED)
            mask.setPixel(x, y, Color.WHITE)
        }

        val pixel = EraserActivity().inpaint(photo, mask).getPixel(20, 20)

        // RGB_565 keeps 5-6 bits per channel, so allow a few levels.
        assertTrue(isGrey(pixel))
    }

    /** Paint over the red mark, undo and redo, hold to compare, pick another photo, save. */
    @Test
    fun paintOverUndoRedoCompareAndSave() {
        val activity = openEraser(markedPhoto(60, 60, 6), true)
        val b = activity.binding
        fun centre() = b.drawView.imageBitmap!!.getPixel(30, 30)
        // The decoded photo until the first stroke; then the result, at the photo's size.
        assertEquals(Color.RED, centre())

        // One stroke (100 px wide) over the mark: the mark is inpainted away.
        strokeOverTheMiddle(b.drawView)
        assertTrue(isGrey(centre()))

        b.undo.performClick()
        idle()
        assertEquals(Color.RED, centre() or 0xFF000000.toInt())
        assertEquals(0.5f, b.undo.alpha)
        b.redo.performClick()
        idle()
        assertTrue(isGrey(centre()))
        assertEquals(1f, b.undo.alpha)

        // Holding "original" shows the photo as it came; letting go shows the result again.
        val t = SystemClock.uptimeMillis()
        b.btnOrigin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.GONE, b.drawView.visibility)
        b.btnOrigin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, b.drawView.visibility)

        // "Replace" opens the gallery for another photo.
        b.replace.performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
        assertEquals(Source.ERASER, gallery.getSerializableExtra("source"))

        // Done saves the result and hands it back to the editor.
        b.done.performClick()
        testsupport.waitFor(Duration.ofMillis(100)) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra("result"))
        assertTrue(isGrey(saved.getPixel(30, 30)))
    }

    /** Holding "original" and letting go leaves undo able to bring the painted-over mark back. */
    @Test
    fun undoAfterHoldingOriginalBringsTheMarkBack() {
        val activity = openEraser(markedPhoto(60, 60, 6), true)
        val b = activity.binding
        strokeOverTheMiddle(b.drawView)
        val t = SystemClock.uptimeMillis()
        b.btnOrigin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        b.btnOrigin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))

        b.undo.performClick()
        idle()
        assertEquals(Color.RED, b.drawView.imageBitmap!!.getPixel(30, 30) or 0xFF000000.toInt())
    }

    /** From the tools tab: the mark painted over is gone, and the editor gets the picture at its own size and ratio. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theEditorGetsThePictureAtItsOwnSize() {
        for ((w, h) in listOf(400 to 400, 600 to 400)) {
            val activity = openEraser(markedPhoto(w, h, 20), false)
            strokeOverTheMiddle(activity.binding.drawView)
            activity.binding.done.performClick()
            testsupport.waitFor(Duration.ofMillis(100)) { activity.isFinishing }

            val editor = shadowOf(activity).nextStartedActivity
            assertEquals(TemplateEditorActivity::class.java.name, editor.component?.className)
            assertEquals("$w:$h", editor.getParcelableExtra<PictureTemplate>("template")!!.ratio)
            val saved = BitmapFactory.decodeFile(editor.getStringExtra("path"))
            assertEquals(w, saved.width)
            assertEquals(h, saved.height)
            for ((x, y) in listOf(w / 2 to h / 2, 0 to 0, w - 1 to h - 1)) assertTrue(isGrey(saved.getPixel(x, y)))
        }
    }
}
