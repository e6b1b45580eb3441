/*
 * Robolectric tests cover the AI photo result screen and the failure path of FCSProcessActivity.
 * The process helper starts FCSProcessActivity through launchWithPath and builds the activity from
 * the intent that call queued. The first test hands one result through the screen in a fixed
 * order: save, share, purchase redirects for a non-VIP user, then VIP watermark removal, a second
 * template task and a report. Later checks depend on earlier ones, such as two pictures and the
 * pager on the newer result. The second test uploads a file that is not a picture and checks the
 * retry dialog and that giving up finishes the screen.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_photo.dialog.CreateNewAIPhotoDialog
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.WorkFolders
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import databinding.ItemAiArtResultBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import testsupport.startNetworkLayers
import testsupport.waitFor
import testsupport.tempPng
import testsupport.notAPicture

/** The AI photo result screen's actions, and the process screen's failure, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiPhotoResultTest {

    @Before
    fun startApp() {
        ShadowChoreographer.setPaused(true)
        startNetworkLayers(resetBackend = true)
    }

    @After
    fun clearVip() {
        // VIP state lives outside the activity, so resetting it here lets the next test start as a
        // new non-VIP user.
        VipInfoManager.applyVipState(false)
    }

    /**
     * Passing png = false gives a file that cannot be read as a picture, which the failure test
     * relies on.
     */
    private fun photo(png: Boolean = true) = if (png) tempPng(48, 48, "face") else notAPicture("face")

    /** The process screen as the AI picture crop starts it, for the stand-in's free "Studio" template. */
    private fun process(path: String): FCSProcessActivity {
        val app = RuntimeEnvironment.getApplication()
        // The intent is queued on the application and taken on the next line, so the activity gets
        // exactly the extras launchWithPath writes.
        FCSProcessActivity.launchWithPath(app, path, Template(styleId = "d101", name = "Studio"), source = Source.AI_PHOTO)
        return Robolectric.buildActivity(FCSProcessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun currentCard(activity: AiPhotoResultActivity): ItemAiArtResultBinding {
        // The ViewPager's first child is its inner RecyclerView, and the card at currentItem is
        // looked up through it.
        val list = activity.binding.viewPager.getChildAt(0) as RecyclerView
        lateinit var card: ItemAiArtResultBinding
        // The let yields non-null only once the holder exists, so card is always set before it is
        // returned.
        waitFor { list.findViewHolderForAdapterPosition(activity.binding.viewPager.currentItem)?.itemView?.let { card = ItemAiArtResultBinding.bind(it) } != null }
        return card
    }

    private fun tapTemplate(activity: AiPhotoResultActivity, index: Int) {
        lateinit var list: RecyclerView
        waitFor {
            // The list is captured while waiting, so the click below goes to the same RecyclerView
            // whose holder was found.
            activity.supportFragmentManager.fragments.filterIsInstance<AiTemplatePagerFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.findViewHolderForAdapterPosition(index) != null
        }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Any dialog fragment the click shows is attached before the caller looks it up in
        // fragments.
        activity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * nextStartedActivity removes the intent from the queue, so each call sees only the newest
     * launch, or null if there is none.
     */
    private fun started(activity: AiPhotoResultActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun resultIsSavedSharedReportedAndNewTemplatesAndWatermarkNeedVip() {
        val processing = process(photo().absolutePath)
        waitFor { shadowOf(processing).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(AiPhotoResultActivity::class.java, shadowOf(processing).nextStartedActivity).setup().get()
        val results = activity.aiArtResultViewModel
        // The result and the server's template tabs are shown.
        waitFor { results.current.value != null && activity.aiPhotoViewModel.observePhotos().value.data?.first()?.tagId == "dt1" }
        assertEquals("d101", results.current.value!!.templateId)

        // The first save writes the picture to my works and offers sharing it; share opens the share dialog.
        activity.binding.save.performClick()
        waitFor { ShadowDialog.getLatestDialog() is ShareDialog }
        // Exactly one file is expected, so anything left in the AI photo works folder before this
        // save fails the check.
        assertEquals(1, WorkFolders.dirFor(WorkFolders.AI_PHOTO).listFiles()!!.size)
        ShadowDialog.getLatestDialog().dismiss()
        activity.binding.share.performClick()
        // The first share dialog was dismissed but stays in getShownDialogs, so the second one
        // brings the count to 2.
        waitFor { ShadowDialog.getShownDialogs().count { it is ShareDialog } == 2 }
        ShadowDialog.getLatestDialog().dismiss()

        // A new user is sent to purchase for watermark removal, enhance and a VIP template.
        currentCard(activity).watermark.performClick()
        // The three purchase checks each take their own intent through started, so a missing
        // launch fails at its own step.
        assertEquals(PurchaseActivity::class.java.name, started(activity))
        activity.binding.enhancer.performClick()
        assertEquals(PurchaseActivity::class.java.name, started(activity))
        tapTemplate(activity, 1)
        assertEquals(PurchaseActivity::class.java.name, started(activity))

        // Test-only: the user is VIP. The watermark comes off, and the VIP template's dialog runs a new task.
        VipInfoManager.applyVipState(true)
        // With VIP on, the same tap clears the watermark flag instead of opening purchase.
        currentCard(activity).watermark.performClick()
        waitFor { !results.current.value!!.watermark }
        tapTemplate(activity, 1)
        activity.supportFragmentManager.fragments.filterIsInstance<CreateNewAIPhotoDialog>().last().binding.next.performClick()
        // The new result is added beside the first rather than replacing it, and it becomes the
        // current one.
        waitFor { results.pictures.value.size == 2 && results.current.value?.templateId == "d102" }
        assertTrue(results.current.value!!.url.startsWith(Backend.url))
        waitFor { !activity.loadingDialog.isAdded }

        // Report: a reason marks the shown result reported.
        currentCard(activity).report.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // Choosing the poorResult reason sends the report, which sets isReport on the shown
        // result.
        activity.supportFragmentManager.fragments.filterIsInstance<AiArtReportDialog>().last().binding.poorResult.performClick()
        waitFor { results.current.value!!.isReport }
    }

    @Test
    fun failedTaskOffersRetryAndGiveUpLeaves() {
        // The stand-in cannot read the uploaded bytes as a picture, so the task ends in failure.
        val activity = process(photo(png = false).absolutePath)
        // When the task fails, a CommonDialog is shown, and its btnCancel button carries the retry
        // text.
        waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(activity.getString(R.string.retry), dialog.findViewById<TextView>(R.id.btnCancel)!!.text.toString())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        // The btnCofirm button gives up, and the process screen finishes without opening a result.
        dialog.findViewById<TextView>(R.id.btnCofirm)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
