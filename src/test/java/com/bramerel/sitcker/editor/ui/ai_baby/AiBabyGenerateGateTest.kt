package com.bramerel.sitcker.editor.ui.ai_baby

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.bramerel.sitcker.editor.ui.ai_baby.dialog.UnlockFutureBabyDialog
import com.bramerel.sitcker.editor.ui.ai_baby.viewmodel.AiBabyViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A non-VIP user's generate is gated: the unlock dialog offers the rewarded ad or the purchase page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiBabyGenerateGateTest {

    @Before
    fun startApp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun nonVipGenerateOffersAdOrPurchaseInsteadOfTheTask() {
        val activity = Robolectric.buildActivity(AiBabyEditorActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[AiBabyViewModel::class.java]
        viewModel.setFatherPicture("/father.png")
        viewModel.setMotherPicture("/mother.png")
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.goCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnlockFutureBabyDialog>().single()
        // No task is started for a non-VIP user.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // The rewarded ad never fills here, so watching it starts nothing either.
        dialog.binding.watchAd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).peekNextStartedActivity())

        activity.binding.goCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<UnlockFutureBabyDialog>().single().binding.goPro.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
