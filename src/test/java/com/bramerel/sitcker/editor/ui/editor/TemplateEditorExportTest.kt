package com.bramerel.sitcker.editor.ui.editor

import android.graphics.BitmapFactory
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
import org.robolectric.annotation.GraphicsMode

/**
 * One editor job: open the canvas from a photo file, add a text sticker through the text
 * dialog's result, export; the exported file exists and has the canvas size.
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
            assertTrue(view.stickers.last() is TextSticker)

            val file = runBlocking { activity.exportCanvas() }
            assertTrue(file.exists())
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            assertEquals(view.width, bounds.outWidth)
            assertEquals(view.height, bounds.outHeight)

            // The export button draws the canvas and opens the canvas result at the canvas size.
            activity.binding.export.performClick()
            EditorScreens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val result = shadowOf(activity).nextStartedActivity
            assertEquals(CanvasResultActivity::class.java.name, result.component!!.className)
            assertEquals(view.width, result.getIntExtra("width", 0))
            assertTrue(java.io.File(result.getStringExtra("path")!!).exists())
        }
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            testsupport.Backend.url
        }
    }
}
