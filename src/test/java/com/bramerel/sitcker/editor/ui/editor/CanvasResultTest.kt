/*
 * Checks CanvasResultActivity as opened by a real export from TemplateEditorActivity.
 * exportedResult launches the editor on a 300 x 200 photo, taps export and keeps the intent it
 * starts, and each test builds the result screen from that intent. The tests cover a free user
 * (watermark kept, gates sent to purchase), a VIP user set through VipInfoManager (watermark
 * removed, enhance through its dialog) and the rating prompt on the first result only. VIP is
 * reset after each test, and the Backend is readied once per class.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.idle
import com.bramerel.sitcker.editor.ui.editor.EditorScreens.waitFor
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorUndoRedoTest.Companion.photoFile
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import testsupport.tap

/**
 * The canvas result opened by the editor's export: save to the gallery, share, and the VIP gates
 * of the watermark and the HD enhance (whose result path comes from the task the dialog starts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasResultTest {

    /**
     * Puts VIP back to false, so the next test in the class starts as a free user.
     */
    @After
    fun clearVip() = VipInfoManager.applyVipState(false)

    /** Exports a photo canvas and returns the intent the editor opens the result with. */
    private fun exportedResult(): Intent {
        // Set inside the onActivity lambda and read after it; result!! fails only if no activity
        // was started.
        var result: Intent? = null
        val intent = TemplateEditorActivity.newIntent(
            ApplicationProvider.getApplicationContext(), photoFile(300, 200).absolutePath, null, Source.EDIT
        )
        ActivityScenario.launch<TemplateEditorActivity>(intent).onActivity { activity ->
            waitFor { activity.binding.stickerView.stickerCount == 1 }
            tap(activity.binding.export)
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            result = shadowOf(activity).nextStartedActivity
        }
        // From here frames come only as the test moves the clock, so the result page's endless
        // shine animation does not keep the looper busy.
        ShadowChoreographer.setPaused(true)
        return result!!
    }

    /**
     * nextStartedActivity pops the start, so each call sees the next activity launched after the
     * previous call, or null if there is none.
     */
    private fun nextScreen(activity: CanvasResultActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun freeUserSavesAndSharesWithTheWatermarkAndIsSentToPurchaseForTheGates() {
        Robolectric.buildActivity(CanvasResultActivity::class.java, exportedResult()).setup().get().let { activity ->
            idle()
            val path = activity.path
            val image = activity.binding.image
            // The result view keeps the canvas shape: 300 / 200 = 1.5, within 0.02.
            assertEquals(300f / 200f, image.width.toFloat() / image.height, 0.02f)

            // The saved and shared image carries the watermark at its top left.
            val marked = activity.canvasResultViewModel.applyWatermark(path)!!
            val plain = android.graphics.BitmapFactory.decodeFile(path)
            // For a 300 x 200 result this samples (30, 20); the pixel differs from the saved file
            // only if the watermark was drawn over that top-left spot.
            assertNotEquals(plain.getPixel(marked.width / 10, marked.height / 10), marked.getPixel(marked.width / 10, marked.height / 10))

            tap(activity.binding.save)
            // The media-scanner broadcast is what marks the save as finished; the share dialog
            // follows it.
            waitFor { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
            waitFor { ShadowDialog.getLatestDialog() is ShareDialog }
            ShadowDialog.getLatestDialog().dismiss()

            tap(activity.binding.share)
            // Any dialog that is showing counts, since share only has to open one.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().dismiss()

            // For a free user, closing the watermark starts purchase and the watermark stays
            // visible.
            activity.binding.closeWatermark.performClick()
            assertEquals(PurchaseActivity::class.java.name, nextScreen(activity))
            assertEquals(View.VISIBLE, activity.binding.watermark.visibility)
            activity.binding.enhancer.performClick()
            assertEquals(PurchaseActivity::class.java.name, nextScreen(activity))
            tap(activity.binding.home)
            assertEquals(com.bramerel.sitcker.editor.ui.main.MainActivity::class.java.name, nextScreen(activity))
        }
    }

    @Test
    fun vipUserRemovesTheWatermarkAndEnhancesThroughTheDialog() {
        // The export runs before VIP is turned on, so the intent is the same one a free user would
        // get.
        val intent = exportedResult()
        // The VIP state the app reads (no purchase path can set it here).
        VipInfoManager.applyVipState(true)
        Robolectric.buildActivity(CanvasResultActivity::class.java, intent).setup().get().let { activity ->
            idle()
            activity.binding.closeWatermark.performClick(); idle()
            assertEquals(View.GONE, activity.binding.watermark.visibility)
            val path = activity.path
            val out = activity.canvasResultViewModel.applyWatermark(path)!!
            val plain = android.graphics.BitmapFactory.decodeFile(path)
            // The same sample point matches the file, so with VIP no watermark is added.
            assertEquals(plain.getPixel(out.width / 10, out.height / 10), out.getPixel(out.width / 10, out.height / 10))

            activity.binding.enhancer.performClick(); idle()
            // The enhancer opens as a fragment dialog; single() fails if none or more than one is
            // attached.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EnhancerDialog>().single()
            dialog.requireView().findViewById<View>(R.id.next)!!.performClick()
            // The path is set only when the task started by the dialog's next button returns.
            waitFor { !activity.enhancedPath.isNullOrBlank() }
            // The enhanced result is an address served by the Backend.
            assertTrue(activity.enhancedPath!!.startsWith(Backend.url))
        }
    }

    @Test
    fun withNoInterstitialReadyTheFirstResultAsksForARatingAndTheSecondDoesNot() {
        val intent = exportedResult()
        // The stored count starts at 0, so the first build counts as the first result.
        com.bramerel.cache.storage.StorageManager.put("sp_key_open_result_count", 0)
        listOf(true, false).forEach { asks ->
            ShadowDialog.reset()
            Robolectric.buildActivity(CanvasResultActivity::class.java, intent).setup()
            // The prompt comes 500 ms after the page is first drawn.
            repeat(20) { idle() }
            assertEquals(asks, ShadowDialog.getShownDialogs().any { it is RateUsDialog && it.isShowing })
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
