/*
 * Exercises the canvas-wide tools of the editor activity. Each test taps a row of the main tool
 * bar by its visible title, works the panel that opens, and checks the outcome on the views, in
 * the view model's flows and in the decoded export. Panels built from ViewPager pages are reached
 * through pageIn, which finds a fragment by walking view parents up to the pager. Gestures such as
 * doodle strokes and seek bar slides go through drag, which sends timed touch events to the window
 * at window positions so that the views' own touch handling runs. Server-loaded lists are awaited
 * with waitFor before any item is clicked, and startBackend prepares the backend setting first.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.idle
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.tapRow
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.waitFor
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorUndoRedoTest.Companion.photoFile
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenu
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.model.MaterialBean
import com.xiaopo.flying.sticker.TextSticker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.Backend
import testsupport.tempPng
import java.io.File
import java.time.Duration

/**
 * Canvas tools: text through the text dialog; a sticker material from the server (a VIP one
 * leads a free user to the purchase page); a server background on the canvas and in the export;
 * size; doodle; on a collage the colour background and the border bars.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorToolsTest {

    /**
     * Does the same lookup as for the sticker menu, but against the canvas tool list; throws if
     * the tool is not listed.
     */
    private fun title(activity: TemplateEditorActivity, menu: CanvasMenu) =
        activity.getString(activity.viewModel.toolList.value.first { it.menu == menu }.titleRes)

    /** The fragment whose view sits in [pager]. */
    private fun pageIn(activity: TemplateEditorActivity, pager: View): Fragment = activity.supportFragmentManager.fragments.first { f ->
        generateSequence(f.view?.parent) { (it as? View)?.parent }.any { it === pager }
    }

    /** Opens the background panel and taps the item at [position] of its first page. */
    private fun tapBackground(activity: TemplateEditorActivity, position: Int) {
        tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Backgrounds))
        val pager = activity.binding.backgroundPanel.viewPager
        // The pager creates its pages later, so this polls until one is attached.
        waitFor { runCatching { pageIn(activity, pager) }.isSuccess }
        val list = pageIn(activity, pager).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows are bound only after layout, and the list may still be loading from the server.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick(); idle()
    }

    private fun photoEditor(photo: File = photoFile(400, 300)) = ActivityScenario.launch<TemplateEditorActivity>(
        TemplateEditorActivity.newIntent(ApplicationProvider.getApplicationContext(), photo.absolutePath, null, Source.EDIT)
    )

    /** A finger drag over [view] through [points] (in the view's own coordinates), sent through the window once the open panel has settled. */
    private fun drag(view: View, vararg points: Pair<Float, Float>) {
        // One second of looper time lets the panel finish opening before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The view's offset in the window is added to each point so that the events reach the view
        // through the root view's dispatch.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Event times are 0, 20, 40 ms and so on, all with a down time of 0.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, at[0] + x, at[1] + y, 0))
        }
        idle()
    }

    /** Slides a seek bar from its start to [fraction] of its width. */
    private fun slide(bar: View, fraction: Float) = drag(bar, *listOf(0f, fraction, fraction).map { bar.width * it to bar.height / 2f }.toTypedArray())

    /**
     * Runs the suspend export on the calling thread and decodes the file it writes.
     */
    private fun exported(activity: TemplateEditorActivity) = BitmapFactory.decodeFile(runBlocking { activity.exportCanvas() }.path)

    @Test
    fun textDialogAddsATextStickerWithItsColourAndSize() {
        photoEditor().onActivity { activity ->
            waitFor { activity.binding.stickerView.stickerCount == 1 }
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Text))
            // The text tool opens its dialog under the tag text_input.
            val dialog = activity.supportFragmentManager.findFragmentByTag("text_input")!!
            val root = dialog.requireView()
            root.findViewById<EditText>(R.id.editText)!!.setText("Hello")
            // Progress 24 is expected to give a text size of 60 below, so the dialog converts the
            // progress value rather than using it as the size.
            root.findViewById<SeekBar>(R.id.seekbar)!!.progress = 24
            // Opens the colour list. The swatch at position 2 must match entry 2 of
            // canvas_background_colors.
            root.findViewById<View>(R.id.color)!!.performClick(); idle()
            val colors = root.findViewById<RecyclerView>(R.id.colorRecyclerView)!!
            waitFor { colors.findViewHolderForAdapterPosition(2) != null }
            colors.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            root.findViewById<View>(R.id.done)!!.performClick(); idle()

            val sticker = activity.binding.stickerView.stickers.last() as TextSticker
            assertEquals("Hello", sticker.text)
            assertEquals(activity.resources.getIntArray(R.array.canvas_background_colors)[2], sticker.textColor)
            assertEquals(60f, sticker.textSize, 0.01f)
        }
    }

    @Test
    fun stickerMaterialsComeFromTheServerAndVipOnesAreGated() {
        photoEditor().onActivity { activity ->
            waitFor { activity.binding.stickerView.stickerCount == 1 }
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Sticker))
            // Waits both for the material fragment and for a page of the sticker pager to be
            // attached.
            waitFor { activity.supportFragmentManager.fragments.any { it is MaterialFragment } && runCatching { pageIn(activity, activity.binding.stickerPanel.viewPager) }.isSuccess }
            val list = pageIn(activity, activity.binding.stickerPanel.viewPager).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // More than one item and a bound row 1 show that the list has come in from the server.
            waitFor { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(1) != null }
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as androidx.recyclerview.widget.ListAdapter<MaterialBean, *>).currentList
            // proType 1 marks a VIP item and 0 a free one. If one kind is missing, indexOfFirst
            // gives -1, no holder is found and the !! below fails.
            val vip = items.indexOfFirst { it.proType == 1 }
            val free = items.indexOfFirst { it.proType == 0 }

            list.findViewHolderForAdapterPosition(vip)!!.itemView.performClick(); idle()
            // For a free user, tapping a VIP item opens the purchase page and adds no sticker.
            assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(1, activity.binding.stickerView.stickerCount)

            list.findViewHolderForAdapterPosition(free)!!.itemView.performClick()
            // The free material is added asynchronously and carries the sticker tag.
            waitFor { activity.binding.stickerView.stickerCount == 2 }
            assertEquals(StickerTag.Sticker, activity.binding.stickerView.stickers.last().tag)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun chosenBackgroundShowsOnTheCanvasAndInTheExport() {
        val sky = Color.parseColor("#48CAE4")
        // One landscape and one portrait photo, so the background must show around the photo in
        // either orientation.
        for (photo in listOf(tempPng(800, 600, color = Color.RED), tempPng(600, 900, color = Color.YELLOW))) {
            // Decoded on the test thread before any worker decodes (Robolectric's native graphics).
            val colour = BitmapFactory.decodeFile(photo.path).getPixel(0, 0)
            photoEditor(photo).onActivity { activity ->
                waitFor { activity.binding.stickerView.stickerCount == 1 }
                // The server's free "Sky" background, 512x512 in #48CAE4.
                tapBackground(activity, 0)
                // With its list loaded, neither the panel nor its page shows "Retry".
                val page = pageIn(activity, activity.binding.backgroundPanel.viewPager).requireView()
                // Checks both the panel's retry view and the page's retry view.
                assertFalse(activity.binding.backgroundPanel.retry.isShown || page.findViewById<View>(R.id.retry)!!.isShown)
                // The flow is set once the chosen background has loaded.
                waitFor { activity.viewModel.backgroundFlow.value != null }
                idle()
                // The photo sits in the middle at half size; around it the background shows (inside its darker rim).
                val bg = activity.binding.canvasBackground
                // Crops the container snapshot to the canvasBackground view, so the on-screen
                // canvas and the export are sampled at the same fractions.
                val canvas = Bitmap.createBitmap(activity.binding.canvasContainer.drawToBitmap(), bg.left, bg.top, bg.width, bg.height)
                for (picture in listOf(canvas, exported(activity))) {
                    // The photo sits at half size in the middle, so an 800-wide picture holds it
                    // from x = 200 to 600. Points at 1/8 and 7/8 (100 and 700) land on the
                    // background and 1/2 (400) lands on the photo; the vertical axis works the
                    // same way.
                    assertEquals(sky, picture.getPixel(picture.width / 8, picture.height / 8))
                    assertEquals(sky, picture.getPixel(picture.width * 7 / 8, picture.height * 7 / 8))
                    assertEquals(colour, picture.getPixel(picture.width / 2, picture.height / 2))
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun sizeAndDoodleChangeTheCanvas() {
        photoEditor().onActivity { activity ->
            val view = activity.binding.stickerView
            waitFor { view.stickerCount == 1 }
            // The 400x300 photo gives a 4:3 canvas, within 0.02.
            assertEquals(4f / 3f, view.width.toFloat() / view.height, 0.02f)
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Size))
            tapRow(activity.binding.resizePanel.recyclerView, "1:1")
            // The new size takes effect on a later layout pass.
            waitFor { view.width == view.height }

            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Doodle))
            assertEquals(View.VISIBLE, activity.binding.freeDrawView.visibility)
            // A stroke (in the first swatch, white) from (50,50) to (300,400) stays where it was drawn.
            drag(activity.binding.freeDrawView, *(0..10).map { 50f + it * 25f to 50f + it * 35f }.toTypedArray())
            activity.binding.doodlePanel.confirm.performClick(); idle()
            // Confirming turns the stroke into a second sticker and hides the draw view.
            assertEquals(2, view.stickerCount)
            assertEquals(View.GONE, activity.binding.freeDrawView.visibility)
            // The sticker view is sampled at the same spot as the stroke, so the draw view and the
            // sticker view are treated as sharing coordinates.
            assertEquals(Color.WHITE, view.drawToBitmap().getPixel(175, 225))
            val picture = exported(activity)
            // The export can differ in size from the view; with a scale of 2, for example, the
            // sample lands at (350,450).
            val scale = picture.width / view.width.toFloat()
            assertEquals(Color.WHITE, picture.getPixel((175 * scale).toInt(), (225 * scale).toInt()))

            // The next doodle starts on an empty layer.
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Doodle))
            // The earlier stroke does not reappear on the draw view.
            assertEquals(Color.TRANSPARENT, activity.binding.freeDrawView.drawToBitmap().getPixel(175, 225))
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun collageTakesAColourBackgroundAndABorder() {
        val paths = (1..2).map { photoFile(100 + it, 100).absolutePath }
        ActivityScenario.launch<TemplateEditorActivity>(
            TemplateEditorActivity.newIntent(ApplicationProvider.getApplicationContext(), paths, Source.PUZZLE)
        ).onActivity { activity ->
            waitFor { activity.binding.puzzleView.pieceCount == 2 }
            // The swatch at position 3 is recorded under the key Color_3.
            tapBackground(activity, 3)
            waitFor { activity.viewModel.backgroundFlow.value?.first == "Color_3" }
            assertTrue(activity.binding.puzzleView.background != null)

            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Border))
            val puzzle = activity.binding.puzzleView
            // The background colour is read from the loaded bitmap. The photo pixel is taken 2
            // pixels in from the left edge, which still shows the photo while there is no padding.
            val background = activity.viewModel.backgroundFlow.value!!.second.getPixel(0, 0)
            val photo = puzzle.drawToBitmap().getPixel(2, puzzle.height / 2)
            // Dragging the padding bar insets the photos, so the background shows at the edge.
            slide(activity.binding.borderPanel.pandingSeekbar, 0.25f)
            // A padding above 2 pixels moves the photos past x = 2, so the background shows there.
            assertTrue(puzzle.piecePadding > 2f)
            assertEquals(background, puzzle.drawToBitmap().getPixel(2, puzzle.height / 2))
            // Dragging the corner bar rounds the cells' corners.
            val inner = puzzle.piecePadding.toInt() + 1
            assertEquals(photo, puzzle.drawToBitmap().getPixel(inner, inner))
            slide(activity.binding.borderPanel.cornerSeekbar, 0.5f)
            assertTrue(puzzle.pieceRadian > 2f)
            assertEquals(background, puzzle.drawToBitmap().getPixel(inner, inner))
        }
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            // Touches Backend.url before any test runs, so the backend setting is in place when
            // the Application is created.
            Backend.url
        }
    }
}
