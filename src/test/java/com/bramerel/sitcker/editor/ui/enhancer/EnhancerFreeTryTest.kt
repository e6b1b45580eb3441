package com.bramerel.sitcker.editor.ui.enhancer

import android.graphics.BitmapFactory
import android.view.View
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.WorkFolders
import com.bramerel.sticker.editor.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.startNetworkLayers
import testsupport.waitFor
import testsupport.pictureWhenWritten
import testsupport.tempPng

/**
 * The enhancer: its one free try (the entrance opens the gallery until an HD result has finished,
 * then only for VIP), the crop screen's choices, and the result's HD task and save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EnhancerFreeTryTest {

    @Before
    fun startApp() {
        // Frames come only as the test moves the clock, so the screens' endless animations do not
        // keep the looper busy.
        ShadowChoreographer.setPaused(true)
        startNetworkLayers(resetBackend = true)
    }

    @After
    fun clearVip() {
        // The VIP state lives in a static object; later tests start as a new user.
        VipInfoManager.applyVipState(false)
    }

    /** Taps Start on a fresh entrance screen and returns the screen it opens. */
    private fun startFromEntrance(): String? {
        val entrance = Robolectric.buildActivity(EnhancerEntranceActivity::class.java).setup().get()
        entrance.binding.btnCreate.performClick()
        return shadowOf(entrance).nextStartedActivity?.component?.className
    }

    private fun photo(width: Int = 40, height: Int = 30) = tempPng(width, height)

    @Test
    fun freeTryIsUsedByOneFinishedResult() {
        assertEquals(GalleryActivity::class.java.name, startFromEntrance())

        val photo = photo()
        val work = Robolectric.buildActivity(
            EnhancerWorkResultActivity::class.java,
            EnhancerWorkResultActivity.createIntent(RuntimeEnvironment.getApplication(), photo.absolutePath)
        ).setup().get()
        // The polled task is first queued, then creating, and ends with the result shown.
        waitFor { work.binding.tvCreating.text.toString() == work.getString(R.string.in_queue) }
        waitFor { work.binding.tvCreating.text.toString() == work.getString(R.string.creating) }
        waitFor { work.binding.actionBar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, work.binding.ivWorkView.visibility)
        // Save writes the HD picture, twice the photo's size at the default 2x, to the enhancer's works.
        work.binding.btnSave.performClick()
        val saved = pictureWhenWritten { WorkFolders.dirFor("enhancer").listFiles()!!.firstOrNull() }
        assertEquals(80 to 60, saved.width to saved.height)

        assertEquals(PurchaseActivity::class.java.name, startFromEntrance())
        // Test-only: a VIP user may start again.
        VipInfoManager.applyVipState(true)
        assertEquals(GalleryActivity::class.java.name, startFromEntrance())
    }

    @Test
    fun cropPassesStyleScaleAndSizeToTheResult() {
        val app = RuntimeEnvironment.getApplication()
        EnhancerCropActivity.start(app, photo(300, 300).absolutePath)
        val crop = Robolectric.buildActivity(EnhancerCropActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        crop.binding.btnAnime.performClick()
        crop.binding.btn3x.performClick()
        // The second size is 2:3; the list scrolls to it.
        val sizes = crop.binding.sizeList
        waitFor { sizes.adapter?.itemCount == 6 }
        sizes.scrollToPosition(1)
        waitFor { sizes.findViewHolderForAdapterPosition(1) != null }
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        crop.binding.btnCreate.performClick()

        waitFor { shadowOf(crop).peekNextStartedActivityForResult() != null }
        val next = shadowOf(crop).nextStartedActivityForResult.intent
        assertEquals(EnhancerWorkResultActivity::class.java.name, next.component?.className)
        assertFalse(next.getBooleanExtra("real_style", true))
        assertFalse(next.getBooleanExtra("double_scale", true))
        assertEquals(1, next.getIntExtra("size_index", -1))
        // The cropped picture has the chosen size's ratio.
        val cropped = BitmapFactory.decodeFile(next.getStringExtra("path"))
        assertEquals(2f / 3f, cropped.width.toFloat() / cropped.height, 0.02f)
    }
}
