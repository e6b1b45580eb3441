/*
 * Drives the AI art screens under Robolectric against the test Backend that startNetworkLayers
 * serves: the template list, the photo crop, task processing and the result screen, plus the task
 * view model on its own. Each test builds its activity from an Intent holding the extras that
 * screen reads and clicks views through their bindings. It then uses waitFor until launches,
 * dialogs, LiveData or Backend's recorded task requests and reports match what it expects. Stored
 * counts and flags and the VIP LiveData outlive a test, so startApp and notVip reset them around
 * each one. nextStartedActivity removes each launch it returns, so successive checks see
 * successive launches.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bramerel.cache.storage.StorageManager
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.CreateNewStyleDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.RecreateDialog
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtResultViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.WorkFolders
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import org.junit.After
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import org.junit.Assert.assertNotEquals
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowChoreographer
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import testsupport.startNetworkLayers
import testsupport.waitFor
import testsupport.pictureWhenWritten
import testsupport.tempPng
import testsupport.notAPicture

/** The AI art jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiArtScreensTest {

    @Before
    fun startApp() {
        // Frames come only as the test moves the clock, so endless animations do not keep the looper busy.
        ShadowChoreographer.setPaused(true)
        // Resetting the backend leaves its recorded task requests and reports holding only this
        // test's own, which the single() and size checks below rely on.
        startNetworkLayers(resetBackend = true)
        // Storage outlives a test in this JVM: each test starts as a new user.
        StorageManager.putInt("sp_key_ai_art_count", 0)
        StorageManager.putBoolean("sp_key_first_save_ai_art", true)
    }

    /**
     * Runs after every test, including one that fails after setVip(true), so VIP never carries
     * into the next test.
     */
    @After
    fun notVip() = setVip(false)

    /** Test-only: writes the VIP state the app reads (no purchase can make a user VIP here). */
    private fun setVip(vip: Boolean) {
        (VipInfoManager.vipLiveData as MutableLiveData<Boolean>).value = vip
    }

    /**
     * Waits until the list has bound a view holder at that adapter position, then returns its item
     * view; the !! rests on repeating the query that waitFor just saw succeed.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Waits until some fragment of the given type is resumed, then returns the last one of that
     * type in the manager, which is the most recently added when a dialog such as RecreateDialog
     * has been opened more than once.
     */
    private fun <T : DialogFragment> dialog(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T {
        waitFor { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } }
        return type.cast(activity.supportFragmentManager.fragments.last { type.isInstance(it) })!!
    }

    /**
     * Class name of the next launch recorded on the activity, which is removed from the record;
     * null when nothing was launched since the last read.
     */
    private fun startedName(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** Runs the main looper (and its delays) while the IO threads answer, until [done]. */
    private fun photo(png: Boolean = true) = if (png) tempPng(48, 64) else notAPicture()

    /**
     * Intent for the process screen with every extra it reads; the ratio's 48 and 64 reach the
     * backend as image_scale "48*64", and "1001" and "female" come back as tpl_id and
     * gender_prompt.
     */
    private fun processIntent(path: String) =
        Intent(RuntimeEnvironment.getApplication(), AiArtProcessActivity::class.java)
            .putExtra(AiArtProcessActivity.KEY_PATH, path)
            .putExtra(AiArtProcessActivity.KEY_TEMPLATE_ID, "1001")
            .putExtra(AiArtProcessActivity.KEY_GENDER, "female")
            .putExtra(AiArtProcessActivity.KEY_RATIO, RatioItem("3:4", 48, 64))
            .putExtra(AiArtProcessActivity.KEY_SOURCE, Source.ART_STYLE)

    @Test
    fun templateListOpensTheGalleryOrPurchaseForAVipTemplate() {
        // setup() takes the activity through create, start and resume, so the template list loads
        // as on a real launch; the wait covers the template request.
        val activity = Robolectric.buildActivity(AiArtTemplateListActivity::class.java).setup().get()
        waitFor {
            val list = activity.findViewById<RecyclerView?>(R.id.recyclerView)
            list != null && (list.adapter?.itemCount ?: 0) > 0
        }
        // The tabs come from the styles the server returned; only the first page is checked below.
        assertEquals(2, activity.binding.tabBar.tabCount)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first style's page: a11 is free, a12 is a VIP template.
        assertEquals(3, list.adapter!!.itemCount)
        // The free template's row launches the gallery, tagged with the ART_STYLE source.
        row(list, 0).performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
        assertEquals(Source.ART_STYLE, gallery.getSerializableExtra("source"))
        // The gallery launch was already taken off the record, so the VIP row's click must be the
        // next launch, the purchase page for a non-VIP user.
        row(list, 1).performClick()
        assertEquals(PurchaseActivity::class.java.name, startedName(activity))
    }

    /**
     * Crop screen for template a11 on the given photo, built through setup() so its views are
     * shown and clickable when it returns.
     */
    private fun crop(path: String = photo().absolutePath) = Robolectric.buildActivity(
        AiArtPhotoCropActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AiArtPhotoCropActivity::class.java)
            .putExtra("path", path)
            .putExtra("source", Source.ART_STYLE)
            .putExtra("aiTemplate", AiArtTemplateResponse(id = "a11"))
    ).setup().get()

    @Test
    fun cropGoesOnWhileFreeUsesLastThenOffersAdOrPro() {
        // With no uses counted, next is shown and the ad and Pro buttons stay hidden.
        val fresh = crop()
        assertEquals(View.VISIBLE, fresh.binding.next.visibility)
        assertEquals(View.GONE, fresh.binding.watchAd.visibility)
        assertEquals(View.GONE, fresh.binding.goPro.visibility)
        // Ratio 3:4 (second row), white skin, female; next crops and hands them to the task.
        row(fresh.binding.ratioRecyclerView, 1).performClick()
        fresh.binding.skinMenu.whiteSkin.performClick()
        fresh.binding.genderMenu.female.performClick()
        fresh.binding.next.performClick()
        // Next writes the crop before it launches, so the launch is awaited instead of read right
        // after the click.
        waitFor { shadowOf(fresh).peekNextStartedActivity() != null }
        val process = shadowOf(fresh).nextStartedActivity
        assertEquals(AiArtProcessActivity::class.java.name, process.component?.className)
        // The template, skin and gender chosen here reach the process screen as extras; the ratio
        // extra carries the radio field of the clicked ratio row.
        assertEquals("a11", process.getStringExtra(AiArtProcessActivity.KEY_TEMPLATE_ID))
        assertEquals("white_skin", process.getStringExtra(AiArtProcessActivity.KEY_SKIN))
        assertEquals("female", process.getStringExtra(AiArtProcessActivity.KEY_GENDER))
        assertEquals("2:3", process.getParcelableExtra<RatioItem>(AiArtProcessActivity.KEY_RATIO)!!.radio)

        // Three counted uses bring up the spent state: next becomes INVISIBLE, still taking its
        // space, and the ad and Pro buttons show.
        repeat(3) { AiArtCounter.increment() }
        val spent = crop()
        assertEquals(View.VISIBLE, spent.binding.watchAd.visibility)
        assertEquals(View.VISIBLE, spent.binding.goPro.visibility)
        assertEquals(View.INVISIBLE, spent.binding.next.visibility)
        // No rewarded ad ever fills here, so watching one goes nowhere.
        spent.binding.watchAd.performClick()
        // An always-true condition ends the wait at once; the null check then reads whatever the
        // ad click recorded.
        waitFor { true }
        assertEquals(null, shadowOf(spent).nextStartedActivity)
        spent.binding.goPro.performClick()
        assertEquals(PurchaseActivity::class.java.name, startedName(spent))
    }

    @Test
    fun processUploadsPollsShowsQueueAndProgressThenOpensTheResult() {
        val activity = Robolectric.buildActivity(AiArtProcessActivity::class.java, processIntent(photo().absolutePath)).setup().get()
        // Every label value seen during the wait is kept, because the queue and progress texts
        // last only while the task is in that state and a single read after the wait would miss
        // them.
        val texts = mutableSetOf<String>()
        waitFor {
            texts += activity.binding.tvCreating.text.toString()
            texts += activity.binding.tvProgress.text.toString()
            shadowOf(activity).peekNextStartedActivity() != null
        }
        // The queue label followed by " 1" and some percentage text must both have appeared; the
        // set goes into the failure message.
        assertTrue(texts.toString(), "${activity.getString(R.string.in_queue)} 1" in texts)
        assertTrue(texts.toString(), texts.any { it.endsWith("%") })
        // The task was made from the uploaded photo with the template, ratio, skin and gender.
        val task = Backend.taskRequests().single()
        // single() also proves that exactly one task request was made.
        assertEquals("1001", task.get("tpl_id").asString)
        assertEquals("48*64", task.get("image_scale").asString)
        assertEquals("female", task.get("gender_prompt").asString)
        // The photo is uploaded before the task is made, so the image URL the task names points at
        // the backend.
        assertTrue(task.get("convert_image_url").asString.startsWith(Backend.url))

        // The result screen is launched with a backend URL and the process screen closes, counting
        // one use.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AiArtResultActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("url")!!.startsWith(Backend.url))
        assertTrue(activity.isFinishing)
        // The finished task counts as one of the free uses.
        assertEquals(1, AiArtCounter.usedTimes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachCroppedPictureComesBackComputedFromItsUpload() {
        // Two uploads of different solid colours must give two different pixels, so a fixed result
        // picture would fail the comparison.
        val results = listOf(Color.RED, Color.BLUE).map { colour ->
            // The crop screen writes its crop as WebP; the process screen uploads it as it is.
            val crop = crop(tempPng(96, 128, color = colour).absolutePath)
            crop.binding.next.performClick()
            waitFor { shadowOf(crop).peekNextStartedActivity() != null }
            // The process screen is built from the very Intent the crop screen launched, so it
            // uploads the file the crop wrote.
            val process = Robolectric.buildActivity(AiArtProcessActivity::class.java, shadowOf(crop).nextStartedActivity).setup().get()
            waitFor { shadowOf(process).peekNextStartedActivity() != null }
            val result = shadowOf(process).nextStartedActivity
            assertEquals(AiArtResultActivity::class.java.name, result.component?.className)
            // The result is downloaded from its backend URL and one pixel is sampled for
            // comparison.
            java.net.URL(result.getStringExtra("url")).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(10, 10)
        }
        // The stand-in's art tone (sepia, posterized) of each upload's own colour.
        assertEquals(listOf(0xff555555.toInt(), Color.BLACK), results)
    }

    @Test
    fun cancelOnTheProcessScreenStopsTheTask() {
        val activity = Robolectric.buildActivity(AiArtProcessActivity::class.java, processIntent(photo().absolutePath)).setup().get()
        // Queued: the screen knows its task.
        waitFor { activity.binding.tvCreating.text.startsWith(activity.getString(R.string.in_queue)) }
        // Back opens the exit confirmation; confirming finishes the screen.
        activity.onBackPressed()
        // Kept so the last assertion can show that no newer dialog replaced it.
        val exit = ShadowDialog.getLatestDialog() as CommonDialog
        exit.findViewById<View>(R.id.btnCofirm)!!.performClick()
        assertTrue(activity.isFinishing)
        // After the cancel, the backend's record of the task reaches status 3 and no free use is
        // counted.
        waitFor { Backend.taskRequests().single().get("status").asInt == 3 }
        assertEquals(0, AiArtCounter.usedTimes())
        // The cancelled task offers no retry on the closing screen.
        assertTrue(ShadowDialog.getLatestDialog() === exit)
    }

    @Test
    fun failedTaskOffersRetry() {
        // The stand-in cannot read the uploaded bytes as a picture, so the task fails.
        val activity = Robolectric.buildActivity(AiArtProcessActivity::class.java, processIntent(photo(png = false).absolutePath))
            .setup().get()
        // The failure dialog appears only after the upload and polling, so it is awaited.
        waitFor { ShadowDialog.getLatestDialog() is CommonDialog }

        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        // The retry action sits on the dialog's btnCancel view; its label is asserted to be the
        // retry string.
        val retry = dialog.findViewById<android.widget.TextView>(R.id.btnCancel)
        assertEquals(activity.getString(R.string.retry), retry!!.text.toString())
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
        // Retry sends a second task request, and the failed task counts no use.
        retry.performClick()
        waitFor { Backend.taskRequests().size == 2 }
        assertEquals(0, AiArtCounter.usedTimes())
    }

    /**
     * Result screen for an existing task_0 whose picture is a cover image served by the backend,
     * on template a11; the recreate and new-style tasks in these tests start from these extras.
     */
    private fun result(): AiArtResultActivity = Robolectric.buildActivity(
        AiArtResultActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AiArtResultActivity::class.java)
            .putExtra("taskId", "task_0")
            .putExtra("path", photo().absolutePath)
            .putExtra("url", "${Backend.url}/files/covers/style_a11.png")
            .putExtra("templateId", "a11")
            .putExtra("gender", "female")
            .putExtra("ratioItem", RatioItem("3:4", 48, 64))
            .putExtra("aiArtTemplate", AiArtTemplateResponse(id = "a11", tagId = "t1"))
    ).setup().get()

    /**
     * ViewModelProvider with the activity as owner returns the view model instance the screen
     * itself uses, so the test reads the screen's state.
     */
    private fun pictures(activity: AiArtResultActivity) = ViewModelProvider(activity)[AiArtResultViewModel::class.java]
    /**
     * The pager's first child is cast to RecyclerView so that row() can fetch page cards by
     * position.
     */
    private fun pager(activity: AiArtResultActivity) = activity.binding.viewPager.getChildAt(0) as RecyclerView

    @Test
    fun resultNewStyleRecreateReportWatermarkEnhanceSaveAndShare() {
        val activity = result()
        val model = pictures(activity)
        // The style row shows the server's templates (the bundled ones come first).
        waitFor { (activity.binding.aiArtRecyclerView.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList?.any { (it as AiArtTemplateResponse).id == "a13" } == true }

        // Recreate: a new task on the same template replaces its picture.
        activity.binding.recreate.performClick()
        // Confirming the recreate dialog starts the task; the wait ends when the current picture's
        // URL is a backend result, and the list must still hold one picture.
        dialog(activity, RecreateDialog::class.java).binding.next.performClick()
        waitFor { model.current.value!!.url.contains("/results/") }
        assertEquals(1, model.pictures.value.size)
        // New style: a13 from the style row makes a second picture and shows it.
        row(activity.binding.aiArtRecyclerView, 2).performClick()
        dialog(activity, CreateNewStyleDialog::class.java).binding.next.performClick()
        // The picture count, the current template and the pager page are awaited together, so none
        // is asserted before the others have updated.
        waitFor { model.pictures.value.size == 2 && model.current.value?.templateId == "a13" && activity.binding.viewPager.currentItem == 1 }
        // The recreate and the new style each finished a task, giving 2.
        assertEquals(2, AiArtCounter.usedTimes())

        // Report sends the chosen kind for the shown task.
        val card = row(pager(activity), 1)
        card.findViewById<View>(R.id.report)!!.performClick()
        dialog(activity, AiArtReportDialog::class.java).binding.poorResult.performClick()
        waitFor { Backend.taskReports().isNotEmpty() }
        // The report names the task currently shown, and its kind is the localized label of the
        // chosen option.
        assertEquals(model.current.value!!.taskId, Backend.taskReports().single().get("task_id").asString)
        assertEquals(activity.getString(R.string.report_item_poor_result), Backend.taskReports().single().get("report_kind").asString)

        // Removing the watermark and enhancing are for VIP users only.
        card.findViewById<View>(R.id.closeWatermark)!!.performClick()
        // Each startedName call takes its launch off the record, so the enhancer check below sees
        // only its own launch.
        assertEquals(PurchaseActivity::class.java.name, startedName(activity))
        activity.binding.enhancer.performClick()
        assertEquals(PurchaseActivity::class.java.name, startedName(activity))
        setVip(true)
        // The URL before enhancing is kept so the wait can tell when the enhanced picture has
        // replaced it.
        val before = model.current.value!!.url
        activity.binding.enhancer.performClick()
        dialog(activity, EnhancerDialog::class.java).binding.next.performClick()
        waitFor { model.current.value!!.url != before }
        // The enhance task asks the backend for double size.
        assertEquals("2", Backend.taskRequests().last().get("hd_multiple").asString)
        // VIP is switched off again so the saves below run as non-VIP.
        setVip(false)

        // The first save writes to my works and opens the share dialog; later saves do not.
        val works = WorkFolders.dirFor(WorkFolders.ART_STYLE).apply { listFiles()?.forEach { it.delete() } }
        activity.binding.save.performClick()
        waitFor { works.list()!!.isNotEmpty() && ShadowDialog.getLatestDialog() is ShareDialog }
        // Dismissed so that a showing dialog after the second save could only be a new one.
        ShadowDialog.getLatestDialog().dismiss()
        Thread.sleep(1000) // file names tell saves apart by the second
        activity.binding.save.performClick()
        waitFor { works.list()!!.size == 2 }
        // The second save wrote its file but showed no dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Share always opens it.
        activity.binding.share.performClick()
        waitFor { ShadowDialog.getLatestDialog().isShowing }
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }

    @Test
    fun theFourthTaskNeedsAnAdOrPro() {
        // Two counted uses plus the recreate below make three.
        repeat(2) { AiArtCounter.increment() }
        val activity = result()
        activity.binding.recreate.performClick()
        dialog(activity, RecreateDialog::class.java).binding.next.performClick()
        // Waits until the single task's status reaches 2 and the count reaches 3.
        waitFor { Backend.taskRequests().singleOrNull()?.get("status")?.asInt == 2 && AiArtCounter.usedTimes() == 3 }

        activity.binding.recreate.performClick()
        // Opening recreate again now shows the spent state.
        val spent = dialog(activity, RecreateDialog::class.java).binding
        assertEquals(View.VISIBLE, spent.watchAd.visibility)
        assertEquals(View.VISIBLE, spent.goPro.visibility)
        assertEquals(View.INVISIBLE, spent.next.visibility)
        // The rewarded ad never fills, so no task starts; Pro opens the purchase page.
        spent.watchAd.performClick()
        waitFor { true }
        // The ad click made no new task request.
        assertEquals(1, Backend.taskRequests().size)
        activity.binding.recreate.performClick()
        dialog(activity, RecreateDialog::class.java).binding.goPro.performClick()
        assertEquals(PurchaseActivity::class.java.name, startedName(activity))
    }

    @Test
    fun aFinishedTaskUpdatesTheFreeUsesLabel() {
        // With one use counted, the free-uses label is shown.
        AiArtCounter.increment()
        val activity = result()
        assertEquals(View.VISIBLE, activity.binding.freeTimes.visibility)
        activity.binding.recreate.performClick()
        dialog(activity, RecreateDialog::class.java).binding.next.performClick()
        // One finished task takes the count to 2.
        waitFor { AiArtCounter.usedTimes() == 2 }
        // The second free use is spent, so no free use is left to show.
        assertEquals(View.GONE, activity.binding.freeTimes.visibility)
    }

    @Test
    fun pollingGoesQueueProcessingFinishedAndCancelStopsATask() {
        // The view model is built with no screen and observed only through its flows.
        val model = SDTaskViewModel()
        val states = mutableListOf<Resource<SDTaskResult>>()
        var ticks = 0
        // Cancelled at the end so that its two collectors stop before the next test.
        val scope = kotlinx.coroutines.MainScope()
        // Every emitted state is recorded in order, so the whole status sequence can be compared.
        scope.launch { model.resultFlow().collect { states += it } }
        scope.launch { model.tickFlow().collect { ticks++ } }
        model.createTask(photo().absolutePath, "white_skin", "female", RatioItem("3:4", 48, 64), "a11")
        waitFor { states.lastOrNull()?.status == Status.SUCCESS }
        // Upload done, task made (no status yet), then queue, processing, finished.
        assertEquals(listOf(null, 0, 1, 2), states.map { it.data?.status })
        // The tick flow emitted once during the first task.
        assertEquals(1, ticks)

        // A second task, on a13 with no skin or gender, is started to be cancelled.
        model.createTask(photo().absolutePath, null, null, RatioItem("3:4", 48, 64), "a13")
        // The latest state must carry the second task's id, so cancelTask acts on that task rather
        // than on the finished first one.
        waitFor { Backend.taskRequests().size == 2 && states.last().data?.taskId == Backend.taskRequests()[1].get("task_id").asString }
        model.cancelTask()
        // The cancel shows up both as an ERROR state in the flow and as status 3 on the backend's
        // record.
        waitFor { states.last().status == Status.ERROR }
        waitFor { Backend.taskRequests().last().get("status").asInt == 3 }
        scope.cancel()
    }

    @Test
    fun savedPictureCarriesTheWatermarkUntilAVipUserRemovesIt() {
        val activity = result()
        // The works folder is emptied so the first file found is this save's own.
        val works = WorkFolders.dirFor(WorkFolders.ART_STYLE).apply { listFiles()?.forEach { it.delete() } }
        val model = pictures(activity)
        // The save needs a current picture, so the test waits until it is loaded.
        waitFor { model.current.value != null }
        activity.binding.save.performClick()
        waitFor { works.list()!!.size == 1 }
        val first = works.listFiles()!!.single()
        val marked = pictureWhenWritten { first }

        setVip(true)
        // As VIP, closing the watermark on page 0 clears the mark flag of the current picture.
        row(pager(activity), 0).findViewById<View>(R.id.closeWatermark)!!.performClick()
        waitFor { model.current.value?.watermark == false }
        Thread.sleep(1000) // file names tell saves apart by the second
        activity.binding.save.performClick()
        waitFor { works.list()!!.size == 2 }
        // The new file is the one whose name differs from the first save's.
        val clean = pictureWhenWritten { works.listFiles()!!.single { it.name != first.name } }

        // The mark sits at the top left; the rest of the picture is the same.
        assertNotEquals(clean.getPixel(14, 19), marked.getPixel(14, 19))
        // The corner two pixels in from the bottom right lies outside the mark, so both files must
        // agree there.
        assertEquals(clean.getPixel(clean.width - 2, clean.height - 2), marked.getPixel(marked.width - 2, marked.height - 2))
    }
}
