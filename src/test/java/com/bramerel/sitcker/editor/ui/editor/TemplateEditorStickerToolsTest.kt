/*
 * Exercises the per-sticker tools of the editor activity: it selects a sticker or a collage cell,
 * taps a row of the sticker menu by its visible title, and checks the change on the sticker or
 * piece itself. Screens started for a result are intercepted through Robolectric's activity
 * shadow. The test takes each started intent, asserts its target, and feeds back a result built
 * with photoFile, choosing a width by which the new image can be recognised. The transform tools
 * run in one sequence, so each step starts from the state the previous step left. Main-thread work
 * is drained with idle or waitFor after each action.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bramerel.sitcker.editor.ui.adjust.AdjustActivity
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.idle
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.tapRow
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.waitFor
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorUndoRedoTest.Companion.photoFile
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenu
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import isis.LayerItemChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Backend
import testsupport.tap

/**
 * Sticker tools: each editing screen opens on the selected sticker and its result (under the
 * screen's own key) comes back onto it; flip, rotation, alignment, opacity, copy, lock, delete.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorStickerToolsTest {

    /**
     * Resolves a menu entry's title from the live layer list so that rows are tapped by the text
     * they show; first throws if that menu is not listed.
     */
    private fun title(activity: TemplateEditorActivity, menu: StickerMenu) =
        activity.getString(activity.viewModel.layerList.value.first { it.menu == menu }.titleRes)

    /**
     * Sends a down and an up at the same spot and time, in the view's own coordinates, straight to
     * the view rather than through the window. Idling afterwards lets the selection update the
     * menu bar.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun editingScreensReturnTheirImageOntoTheSticker() {
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), photoFile(400, 300).absolutePath, null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            val view = activity.binding.stickerView
            waitFor { view.stickerCount == 1 }
            val sticker = view.stickers[0]
            // Tapping the centre of the sticker's bounds on the canvas selects it and brings up
            // the sticker menu bar.
            tap(view, sticker.mappedBound.centerX(), sticker.mappedBound.centerY())
            assertEquals(sticker, view.currentSticker)
            assertEquals(View.VISIBLE, activity.binding.stickerMenuBar.visibility)

            // Filters answer under "result", cutout under "sticker", adjust under "path".
            listOf(
                Triple(StickerMenu.Filters, FilterActivity::class.java, "result"),
                Triple(StickerMenu.Cutout, CutoutActivity::class.java, "sticker"),
                Triple(StickerMenu.Adjust, AdjustActivity::class.java, "path"),
            ).forEachIndexed { i, (menu, screen, key) ->
                tapRow(activity.binding.stickerMenuRecyclerView, title(activity, menu))
                // Taking the intent removes it from the shadow's queue, so each loop pass sees
                // only its own screen.
                val started = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(screen.name, started.component!!.className)
                val edited = photoFile(50 + i, 40)
                shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra(key, edited.absolutePath))
                idle()
                assertEquals(50 + i, (sticker.drawable as BitmapDrawable).bitmap.width)
                // Each replacement records a LayerItemChange as the newest undo entry.
                assertTrue(activity.viewModel.undoFlow.value.last() is LayerItemChange)
            }
            // A cancelled screen leaves the sticker as it is.
            tapRow(activity.binding.stickerMenuRecyclerView, title(activity, StickerMenu.Filters))
            // The cancelled result carries a 9x9 image under the filters key, and the activity
            // must ignore it.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent().putExtra("result", photoFile(9, 9).absolutePath))
            // 52 is the width left by the last loop pass, where i = 2.
            assertEquals(52, (sticker.drawable as BitmapDrawable).bitmap.width)
        }
    }

    @Test
    fun transformToolsActOnTheSelectedSticker() {
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), photoFile(400, 300).absolutePath, null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            val view = activity.binding.stickerView
            waitFor { view.stickerCount == 1 }
            val sticker = view.stickers[0]
            // Selecting by id and then idling puts the sticker's menu on screen before any row is
            // tapped.
            view.selectSticker(sticker.id); idle()
            val menu = activity.binding.stickerMenuRecyclerView

            tapRow(menu, title(activity, StickerMenu.Flip))
            tap(activity.binding.flipPanel.horizontal)
            assertTrue(sticker.isFlippedHorizontally)

            tapRow(menu, title(activity, StickerMenu.Rotation))
            activity.binding.rotationPanel.rotateRight.performClick()
            // One right rotation from 0 gives 90 degrees, within half a degree.
            assertEquals(90f, sticker.currentAngle, 0.5f)

            tapRow(menu, title(activity, StickerMenu.Alignment))
            tap(activity.binding.alignmentPanel.alignLeft)
            // Left alignment moves the left edge of the flipped and rotated bounds to the canvas's
            // left, x = 0.
            assertEquals(0f, sticker.mappedBound.left, 0.5f)

            tapRow(menu, title(activity, StickerMenu.Opacity))
            activity.binding.opacityPanel.opacitySeekbar.progress = 40
            // Progress 40 becomes an alpha of 0.4.
            assertEquals(0.4f, sticker.alpha, 0.01f)

            tapRow(menu, title(activity, StickerMenu.Copy))
            // The copy is added and becomes current, keeping the original's 0.4 alpha.
            assertEquals(2, view.stickerCount)
            assertEquals(0.4f, view.currentSticker!!.alpha, 0.01f)

            // The copy is current at this point, so the original is selected again before Lock and
            // Delete.
            view.selectSticker(sticker.id); idle()
            tapRow(menu, title(activity, StickerMenu.Lock))
            assertTrue(sticker.isLocked)
            tapRow(menu, title(activity, StickerMenu.Delete))
            // Delete removes the selected original, which leaves only the copy.
            assertEquals(1, view.stickerCount)
        }
    }

    @Test
    fun aCollagePieceTappedThroughTheCanvasIsReplacedAndCropped() {
        // Two photos, 101 and 102 pixels wide.
        val paths = (1..2).map { photoFile(100 + it, 100).absolutePath }
        ActivityScenario.launch<TemplateEditorActivity>(
            TemplateEditorActivity.newIntent(ApplicationProvider.getApplicationContext(), paths, Source.PUZZLE)
        ).onActivity { activity ->
            val puzzle = activity.binding.puzzleView
            waitFor { puzzle.pieceCount == 2 }
            // The tap goes to the canvas, where the sticker layer lies over the collage.
            val area = puzzle.areaBounds(puzzle.puzzleLayout!!.areas[1])
            tap(activity.binding.stickerView.parent as View, puzzle.left + area.centerX(), puzzle.top + area.centerY())
            // Index 1 is the cell at areas[1].
            assertEquals(1, puzzle.selectedIndex)
            assertEquals(View.VISIBLE, activity.binding.stickerMenuBar.visibility)

            tapRow(activity.binding.stickerMenuRecyclerView, title(activity, StickerMenu.Replace))
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            // The picker answers with the image's URI in the intent data, not in an extra.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photoFile(88, 60))))
            // The replacement is decoded after the result arrives, so the test waits until the
            // piece shows the 88-pixel-wide picture.
            waitFor { (puzzle.selectedPieceDrawable as BitmapDrawable).bitmap.width == 88 }

            tapRow(activity.binding.stickerMenuRecyclerView, title(activity, StickerMenu.Crop))
            // Crop is started asynchronously, so the test polls before taking the intent.
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val crop = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(FreeCropActivity::class.java.name, crop.component!!.className)
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("result", photoFile(66, 60).absolutePath))
            idle()
            // The crop result replaces the piece's picture again, this time 66 pixels wide.
            assertEquals(66, (puzzle.selectedPieceDrawable as BitmapDrawable).bitmap.width)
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
