package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Backend

/**
 * Canvas tools: text through the text dialog; a sticker material from the server (a VIP one
 * leads a free user to the purchase page); size; doodle; on a collage the colour background and
 * the border.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorToolsTest {

    private fun title(activity: TemplateEditorActivity, menu: CanvasMenu) =
        activity.getString(activity.viewModel.toolList.value.first { it.menu == menu }.titleRes)

    /** The fragment whose view sits in [pager]. */
    private fun pageIn(activity: TemplateEditorActivity, pager: View): Fragment = activity.supportFragmentManager.fragments.first { f ->
        generateSequence(f.view?.parent) { (it as? View)?.parent }.any { it === pager }
    }

    private fun photoEditor() = ActivityScenario.launch<TemplateEditorActivity>(
        TemplateEditorActivity.newIntent(ApplicationProvider.getApplicationContext(), photoFile(400, 300).absolutePath, null, Source.EDIT)
    )

    @Test
    fun textDialogAddsATextStickerWithItsColourAndSize() {
        photoEditor().onActivity { activity ->
            waitFor { activity.binding.stickerView.stickerCount == 1 }
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Text))
            val dialog = activity.supportFragmentManager.findFragmentByTag("text_input")!!
            val root = dialog.requireView()
            root.findViewById<EditText>(R.id.editText)!!.setText("Hello")
            root.findViewById<SeekBar>(R.id.seekbar)!!.progress = 24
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
            waitFor { activity.supportFragmentManager.fragments.any { it is MaterialFragment } && runCatching { pageIn(activity, activity.binding.stickerPanel.viewPager) }.isSuccess }
            val list = pageIn(activity, activity.binding.stickerPanel.viewPager).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(1) != null }
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as androidx.recyclerview.widget.ListAdapter<MaterialBean, *>).currentList
            val vip = items.indexOfFirst { it.proType == 1 }
            val free = items.indexOfFirst { it.proType == 0 }

            list.findViewHolderForAdapterPosition(vip)!!.itemView.performClick(); idle()
            assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(1, activity.binding.stickerView.stickerCount)

            list.findViewHolderForAdapterPosition(free)!!.itemView.performClick()
            waitFor { activity.binding.stickerView.stickerCount == 2 }
            assertEquals(StickerTag.Sticker, activity.binding.stickerView.stickers.last().tag)
        }
    }

    @Test
    fun sizeAndDoodleChangeTheCanvas() {
        photoEditor().onActivity { activity ->
            val view = activity.binding.stickerView
            waitFor { view.stickerCount == 1 }
            assertEquals(4f / 3f, view.width.toFloat() / view.height, 0.02f)
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Size))
            tapRow(activity.binding.resizePanel.recyclerView, "1:1")
            waitFor { view.width == view.height }

            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Doodle))
            assertEquals(View.VISIBLE, activity.binding.freeDrawView.visibility)
            activity.binding.doodlePanel.confirm.performClick(); idle()
            assertEquals(2, view.stickerCount)
            assertEquals(View.GONE, activity.binding.freeDrawView.visibility)
        }
    }

    @Test
    fun collageTakesAColourBackgroundAndABorder() {
        val paths = (1..2).map { photoFile(100 + it, 100).absolutePath }
        ActivityScenario.launch<TemplateEditorActivity>(
            TemplateEditorActivity.newIntent(ApplicationProvider.getApplicationContext(), paths, Source.PUZZLE)
        ).onActivity { activity ->
            waitFor { activity.binding.puzzleView.pieceCount == 2 }
            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Backgrounds))
            val pager = activity.binding.backgroundPanel.viewPager
            waitFor { runCatching { pageIn(activity, pager) }.isSuccess }
            val colours = pageIn(activity, pager).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor { colours.findViewHolderForAdapterPosition(3) != null }
            colours.findViewHolderForAdapterPosition(3)!!.itemView.performClick(); idle()
            waitFor { activity.viewModel.backgroundFlow.value?.first == "Color_3" }
            assertTrue(activity.binding.puzzleView.background != null)

            tapRow(activity.binding.menuBar, title(activity, CanvasMenu.Border))
            val padding = activity.binding.borderPanel.pandingSeekbar
            padding.setProgress(12f)
            padding.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
            assertEquals(12f, activity.binding.puzzleView.piecePadding, 0.01f)
        }
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            Backend.url
        }
    }
}
