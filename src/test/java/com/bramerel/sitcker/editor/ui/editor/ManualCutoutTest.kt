/*
 * Checks CutoutActivity and the BitmapTrimmer it uses. Frames are paused before each test, so idle
 * moves the clock 100 ms and stroke sends a single down, move and up. The first test erases and
 * restores parts of the mask, steps through undo and redo (their alpha shows which steps are
 * left), holds compare, and checks the returned file. It also checks that "auto" sends a user who
 * is not VIP to purchase. The second test goes from the editor to cutout and back, and the third
 * checks the trimmed content box.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.tapRow
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.waitFor
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorUndoRedoTest.Companion.photoFile
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenu
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.BitmapTrimmer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import testsupport.tempPng

/** Manual cutout: eraser and brush on the mask, size, undo/redo, compare, the VIP gate of "auto", confirm. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualCutoutTest {

    /**
     * Reading Backend.url once per class readies the backend before Robolectric builds the
     * Application.
     */
    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * All three events share downTime t, with event times t, t + 10 and t + 20; the move jumps
     * straight to the end point, so the stroke is one straight line.
     */
    private fun stroke(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0))
        idle()
    }

    @Test
    fun brushEraseUndoRedoCompareAndConfirm() {
        val green = Color.rgb(30, 160, 60)
        val photo = tempPng(60, 60, color = green)
        val activity = Robolectric.buildActivity(
            CutoutActivity::class.java, CutoutActivity.newIntent(RuntimeEnvironment.getApplication(), photo.absolutePath)
        ).setup().get()
        // Idling lets layout give drawView its size; cx and cy are view coordinates, while kept()
        // reads mask coordinates.
        idle()
        val b = activity.binding
        val draw = b.drawView
        val cx = draw.width / 2f
        val cy = draw.height / 2f
        // (30, 30) is the centre of the 60 x 60 photo in the mask; alpha 255 means that pixel is
        // kept.
        fun kept() = Color.alpha(draw.maskBitmap.getPixel(30, 30)) == 255

        // "Auto" is for VIP users: the Pro flag shows and a user who is not VIP goes to purchase.
        assertEquals(View.VISIBLE, b.proFlage.visibility)
        b.btnAuto.performClick()
        val purchase: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component?.className)
        // Only the value "cutout_top_auto" is checked, under whatever key the purchase extras use.
        assertTrue(purchase.extras!!.keySet().any { purchase.extras!!.get(it) == "cutout_top_auto" })

        // The screen opens on the eraser with the whole photo kept; 60 px across the middle take
        // that part away.
        assertTrue(b.eraser.isSelected)
        assertTrue(kept())
        // Progress 40 shows a size of 60.
        b.seekbar.progress = 40
        assertEquals("60", b.strokeWidthValue.text.toString())
        // A 40 px horizontal stroke through the view's centre crosses the mask centre.
        stroke(draw, cx - 20, cy, cx + 20, cy)
        assertFalse(kept())

        b.undo.performClick()
        assertTrue(kept())
        // An alpha of 0.5 shows that nothing is left to undo after the single stroke was undone.
        assertEquals(0.5f, b.undo.alpha)
        b.redo.performClick()
        assertFalse(kept())

        // The brush gives part of it back again; undo takes it away.
        b.brush.performClick()
        idle()
        assertTrue(b.brush.isSelected)
        // At the smallest size, an 80 px vertical stroke still covers the centre pixel again.
        b.seekbar.progress = 0
        stroke(draw, cx, cy - 40, cx, cy + 40)
        assertTrue(kept())
        b.undo.performClick()
        assertFalse(kept())
        // After the brush stroke is undone, redo is available again, shown at full alpha.
        assertEquals(1f, b.redo.alpha)

        // Holding the compare button shows the photo as it came.
        val t = SystemClock.uptimeMillis()
        // Down and up share time t; only the visibility switch between sticker and drawView is
        // checked.
        b.btnFlip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, b.sticker.visibility)
        assertEquals(View.GONE, draw.visibility)
        b.btnFlip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, b.sticker.visibility)
        assertEquals(View.VISIBLE, draw.visibility)

        // Confirm returns the photo with the erased band see-through.
        b.done.performClick()
        testsupport.waitFor(Duration.ofMillis(100)) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sticker = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra("sticker"))
        // The file keeps the full 60 x 60 size because the kept green corner (0, 0) stops any
        // trimming, while the centre is see-through.
        assertEquals(60, sticker.width)
        assertEquals(60, sticker.height)
        assertEquals(green, sticker.getPixel(0, 0))
        assertEquals(0, Color.alpha(sticker.getPixel(30, 30)))
    }

    /** From the editor, Done with no stroke hands the whole photo back onto the sticker. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun doneWithNoStrokeGivesThePhotoBack() {
        // One square and one landscape photo; each gets its own editor and cutout.
        for ((w, h) in listOf(400 to 400, 600 to 400)) {
            val intent = TemplateEditorActivity.newIntent(RuntimeEnvironment.getApplication(), photoFile(w, h).path, null, Source.EDIT)
            val editor = Robolectric.buildActivity(TemplateEditorActivity::class.java, intent).setup().get()
            val view = editor.binding.stickerView
            waitFor { view.stickerCount == 1 }
            // Selecting the only sticker shows its menu, which holds the cutout row.
            view.selectSticker(view.stickers[0].id)
            idle()
            // The row title is looked up from the layer list, so tapRow matches its displayed
            // text.
            val cutoutTitle = editor.viewModel.layerList.value.first { it.menu == StickerMenu.Cutout }.titleRes
            tapRow(editor.binding.stickerMenuRecyclerView, editor.getString(cutoutTitle))
            val started = shadowOf(editor).nextStartedActivityForResult.intent
            // The cutout is built by hand from the started intent, and its result is fed back to
            // the editor below.
            val cutout = Robolectric.buildActivity(CutoutActivity::class.java, started).setup().get()
            idle()
            assertTrue(cutout.binding.eraser.isSelected)
            cutout.binding.done.performClick()
            testsupport.waitFor(Duration.ofMillis(100)) { cutout.isFinishing }
            shadowOf(editor).receiveResult(started, shadowOf(cutout).resultCode, shadowOf(cutout).resultIntent)
            idle()
            val back = (view.stickers[0].drawable as BitmapDrawable).bitmap
            assertEquals(w, back.width)
            assertEquals(h, back.height)
            // The centre and both opposite corners must hold the colour these checks expect from
            // photoFile, at the photo's own size.
            for ((x, y) in listOf(w / 2 to h / 2, 0 to 0, w - 1 to h - 1)) assertEquals(Color.rgb(200, 120, 40), back.getPixel(x, y))
        }
    }

    /** Trimming keeps the smallest box around every pixel that is not fully transparent black. */
    @Test
    fun trimKeepsTheContentBox() {
        val mask = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        mask.setPixel(5, 7, Color.RED)
        // Alpha 1 counts as content, so the box spans x 5 to 20 (16 wide) and y 7 to 12 (6 high),
        // with red at its top left.
        mask.setPixel(20, 12, Color.argb(1, 0, 0, 0))
        val trimmed = BitmapTrimmer.trim(mask)
        assertEquals(16, trimmed.width)
        assertEquals(6, trimmed.height)
        assertEquals(Color.RED, trimmed.getPixel(0, 0))
        // Nothing to keep: the bitmap comes back as it was.
        val empty = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // A fully transparent bitmap keeps its width of 10.
        assertEquals(10, BitmapTrimmer.trim(empty).width)
    }
}
