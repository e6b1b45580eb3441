/*
 * Drives the editor activity under Robolectric with native graphics, and drains the main looper or
 * polls with EditorScreens.waitFor wherever loading or export runs later than the call that starts
 * it. The photo test hands the text dialog's outcome straight to the activity as a fragment
 * result. It then checks the export twice: once by calling exportCanvas directly, and once through
 * the export button, which passes the written file to CanvasResultActivity. The collage test
 * samples pixels of the decoded export to show that the two pieces fill the canvas. Each test
 * relies on startBackend having run first.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.xiaopo.flying.sticker.TextSticker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.tempPng
import testsupport.tap

/**
 * One editor job: open the canvas from a photo file, add a text sticker through the text
 * dialog's result, export; the exported file exists and has the canvas size. A collage exports
 * the collage alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorExportTest {

    @Test
    fun photoCanvasWithTextExportsAtCanvasSize() {
        val photo = TemplateEditorUndoRedoTest.photoFile(400, 300)
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), photo.absolutePath, null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            shadowOf(Looper.getMainLooper()).idle()
            val view = activity.binding.stickerView
            assertEquals(1, view.stickerCount)

            // Delivers a result under the text dialog's key, the key the activity listens on, so
            // the text is added without the dialog being opened.
            activity.supportFragmentManager.setFragmentResult(
                "text_input",
                Bundle().apply {
                    putString("text", "Hello")
                    putInt("color", 0xFF000000.toInt())
                    putFloat("textSize", 24f)
                }
            )
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, view.stickerCount)
            // The new text is placed on top, after the photo sticker.
            assertTrue(view.stickers.last() is TextSticker)

            val file = runBlocking { activity.exportCanvas() }
            assertTrue(file.exists())
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, and
            // decodeFile returns null in this mode, so only the options are read.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            assertEquals(view.width, bounds.outWidth)
            assertEquals(view.height, bounds.outHeight)

            // The export button draws the canvas and opens the canvas result at the canvas size.
            tap(activity.binding.export)
            // The button's export finishes later, so this polls without consuming the queued
            // intent; the next line then takes it off the queue.
            EditorScreens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val result = shadowOf(activity).nextStartedActivity
            assertEquals(CanvasResultActivity::class.java.name, result.component!!.className)
            assertEquals(view.width, result.getIntExtra("width", 0))
            assertTrue(java.io.File(result.getStringExtra("path")!!).exists())
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun collageExportsTheCollageAlone() {
        val red = tempPng(800, 600, color = Color.RED)
        val yellow = tempPng(600, 900, color = Color.YELLOW)
        // The first decode on the test thread (Robolectric's native graphics).
        BitmapFactory.decodeFile(red.path)
        val intent = TemplateEditorActivity.newIntent(ApplicationProvider.getApplicationContext(), listOf(red.path, yellow.path), Source.PUZZLE)
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            val puzzle = activity.binding.puzzleView
            // The pieces load asynchronously, and an export taken before both are in would capture
            // an empty cell.
            EditorScreens.waitFor { puzzle.pieceCount == 2 }
            val picture = BitmapFactory.decodeFile(runBlocking { activity.exportCanvas() }.path)
            assertEquals(puzzle.width, picture.width)
            assertEquals(puzzle.height, picture.height)
            // The two photos side by side, edge to edge: no blank bands.
            for (y in listOf(1, picture.height / 2, picture.height - 2)) {
                assertEquals(Color.RED, picture.getPixel(1, y))
                assertEquals(Color.YELLOW, picture.getPixel(picture.width - 2, y))
            }
        }
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            // Reading Backend.url once, before any test runs, makes the backend setting ready for
            // the Application that each launch creates.
            testsupport.Backend.url
        }
    }
}
