/*
 * Shows AI art results as pages in a ViewPager2, with a strip of style templates below it, and
 * lets the user make more results from them. The start extras set the source photo, the first
 * result and the task options. The screen reads these lazily, then seeds the first picture. While
 * the screen is STARTED, initData collects the view-model flows. A new-style, recreate or enhance
 * action runs a task through SDTaskViewModel. Its result comes back through onTaskResult or
 * onHdResult into AiArtResultViewModel, whose pictures and current flows drive the pager. Swiping
 * a page selects the matching template in the strip. The free-use badge follows VipInfoManager and
 * AiArtCounter.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.PermissionUtils
import com.bramerel.handler.handler.AdManager as AdHandler
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.TemplateReporter
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.CreateNewStyleDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.RecreateDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as AiArtResultItem
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtResultViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.editor.adapter.AiArtTemplateAdapter as AiArtStyleAdapter
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sitcker.editor.utils.PermissionHelper
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sitcker.editor.utils.applySpacing as addItemSpace
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter
import com.bramerel.sticker.editor.base.utils.BitmapUtils

import databinding.AiArtResultBinding as ActivityAiArtResultBinding

import kotlinx.coroutines.launch

class AiArtResultActivity : BaseViewBindingActivity<ActivityAiArtResultBinding>() {
    companion object {
             /**
              * Packs every argument into an extra whose key the lazy properties below read back,
              * so the two sets of key strings must stay identical. skin, gender, ratio and
              * aiArtTemplate may be null and are stored as such.
              */
             fun start(
            context: Context,
            taskId: String,
            path: String,
            url: String,
            skin:String?,
            gender:String?,
            ratio: RatioItem?,
            templateId: String,
            isNsfw: Boolean,
            aiArtTemplate: AiArtTemplateResponse?,
        ) {
            val intent = Intent(context, AiArtResultActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("path", path)
            intent.putExtra("url", url)
            intent.putExtra("templateId", templateId)
            intent.putExtra("skin", skin)
            intent.putExtra("gender", gender)
            intent.putExtra("ratioItem", ratio)
            intent.putExtra("isNsfw", isNsfw)
            intent.putExtra("aiArtTemplate", aiArtTemplate)
            context.startActivity(intent)
        }
    }

    /**
     * Each extra is read once, on first use. A missing url, taskId or path becomes an empty
     * string.
     */
    private val url by lazy { intent.getStringExtra("url") ?: "" }
    private val taskId by lazy { intent.getStringExtra("taskId") ?: "" }
    private val path by lazy { intent.getStringExtra("path") ?: "" }
    private val skin by lazy { intent.getStringExtra("skin") }
    private val gender by lazy { intent.getStringExtra("gender") }
    /**
     * A missing extra, or one that is not a RatioItem, falls back to a 1:1 ratio of 600 by 600,
     * because the as? cast yields null.
     */
    private val ratioItem by lazy {
        intent.getParcelableExtra<Parcelable>("ratioItem") as? RatioItem ?: RatioItem("1:1", 600, 600)
    }
    private val templateId by lazy { intent.getStringExtra("templateId") ?: "" }
    private val isNsfw by lazy { intent.getBooleanExtra("isNsfw", false) }
    /**
     * May be null. Then the template list is fetched with an empty tag id and the save button
     * skips the template report.
     */
    private val aiArtTemplate by lazy {
        intent.getParcelableExtra<Parcelable>("aiArtTemplate") as? AiArtTemplateResponse
    }

    /**
     * These view models are activity-scoped, so their flows outlive a configuration change and may
     * replay to new collectors.
     */
    private val aiArtViewModel by viewModels<AiArtViewModel>()
    private val resultViewModel by viewModels<AiArtResultViewModel>()
    internal val sdTaskViewModel by viewModels<SDTaskViewModel>()

    /**
     * A single dialog instance is shared by the task loading flow and the HD flow.
     */
    private val loadingDialog by lazy { AiArtLoadingDialog() }

    private val editorAdapter by lazy { AiArtStyleAdapter() }

    private val resultAdapter by lazy {
        AiArtResultAdapter()
    }

    override fun createBinding(): ActivityAiArtResultBinding = ActivityAiArtResultBinding.inflate(layoutInflater)

    /**
     * Wires the UI only. Data arrives later through the collectors in initData.
     */
    override fun initUI() {
        binding.toolBarSpace.fitStatusBar(true)

        binding.back.setOnClickListener { onBackButtonClick() }

        // Marks the launching template before the list arrives, so it shows as selected once the
        // list is submitted.
        editorAdapter.setSelectedId(templateId)
        binding.viewPager.adapter = resultAdapter
        // Registered here and unregistered in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // VIP users never see the Pro button. Any VIP change also refreshes the free-use badge.
        VipInfoManager.vipLiveData.observe(this) { vipInfo ->
            binding.btnPro.visibility = if (!vipInfo) View.VISIBLE else View.GONE
            updateFreeTimes()
        }

        binding.btnPro.setOnClickListener {
            PurchaseActivity.start(this, "ai_art_result_top")
        }

        binding.reselect.setOnClickListener { onBackClick() }


        binding.recreate.setOnClickListener {
           onRecreateClick()
        }

        binding.enhancer.setOnClickListener {
            onEnhanceClick()
        }

        // The report dialog's result sends the chosen kind to the SD task view model and also
        // records the task in the result view model.
        resultAdapter.setOnReportClickListener {
            val dialog = AiArtReportDialog.newInstance()
            dialog.showDialog(supportFragmentManager,null)
            dialog.setFragmentResultListener("AiArtReportDialog") { _, bundle ->
                sdTaskViewModel.reportSdTask(it.taskId, AiArtReportDialog.fromBundle(bundle).kind)
                resultViewModel.report(it.taskId)
            }
        }

        // Removing the watermark is VIP-only. Other users are sent to the purchase screen instead.
        resultAdapter.setOnWatermarkClickListener {
            if (VipInfoManager.isVip()) {
                resultViewModel.closeWatermark(it.templateId)
            } else {
                PurchaseActivity.start(this, "ai_art_remove_watermark")
            }
        }

        resultAdapter.setOnItemClickListener {
            PhotoDialog.newInstance(it.imageUrl).showDialog(supportFragmentManager,null)
        }

        // If a template already has a picture, tapping it only switches to that picture. VIP-only
        // templates (isVipTpl == 1) send non-VIP users to purchase. Any other template asks for
        // confirmation, then creates a task for it from the same photo and options.
        editorAdapter.setOnItemClickListener { template ->
            if (resultViewModel.containsTemplate(template.id)) {
                editorAdapter.setSelectedId(template.id)
                resultViewModel.updateCurrentPicture(template.id)
            } else {
                if (template.isVipTpl == 1 && !VipInfoManager.isVip()) {
                    PurchaseActivity.start(
                        this,
                        "ai_art_result_new_style_template"
                    )
                }else{
                    val dialog = CreateNewStyleDialog.newInstance(template.coverPreview)
                    dialog.showDialog(supportFragmentManager,null)
                    dialog.setFragmentResultListener("CreateNewStyleDialog") { _, bundle ->
                        val create = { sdTaskViewModel.createTask(path, skin, gender, ratioItem, template.id) }
                        // watchAd: the free uses are spent, so a rewarded ad comes first.
                        if (CreateNewStyleDialog.fromBundle(bundle).watchAd) RewardAdHelper.showRewardAd(this, "ad_scenes_art_create_newstyle", NoOpCallback, AdResultCallback(create)) else create()
                    }
                }
            }
        }


        // Below Android Q (API 29), saving needs the storage permission first. From Q on, it saves
        // directly.
        binding.save.setOnClickListener {
            EventReporter.reportSave(Entrance.StyleTpl)
            aiArtTemplate?.let { TemplateReporter.exportAiArt(it) }
            // Only builds the save action. Running it is left to the permission check or the
            // direct call.
            val saveFun = saveFunction()
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                checkStoragePermission { saveFun() }
            }else{
                saveFun()
            }
        }
        binding.share.setOnClickListener {
            downloadImage()
        }
        // Converts 10dp to pixels, rounding to nearest. For example, density 2.75 gives 10 * 2.75
        // + 0.5 = 28.0, which is 28 px. The system display metrics are used, not this context's.
        binding.aiArtRecyclerView.addItemSpace((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        binding.aiArtRecyclerView.adapter = editorAdapter
    }

    override fun initData() {
        // Each collector below starts when the screen reaches STARTED and is cancelled when it
        // stops, so it re-collects on every return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                aiArtViewModel.templateList.collect { state ->
                    editorAdapter.submitList(state.data)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The commit callback runs after the diff is applied. This lets showCurrentPicture
                // find the current item even when it arrived before the list.
                resultViewModel.pictures.collect { resultAdapter.submitList(it) { showCurrentPicture() } }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An index of -1 means the list does not yet hold the item. The commit callback
                // above pages to it later.
                resultViewModel.current.collect { item ->
                    val index = (resultViewModel.pictures.value as List<AiArtResultItem>).indexOf(item)
                    if (index != -1) {
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }
            }
        }

        // Cancel on the loading dialog stops the running task.
        supportFragmentManager.setFragmentResultListener(AiArtLoadingDialog.TAG, this, LoadingResultListener(this))
        // dismissAllowingStateLoss lets the dialog close even after the state has been saved.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sdTaskViewModel.loading.collect { loading ->
                    if (loading) {
                        loadingDialog.showDialog(supportFragmentManager, null)
                    } else {
                        loadingDialog.dismissAllowingStateLoss()
                    }
                }
            }
        }

        // Finished creation tasks pass through onTaskResult, which drops task ids it has already
        // handled.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sdTaskViewModel.result.collect { result -> onTaskResult(result) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sdTaskViewModel.hdTaskFlow.collect { onHdResult(it) }
            }
        }

        // Each emitted path opens the share dialog for that file.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultViewModel.savedPath.collect { shareImageOf(it) }
            }
        }
        // The template list is loaded for the template's tag. The launching result is then added
        // as the first picture.
        aiArtViewModel.fetchAiArtTemplateList(aiArtTemplate?.tagId ?: "")
        resultViewModel.addPicture(taskId, templateId, url, isNsfw)
    }

    private fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Back never leaves directly. Only the confirm button of the exit dialog calls the real back
     * handling.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    /**
     * Built once, on first back press. It is not cancelable, so only its two buttons close it.
     */
    private val exitDialog by lazy {
        CommonDialog(this).setImageRes(
            R.drawable.photoedit_img_exit
        ).setTitleText(R.string.exit_title).setContentText(R.string.exit_content).setCancelButton(
            R.string.btn_cancel
        ) {
            it.dismiss()
        }.setConfirmButton(R.string.btn_confirm) {
            onExitConfirmed()
        }.apply { setOnDismissListener {

        } }.apply {
            setCancelable(false)
        }
    }

    private fun onExitConfirmed() {
        // Calls the superclass directly, because the override above would show the dialog again.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preloads the recreate ad scene only when no ad is ready yet.
        if (!AdHandler.isAnyAdReady(this)) {
            AdHandler.loadAd(this,"ad_scenes_art_recreate")
        }
        EventReporter.reportEnter(Entrance.StyleTpl)
        AiArtCounter.usedTimes()
        updateFreeTimes()
    }

    override fun onDestroy() {
        // Unregisters before super so the callback cannot fire on a torn-down screen.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onEnhanceClick() {
        if (VipInfoManager.isVip()) {
            // Falls back to the source photo path when no picture is current.
            val dialog = EnhancerDialog.newInstance(resultViewModel.current.value?.url ?: path)
            dialog.showDialog(supportFragmentManager,null)
            // The enhancer's result bundle carries the HD multiple and kind for the HD task on the
            // shown picture.
            dialog.setFragmentResultListener("EnhancerDialog") { _, bundle ->
                EnhancerDialog.fromBundle(bundle).let { enhance(it.hdMultiple, it.kind) }
            }
        } else {
            PurchaseActivity.start(this, "ai_art_enhancer")
        }
    }


    /** Pages to the shown picture once the list holds it (a page past the list's end is not kept). */
    private fun showCurrentPicture() {
        // With no current picture, returns without paging.
        val index = resultViewModel.pictures.value.indexOf(resultViewModel.current.value ?: return)
        if (index != -1) binding.viewPager.setCurrentItem(index, false)
    }

    /** Task ids already counted and shown, so a replay on return to the screen counts nothing twice. */
    private val shownTasks = mutableSetOf<String>()

    /** A finished new-style or recreate task: one free use spent, its picture added and shown. */
    private fun onTaskResult(result: SDTaskResult) {
        if (!shownTasks.add(result.taskId ?: "")) return
        // The badge refresh follows the increment, so it reads the updated count.
        AiArtCounter.increment()
        updateFreeTimes()
        // The first URL becomes the picture. A non-empty nsfwImgIndex marks it as NSFW.
        resultViewModel.addPicture(result.taskId ?: "", result.tplId, result.urls!!.first(), result.nsfwImgIndex.isNotEmpty())
        // Makes the new picture current and selects its template in the strip, so the pager and
        // strip agree.
        resultViewModel.updateCurrentPicture(result.tplId)
        editorAdapter.setSelectedId(result.tplId)
    }

    /** The template whose picture the running HD task enhances. */
    private var hdTemplateId: String? = null

    /** Runs the HD task on the shown picture; its result replaces that picture. */
    private fun enhance(hdMultiple: Int, kind: String) {
        // Does nothing without a current picture. The template id is stored because the user may
        // swipe to another picture while the HD task runs.
        val picture = resultViewModel.current.value ?: return
        hdTemplateId = picture.templateId
        lifecycleScope.launch { sdTaskViewModel.hdTask(picture.url, hdMultiple, kind) }
    }

    private fun onHdResult(resource: Resource<SDTaskResult>) {
        // A null id means no enhance was started from here, so emissions such as replays on return
        // are ignored.
        val templateId = hdTemplateId ?: return
        if (resource.status == Status.LOADING) {
            // The isAdded check avoids adding the same dialog fragment twice across repeated
            // LOADING emissions.
            if (!loadingDialog.isAdded) loadingDialog.showDialog(supportFragmentManager, null)
            return
        }
        // Finished or failed: a finished task's picture replaces the shown one.
        if (resource.status == Status.SUCCESS) {
            resource.data?.urls?.firstOrNull()?.let { resultViewModel.replaceHdPicture(templateId, it) }
        }
        // Cleared on finish or failure, so later emissions of the same flow are ignored.
        hdTemplateId = null
        loadingDialog.dismissAllowingStateLoss()
    }

    private fun onRecreateClick() {
        EventReporter.reportRecreate()
        val currentItem = resultViewModel.current.value ?: return

        // Normal results use their own image URL as the dialog's preview. NSFW or failed ones use
        // the matching template's cover instead, or an empty string when the list has not loaded
        // or has no match.
        val oldPrompt = if (!currentItem.isNsfw && !currentItem.isFailed) {
            currentItem.imageUrl
        } else {
            (aiArtViewModel.templateList.value.data as List<AiArtTemplateResponse>?)?.firstOrNull {
                it.id == currentItem.templateId
            }?.coverPreview ?: ""
        }

        val dialog = RecreateDialog.newInstance(oldPrompt)
        dialog.showDialog(supportFragmentManager,null)
        dialog.setFragmentResultListener("RecreateDialog") { _, bundle ->
            val create = { sdTaskViewModel.createTask(path, skin, gender, ratioItem, currentItem.templateId) }
            if (RecreateDialog.fromBundle(bundle).watchAd) RewardAdHelper.showRewardAd(this, "ad_scenes_art_recreate", NoOpCallback, AdResultCallback(create)) else create()
        }
    }

    private fun updateFreeTimes() {
        // VIP users, and users past the limit, see no badge. Otherwise a used count of 0 shows the
        // x2 image, 1 shows the x1 image, and any higher count hides the badge.
        if (!VipInfoManager.isVip()) {
            if (AiArtCounter.isLimitReached()) {
                binding.freeTimes.visibility = View.GONE
            } else {
                when (AiArtCounter.usedTimes()) {
                    0 -> { // 2 lần
                        binding.freeTimes.visibility = View.VISIBLE
                        binding.freeTimes.setImageResource(R.drawable.gem_img_freex2_lable)
                    }

                    1 -> { // 1 lần
                        binding.freeTimes.visibility = View.VISIBLE
                        binding.freeTimes.setImageResource(R.drawable.gem_img_freex1_lable)
                    }

                    else -> { // 0 lần
                        binding.freeTimes.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.freeTimes.visibility = View.GONE
        }
    }

    private fun downloadImage() {

        // Runs the download on the activity's lifecycle scope, so leaving the screen cancels it.
        lifecycleScope.launch {
            resultViewModel.downloadCurrentImage()
        }
    }

    /**
     * Returns the save action rather than running it. The save starts only when the returned
     * lambda is invoked.
     */
    private fun saveFunction(): () -> Unit = {
        lifecycleScope.launch {
            resultViewModel.saveCurrentImage()
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps the template strip in step with the pager. A picture whose template is not in the
        // loaded list leaves the strip unchanged.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Assumes the page position is within the current pictures list.
            val item = (resultViewModel.pictures.value as List<AiArtResultItem>)[position]
            val indexOf =
                (aiArtViewModel.templateList.value.data as? List<AiArtTemplateResponse>)?.indexOfFirst { it.id == item.templateId }
                    ?: -1
            if (indexOf != -1) {
                editorAdapter.setSelectedId(item.templateId)
                binding.aiArtRecyclerView.scrollToPosition(indexOf)
            }
        }
    }

    private fun shareImageOf(s: String) {


        // Reads the image's dimensions to build a size label. For example, 1024 by 1536 gives
        // "1024x1536".
        val imageSize: Size = BitmapUtils.getImageSize(s)

        val string = "${imageSize.width}x${imageSize.height}"
        ShareDialog(
            this@AiArtResultActivity,
            s,
            string,
            false,
            true,
            false
        )
            .show()
    }

     private fun checkStoragePermission(function: () -> Unit) {
         // If the permission is already granted, the action runs at once. Otherwise it runs only
         // after the user grants it, and a denial does nothing.
         if (!PermissionUtils.isGranted(*PermissionHelper.storagePermissions)) {
             PermissionUtils.permission(*PermissionHelper.storagePermissions).callback(object :
                 PermissionUtils.SimpleCallback {
                 override fun onGranted() {
                     function()
                 }
                 override fun onDenied() {}
             }).request()
             return
         }
         function()
     }

}
