/*
 * Checks the view model's undo and redo lists against the activity's undo and redo calls. Edits
 * are made through activity and view-model methods rather than through gestures, and the undo list
 * is inspected by entry type. Each undo or redo is followed by draining the main looper so that
 * its effect reaches the canvas before it is measured. The companion's photoFile writes
 * single-colour PNGs into the cache directory, and the other editor tests use it too.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.xiaopo.flying.sticker.TextSticker
import isis.LayerAdded
import isis.LayerRemoved
import isis.StickerMove
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The editor's undo and redo over the recorded edit actions: add a layer, move it, delete it,
 * undo all three in reverse, redo them, and a new edit drops the redo list.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateEditorUndoRedoTest {

    /**
     * Runs all queued main-looper work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun undoAndRedoReplayAddMoveAndDelete() {
        val photo = photoFile(400, 300)
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), photo.absolutePath, null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            idle()
            val view = activity.binding.stickerView
            val before = view.stickerCount
            // A text sticker that is not yet on the canvas, sized to fit its text.
            val sticker = TextSticker(activity, null, "Sticker", StickerTag.Text).setText("hi").resizeText()

            assertTrue(activity.addSticker(sticker, true))
            view.currentSticker = sticker
            // The move is recorded by hand on the next line, and the list then ends with
            // LayerAdded, StickerMove and LayerRemoved, as the assertions below check.
            view.translateCurrentSticker(40f, 0f)
            activity.viewModel.addUndoAction(StickerMove(sticker, 40f, 0f))
            activity.deleteSticker(sticker, true)
            idle()
            assertEquals(before, view.stickerCount)
            val undo = activity.viewModel.undoFlow.value
            assertTrue(undo[undo.size - 3] is LayerAdded)
            assertTrue(undo.last() is LayerRemoved)

            // Undo runs newest first: this call brings back the deleted sticker, whose left edge
            // then serves as the reference x.
            activity.undo(); idle()
            assertEquals(before + 1, view.stickerCount)
            val x = sticker.mappedBound.left
            activity.undo(); idle()
            // Undoing the 40-pixel move to the right shifts the sticker back left by 40.
            assertEquals(x - 40f, sticker.mappedBound.left, 0.01f)
            activity.undo(); idle()
            assertEquals(before, view.stickerCount)
            // All three undone entries now wait in the redo list.
            assertEquals(3, activity.viewModel.redoFlow.value.size)

            activity.redo(); idle()
            assertEquals(before + 1, view.stickerCount)
            activity.redo(); idle()
            // Redoing the move puts the left edge back at x.
            assertEquals(x, sticker.mappedBound.left, 0.01f)

            // A new edit clears what is left to redo.
            activity.viewModel.addUndoAction(StickerMove(sticker, 5f, 5f)); idle()
            assertTrue(activity.viewModel.redoFlow.value.isEmpty())
        }
    }

    @Test
    fun undoAndRedoCoverSizeBackgroundAndReplace() {
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), photoFile(400, 300).absolutePath, null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            EditorScreens.waitFor { activity.binding.stickerView.stickerCount == 1 }
            val vm = activity.viewModel
            val sizes = vm.sizeListFlow.value
            val sticker = activity.binding.stickerView.stickers[0]
            activity.binding.stickerView.currentSticker = sticker
            // Three recorded edits, in order: size, background, photo replacement.
            vm.updateSize(sizes[1])
            activity.applyBackground("Color_2", android.graphics.drawable.ColorDrawable(Color.RED))
            activity.replaceCurrent(android.graphics.drawable.BitmapDrawable(activity.resources, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)))
            idle()

            // Undone newest first, the 20-pixel image gives way to the 400-wide photo, the
            // background is cleared and the first size returns.
            activity.undo(); activity.undo(); activity.undo(); idle()
            assertEquals(400, (sticker.drawable as android.graphics.drawable.BitmapDrawable).bitmap.width)
            assertNull(vm.backgroundFlow.value)
            assertEquals(sizes[0], vm.size.value)

            // Redone oldest first, all three edits come back.
            activity.redo(); activity.redo(); activity.redo(); idle()
            assertEquals(sizes[1], vm.size.value)
            assertEquals("Color_2", vm.backgroundFlow.value?.first)
            assertEquals(20, (sticker.drawable as android.graphics.drawable.BitmapDrawable).bitmap.width)
        }
    }

    @Test
    fun undoWithNothingRecordedChangesNothing() {
        // With this path no photo is placed, so the canvas starts empty and the undo list holds
        // nothing.
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), "", null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            idle()
            // Popping an empty undo list gives null rather than throwing.
            assertNull(activity.viewModel.popUndoAction())
            assertEquals(0, activity.binding.stickerView.stickerCount)
        }
    }

    companion object {
        /** The Application reads the backend setting when it is created. */
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            testsupport.Backend.url
        }

        /**
         * The file name holds only the size, so calls with the same size rewrite the same file.
         * Every pixel is one opaque colour, and PNG ignores the quality argument.
         */
        fun photoFile(width: Int, height: Int): File {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val file = File(context.cacheDir, "photo_${width}x$height.png")
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.rgb(200, 120, 40))
            // use closes the stream once the PNG has been written.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
