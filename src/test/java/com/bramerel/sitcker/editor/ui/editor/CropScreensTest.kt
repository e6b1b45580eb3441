/*
 * Checks PhotoCropActivity and FreeCropActivity under BaseApplication, with the network layers
 * started before each test. Photos are gray PNGs in the app's cache directory. A ratio row is
 * picked by position, and next is tapped. The output is judged by decoding the produced file: its
 * width-to-height ratio, plus, for photo crop, the 1000 px height and the template passed on.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.eraser.EraserActivity
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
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
import org.robolectric.annotation.GraphicsMode
import com.bramerel.sticker.editor.base.app.BaseApplication
import testsupport.startNetworkLayers
import testsupport.tempPng

/** Photo crop (preset ratios, 1000 px cap, on to the editor) and free crop (back to the caller or on). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class)
class CropScreensTest {

    @Before
    fun startApp() {
        startNetworkLayers()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun photo(w: Int, h: Int) = tempPng(w, h, dir = app.cacheDir, color = Color.GRAY)

    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(200), done)

    /**
     * Scrolls first so the holder gets bound, waits until it exists, taps it and lets the main
     * looper handle the click.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Decodes the whole file only to compare width against height.
     */
    private fun ratio(path: String?) = BitmapFactory.decodeFile(path).let { it.width.toFloat() / it.height }

    @Test
    fun photoCropCutsThePresetRatioCappedAt1000PxForTheEditor() {
        val intent = Intent(app, PhotoCropActivity::class.java)
            .putExtra("path", photo(2000, 1200).absolutePath).putExtra("source", Source.HAIR_STYLE)
        val crop = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
        // Row positions follow the ratio list's order; here, 5 is the 9:16 row.
        tapRow(crop.binding.ratioRecyclerView, 5) // 9:16
        crop.binding.next.performClick()
        var next: Intent? = null
        // nextStartedActivity pops each start, so the lambda stores the first non-null one for the
        // checks below.
        waitFor { next = shadowOf(crop).nextStartedActivity; next != null }
        assertEquals(TemplateEditorActivity::class.java.name, next!!.component?.className)
        val result = BitmapFactory.decodeFile(next!!.getStringExtra("path"))
        // A 2000 x 1200 photo is cut to the cap of 1000 px in height.
        assertEquals(1000, result.height)
        // A 9:16 cut is 0.5625, within 0.01 of 340 / 600 ≈ 0.567.
        assertEquals(340f / 600, result.width.toFloat() / result.height, 0.01f)
        // The template passed on carries its ratio as the text "56:100".
        assertEquals("56:100", next!!.getParcelableExtra<PictureTemplate>("template")!!.ratio)
    }

    @Test
    fun freeCropReturnsItsFileUnderResult() {
        // Launched from a caller (isLauncher true), free crop finishes with its file instead of
        // starting a screen.
        val intent = FreeCropActivity.createIntent(app, photo(400, 200).absolutePath, null, Source.TEMPLATE, true, isLauncher = true)
        val crop = Robolectric.buildActivity(FreeCropActivity::class.java, intent).setup().get()
        tapRow(crop.binding.ratioRecyclerView, 1) // 1:1
        crop.binding.next.performClick()
        // A 400 x 200 photo cut to 1:1 must come back with a ratio of 1, within 0.02.
        waitFor { shadowOf(crop).resultCode == Activity.RESULT_OK }
        assertEquals(1f, ratio(shadowOf(crop).resultIntent.getStringExtra("result")), 0.02f)
        assertTrue(crop.isFinishing)
    }

    @Test
    fun freeCropGoesOnToFilterOrEraser() {
        // Each source gets its own crop screen and must start its matching next screen.
        for ((source, screen) in listOf(Source.FILTER to FilterActivity::class.java, Source.ERASER to EraserActivity::class.java)) {
            val intent = FreeCropActivity.createIntent(app, photo(300, 300).absolutePath, null, source, false, isLauncher = false)
            val crop = Robolectric.buildActivity(FreeCropActivity::class.java, intent).setup().get()
            tapRow(crop.binding.ratioRecyclerView, 2) // 3:2 (no "Free" row)
            crop.binding.next.performClick()
            var next: Intent? = null
            waitFor { next = shadowOf(crop).nextStartedActivity; next != null }
            assertEquals(screen.name, next!!.component?.className)
            // A 300 x 300 photo cut to 3:2 gives 1.5.
            assertEquals(1.5f, ratio(next!!.getStringExtra("path")), 0.02f)
        }
    }
}
