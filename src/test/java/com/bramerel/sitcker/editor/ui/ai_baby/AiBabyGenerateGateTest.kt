/*
 * Drives the AI baby editor under Robolectric. Both parent pictures come back through gallery
 * results that pick() delivers, and the gender buttons, skin buttons and style row feed
 * AiBabyViewModel's flows. A non-VIP user's create is stopped by UnlockFutureBabyDialog. The test
 * reads the screen's own view model through ViewModelProvider and idles the main looper after
 * clicks so that state changes land. It checks launches through the activity's shadow record,
 * which pick() clears so that later null checks see only new launches.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SkinColor
import com.bramerel.sitcker.editor.ui.ai_baby.dialog.UnlockFutureBabyDialog
import com.bramerel.sitcker.editor.ui.ai_baby.viewmodel.AiBabyViewModel
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.startNetworkLayers
import testsupport.tap

/** The baby editor: parents from the gallery, gender, skin and style; a non-VIP user's generate is gated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiBabyGenerateGateTest {

    @Before
    fun startApp() {
        // What the app's start-up initializers do; without the network config the first activity
        // start (the application's refresh check) had no host to read.
        ShadowChoreographer.setPaused(true)
        startNetworkLayers()
    }

    /**
     * Every wait in this class passes the same 100 ms Duration to the shared waitFor.
     */
    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(100), done)

    /** Taps a parent's picture and answers the gallery it opens with [path]. */
    private fun pick(activity: AiBabyEditorActivity, parent: View, path: String) {
        // Tapping a parent opens the gallery for a result, tagged with the AI_BABY source.
        parent.performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, gallery.intent.component?.className)
        assertEquals(Source.AI_BABY, gallery.intent.getSerializableExtra("source"))
        // Delivers RESULT_OK with the chosen path, as the gallery would; the path is only a string
        // and no file is written for it.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().putExtra("path", path))
        // The gallery launch can stay in the plain started list; clearing it keeps
        // peekNextStartedActivity null later until the screen launches something new.
        shadowOf(activity).clearNextStartedActivities()
        // Idling lets the result's path reach the view model's flows before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editorTakesBothParentsAndOptionsAndOffersAdOrPurchase() {
        val activity = Robolectric.buildActivity(AiBabyEditorActivity::class.java).setup().get()
        // Same view model instance the screen uses, so its flows show the screen's state.
        val viewModel = ViewModelProvider(activity)[AiBabyViewModel::class.java]
        // The styles come from the server.
        waitFor { viewModel.templatesFlow.value.data?.map { it.templateId } == listOf("b101", "b102") }
        assertTrue(!activity.binding.goCreate.isEnabled)

        pick(activity, activity.binding.father, "/father.png")
        pick(activity, activity.binding.mother, "/mother.png")
        assertEquals("/father.png", viewModel.fatherPictureFlow.value)
        assertEquals("/mother.png", viewModel.motherPictureFlow.value)
        // Once both parents are set, the clear button shows and create is enabled.
        assertTrue(activity.binding.clearFatherPicture.visibility == View.VISIBLE && activity.binding.goCreate.isEnabled)

        activity.binding.female.performClick()
        activity.binding.brownSkin.performClick()
        // Idling lets the two clicks reach the flows and the buttons' selected state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Gender.FEMALE, viewModel.genderFlow.value)
        assertEquals(SkinColor.BROWN, viewModel.skinColorFlow.value)
        assertTrue(activity.binding.female.isSelected && activity.binding.brownSkin.isSelected && !activity.binding.male.isSelected)

        // A VIP style sends a new user to purchase; a free one is chosen.
        val styles = activity.binding.babyStyleRecyclerView
        // The second style row must be bound before it can be clicked.
        waitFor { styles.findViewHolderForAdapterPosition(1) != null }
        styles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The VIP style at position 1 sends a non-VIP user to purchase; reading the launch removes
        // it from the record.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("b101", viewModel.babyStyleFlow.value?.templateId)

        // Create with everything chosen opens the unlock dialog instead of starting a task.
        activity.binding.goCreate.performClick()
        // executePendingTransactions adds the dialog fragment now rather than on a later looper
        // pass, and idleFor then runs 100 ms of delayed work.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Exactly one unlock dialog must be in the fragment manager.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnlockFutureBabyDialog>().single()
        // No task is started for a non-VIP user.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // The rewarded ad never fills here, so watching it starts nothing either.
        tap(dialog.binding.watchAd)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Create is tapped again and the dialog is looked up anew; it must again be the only one.
        activity.binding.goCreate.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.supportFragmentManager.fragments.filterIsInstance<UnlockFutureBabyDialog>().single().binding.goPro.let(::tap)
        // Pro in the unlock dialog opens the purchase page.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
