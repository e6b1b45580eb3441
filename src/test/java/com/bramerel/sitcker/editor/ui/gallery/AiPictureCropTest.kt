/*
 * Drives AiPictureCropActivity, built through createIntent with a grey PNG in the cache folder and
 * a Source. The tests check what a free user is offered, the file AI baby gets back, and the
 * extras handed on to the old-age result. Network layers start before each test, and the static
 * VIP state is reset to free after each, so a test that turns VIP on does not leak into the next.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.oldage.OldAgeResultActivity
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import testsupport.startNetworkLayers
import testsupport.tempPng

/** The AI screens' crop: size and gender, the free user's offers, and where the cropped file goes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class)
class AiPictureCropTest {

    @Before
    fun startApp() {
        startNetworkLayers()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun freeUser() {
        // The VIP state lives in a static object; later tests start as a new user.
        VipInfoManager.applyVipState(false)
    }

    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(200), done)

    /**
     * Builds the crop screen and runs it to resumed on a plain grey w x h photo, so the tests can
     * check only sizes and ratios.
     */
    private fun crop(source: Source, w: Int, h: Int): AiPictureCropActivity {
        val photo = tempPng(w, h, dir = app.cacheDir, color = Color.GRAY)
        return Robolectric.buildActivity(AiPictureCropActivity::class.java, AiPictureCropActivity.createIntent(app, photo.absolutePath, source)).setup().get()
    }

    @Test
    fun aFreeUserIsOfferedTheAdOrThePurchasePage() {
        val crop = crop(Source.OLD_AGE, 300, 300)
        // With VIP off, OLD_AGE hides Create and offers the rewarded ad in its place.
        assertEquals(View.GONE, crop.binding.create.visibility)
        assertEquals(View.VISIBLE, crop.binding.watchAd.visibility)

        // No rewarded ad ever fills here: the user is told so and stays on the crop.
        crop.binding.watchAd.performClick()
        // Runs what the click posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The app's toast helper shows its text in its own view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.watchad_actvity_no_reward_cache_ad), toast!!.text.toString())

        crop.binding.goPro.performClick()
        // The purchase page is told through the from extra which screen sent the user.
        val next = shadowOf(crop).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, next.component?.className)
        assertEquals("oldage_photo_crop", next.getStringExtra("from"))
    }

    @Test
    fun aiBabyGetsTheCroppedFileBackUnderPath() {
        val crop = crop(Source.AI_BABY, 1600, 1200)
        // AI_BABY shows Create even though this test sets no VIP state, unlike OLD_AGE above.
        assertEquals(View.VISIBLE, crop.binding.create.visibility)
        crop.binding.btnCreate.performClick()
        // This crop finishes with a result instead of starting a screen, and the cropped file
        // comes back under the path extra.
        waitFor { shadowOf(crop).resultCode == Activity.RESULT_OK }
        // A square of the photo, cut down to the 1000 px cap.
        val result = BitmapFactory.decodeFile(shadowOf(crop).resultIntent.getStringExtra("path"))
        // Both sides of the photo, 1600 and 1200, are over 1000, so sides of exactly 1000 show the
        // square was scaled down.
        assertEquals(1000, result.width)
        assertEquals(1000, result.height)
    }

    @Test
    fun theChosenSizeAndGenderGoOnToTheAiProcess() {
        // Test-only: the user is VIP, so the crop is offered straight away.
        VipInfoManager.applyVipState(true)
        val crop = crop(Source.OLD_AGE, 900, 900)
        assertEquals(View.VISIBLE, crop.binding.create.visibility)
        // The row may be off screen, so the list scrolls first and waits for that holder to be
        // bound before it is clicked.
        crop.binding.sizeList.scrollToPosition(3)
        waitFor { crop.binding.sizeList.findViewHolderForAdapterPosition(3) != null }
        // 3:4, female.
        crop.binding.sizeList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        crop.binding.btnFemale.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        crop.binding.btnCreate.performClick()
        // nextStartedActivity removes the intent it returns, so the asserts run on the first
        // started screen only. The block is true once any screen has started, and a failed assert
        // throws out of the wait.
        waitFor { shadowOf(crop).nextStartedActivity?.also { next ->
            assertEquals(OldAgeResultActivity::class.java.name, next.component?.className)
            assertEquals("female", next.getStringExtra("gender")?.lowercase())
            val size = next.getParcelableExtra<RatioItem>("size")!!
            // The 3:4 choice arrives as a 450x600 RatioItem, while the file itself is cut from the
            // 900x900 photo to the same 0.75 ratio.
            assertEquals(450 to 600, size.width to size.height)
            val result = BitmapFactory.decodeFile(next.getStringExtra("path"))
            assertEquals(0.75f, result.width.toFloat() / result.height, 0.01f)
        } != null }
    }
}
