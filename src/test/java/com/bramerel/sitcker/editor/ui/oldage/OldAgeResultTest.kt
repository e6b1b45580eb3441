package com.bramerel.sitcker.editor.ui.oldage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplatesLocalDataSource
import com.bramerel.sitcker.editor.ui.alltools.AllToolsFragment
import com.bramerel.sitcker.editor.ui.gallery.AiPictureCropActivity
import com.bramerel.sitcker.editor.ui.gallery.AiStatementActivity
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.oldage.dialog.CreateNewAgeDialog
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.WorkFolders
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import databinding.ItemAiArtResultBinding
import databinding.TabPhotoBinding
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import testsupport.startNetworkLayers
import testsupport.waitFor
import testsupport.tempPng
import testsupport.notAPicture
import testsupport.tap

/** The old-age and hair result screen against the backend stand-in, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h780dp")
// The main screen's tool cards blur what is behind them; legacy graphics keep each drawing as text,
// which grows with every frame until memory runs out.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldAgeResultTest {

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

    private fun photo(png: Boolean = true) = if (png) tempPng(48, 48, "face") else notAPicture("face")

    /** The intent the screen's own starter builds, for the stand-in's "Old" template. */
    private fun resultIntent(path: String, template: Template = Template(styleId = "c101", name = "Old"), source: Source = Source.OLD_AGE): Intent {
        val app = RuntimeEnvironment.getApplication()
        OldAgeResultActivity.start(app, path, "female", 48, 48, template, source)
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the result screen and waits until the first result is shown. */
    private fun openResult(template: Template = Template(styleId = "c101", name = "Old"), source: Source = Source.OLD_AGE): OldAgeResultActivity {
        val activity = Robolectric.buildActivity(OldAgeResultActivity::class.java, resultIntent(photo().absolutePath, template, source))
            .setup().get()
        waitFor { activity.binding.resultGroup.visibility == View.VISIBLE && activity.binding.viewPager.currentItem == 1 }
        return activity
    }

    /** The result card on the pager's current page. */
    private fun currentCard(activity: OldAgeResultActivity): ItemAiArtResultBinding {
        val list = activity.binding.viewPager.getChildAt(0) as RecyclerView
        lateinit var card: ItemAiArtResultBinding
        waitFor { list.findViewHolderForAdapterPosition(activity.binding.viewPager.currentItem)?.itemView?.let { card = ItemAiArtResultBinding.bind(it) } != null }
        return card
    }

    /** Taps a template (after the "original" first item) in the style list of a template tab. */
    private fun tapTemplate(activity: OldAgeResultActivity, tagId: String, index: Int) {
        waitFor { activity.supportFragmentManager.findFragmentByTag("f" + tagId.hashCode().toLong())?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("f" + tagId.hashCode().toLong())!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollToPosition(index + 1)
        waitFor { list.findViewHolderForAdapterPosition(index + 1) != null }
        list.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tabSelected(activity: OldAgeResultActivity, position: Int) =
        TabPhotoBinding.bind(activity.binding.tabBar.getTabAt(position)!!.customView!!).indicator.visibility == View.VISIBLE

    private inline fun <reified T> dialog(activity: OldAgeResultActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun ageTaskRunsAndResultsPage() {
        val activity = Robolectric.buildActivity(OldAgeResultActivity::class.java, resultIntent(photo().absolutePath))
            .setup().get()
        val pager = activity.binding.viewPager
        waitFor { activity.binding.resultGroup.visibility == View.VISIBLE && (pager.adapter?.itemCount ?: 0) == 2 }

        // Page 0 is the photo, page 1 the aged result from the stand-in, shown first.
        waitFor { pager.currentItem == 1 }
        assertTrue(activity.viewModel.currentPictureState.value!!.url.startsWith(Backend.url))
        assertEquals(1, activity.binding.tabBar.tabCount)

        // Paging back selects the original photo without a new task.
        pager.setCurrentItem(0, false)
        waitFor { activity.viewModel.currentPictureState.value?.tplId == "" }
        assertEquals(2, activity.viewModel.pictures.value.size)
    }

    @Test
    fun failedTaskOffersRetry() {
        // The stand-in cannot read the uploaded bytes as a picture, so the task fails.
        val activity = Robolectric.buildActivity(OldAgeResultActivity::class.java, resultIntent(photo(png = false).absolutePath))
            .setup().get()
        waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        val retry = dialog.findViewById<android.widget.TextView>(R.id.btnCancel)!!
        assertEquals(activity.getString(R.string.retry), retry.text.toString())
        retry.performClick()
        assertTrue(!dialog.isShowing)
        // Retrying runs the task again, which fails again and offers retry once more.
        waitFor { dialog.isShowing }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun retryAfterTheBackendIsBackBringsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // As a user: the main screen loads the age style list (the stand-in's, first style c101).
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { runBlocking { AiTemplatesLocalDataSource().getAiTemplateCache(AiTemplateCategory.AiAge.category) }.firstOrNull()?.inspirations?.firstOrNull()?.styleId == "c101" }
        // Tools tab, "Age changes".
        main.binding.tabAllTools.performClick()
        val cards = main.supportFragmentManager.fragments.first { it is AllToolsFragment }.requireView().findViewById<RecyclerView>(R.id.lvTool)!!
        cards.scrollToPosition(3)
        waitFor { cards.findViewHolderForAdapterPosition(3) != null }
        cards.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.cover)!!.performClick()
        val landing = Robolectric.buildActivity(OldAgeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Create, the statement's Next, then a face picture from the system picker.
        landing.binding.btnCreate.performClick()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        Robolectric.buildActivity(AiStatementActivity::class.java, shadowOf(gallery).nextStartedActivity).setup().get().binding.next.performClick()
        gallery.binding.btnGallery.performClick()
        val picker = shadowOf(gallery).nextStartedActivityForResult
        val face = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(face).drawRect(125f, 125f, 250f, 250f, Paint().apply { color = Color.BLACK })
        val picked = File.createTempFile("face", ".png", app.cacheDir).apply { outputStream().use { face.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { shadowOf(gallery).peekNextStartedActivity()?.component?.className == AiPictureCropActivity::class.java.name }
        // Test-only: the user is VIP, so the crop offers Create.
        VipInfoManager.applyVipState(true)
        val crop = Robolectric.buildActivity(AiPictureCropActivity::class.java, shadowOf(gallery).nextStartedActivity).setup().get()
        crop.binding.btnCreate.performClick()
        waitFor { shadowOf(crop).peekNextStartedActivity()?.component?.className == OldAgeResultActivity::class.java.name }

        // The network goes off as the result opens: the task for the list's first style fails.
        Backend.stop()
        val activity = Robolectric.buildActivity(OldAgeResultActivity::class.java, shadowOf(crop).nextStartedActivity).setup().get()
        try {
            // The clock stands still until the screen takes the held list's first style, so the
            // pager lays out its first page, the original photo, after that; no style is chosen then.
            waitFor(Duration.ZERO) { activity.viewModel.styleId.value == "c101" }
            waitFor { activity.retryDialog.isShowing }
        } finally {
            Backend.start()
        }
        assertEquals("", activity.viewModel.styleId.value)
        // Retry runs the list's first style, and its result page shows.
        activity.retryDialog.findViewById<View>(R.id.btnCancel)!!.performClick()
        waitFor { activity.binding.resultGroup.visibility == View.VISIBLE && activity.binding.viewPager.currentItem == 1 }
        assertEquals(listOf("c101"), Backend.taskRequests().map { it.get("tpl_id").asString })
        assertEquals("c101", activity.viewModel.currentPictureState.value!!.tplId)
        assertTrue(activity.viewModel.currentPictureState.value!!.url.startsWith(Backend.url))
    }

    @Test
    fun resultIsReportedSavedSharedAndEnhanceAsksNonVipToBuy() {
        val activity = openResult()
        val result = activity.viewModel.currentPictureState.value!!

        // Report: the card's report button opens the reasons; a reason marks the result reported.
        currentCard(activity).report.performClick()
        waitFor { dialog<AiArtReportDialog>(activity)?.view != null }
        dialog<AiArtReportDialog>(activity)!!.binding.poorResult.performClick()
        waitFor { activity.viewModel.pictures.value.first { it.taskId == result.taskId }.isReport }

        // Enhance is for VIP users: a new user is sent to the purchase page.
        activity.binding.enhancer.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The first save offers sharing the saved picture; share opens the share dialog too.
        tap(activity.binding.save)
        waitFor { ShadowDialog.getShownDialogs().any { it is ShareDialog } }
        assertEquals(1, WorkFolders.dirFor(WorkFolders.OLD_AGE).listFiles()!!.size)
        val saved = ShadowDialog.getShownDialogs().first { it is ShareDialog }
        saved.dismiss()
        tap(activity.binding.share)
        waitFor { ShadowDialog.getShownDialogs().any { it is ShareDialog && it !== saved && it.isShowing } }
        // Home asks before leaving.
        ShadowDialog.getLatestDialog().dismiss()
        tap(activity.binding.home)
        assertTrue((ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true)
    }

    @Test
    fun hairTabsSwitchAndNewStyleNeedsVipOrAnAd() {
        val activity = openResult(Template(styleId = "h101", name = "Bob"), Source.AI_HAIR)
        // The hair templates come in two tabs; the first result's tab is selected.
        waitFor { activity.binding.tabBar.tabCount == 2 }
        assertTrue(tabSelected(activity, 0))

        // Switching to the second tab selects it and shows its templates.
        activity.binding.tabBar.getTabAt(1)!!.select()
        waitFor { activity.binding.templateViewPager.currentItem == 1 && tabSelected(activity, 1) }
        assertFalse(tabSelected(activity, 0))

        // A new user's new style: the dialog shows the template's picture and offers an ad, which
        // never fills here, so no task starts.
        tapTemplate(activity, "hs2", 0)
        waitFor { dialog<CreateNewAgeDialog>(activity)?.view != null }
        val offer = dialog<CreateNewAgeDialog>(activity)!!
        assertTrue(offer.requireArguments().getString("url")!!.endsWith("covers/style_h201.png"))
        tap(offer.binding.watchAd)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("h101", activity.viewModel.styleId.value)
        assertEquals(2, activity.viewModel.pictures.value.size)

        // Test-only: the user is VIP; the dialog's next starts the new style's task.
        VipInfoManager.applyVipState(true)
        tapTemplate(activity, "hs2", 0)
        waitFor { dialog<CreateNewAgeDialog>(activity)?.let { it !== offer && it.view != null } == true }
        dialog<CreateNewAgeDialog>(activity)!!.binding.next.performClick()
        waitFor { activity.viewModel.pictures.value.size == 3 && activity.binding.viewPager.currentItem == 2 }
        assertEquals("h201", activity.viewModel.currentPictureState.value!!.tplId)

        // Paging back to the first result turns the tabs back to its tab.
        activity.binding.viewPager.setCurrentItem(1, false)
        waitFor { activity.binding.templateViewPager.currentItem == 0 && tabSelected(activity, 0) }

        // Enhance (VIP): the HD task replaces the result's picture with the enhanced one.
        val before = activity.viewModel.currentPictureState.value!!.url
        activity.binding.enhancer.performClick()
        waitFor { dialog<EnhancerDialog>(activity)?.view != null }
        dialog<EnhancerDialog>(activity)!!.binding.next.performClick()
        waitFor { activity.viewModel.currentPictureState.value!!.url != before }
        assertNotEquals(before, activity.viewModel.pictures.value[1].url)
    }
}
