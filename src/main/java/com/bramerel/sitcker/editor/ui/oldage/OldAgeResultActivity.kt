/*
 * Shows the result of an age-change or hair-style generation for one photo, choosing which by the
 * source passed in. The screen first shows a working layer with a scanning line over the photo,
 * then a pager of results with a row of style tabs. initData adds the original photo as the first
 * picture, fetches the style list for the source, and links the view models' flows to the views: a
 * new style id starts a generation task, and a finished task adds its picture and shows the
 * results. The private flags isLoadingShown and isResultShown and the set runningStyles are shared
 * by these collectors to keep views and tasks from being started twice.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PermissionUtils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.handler.handler.AdManager as AdHandler
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.ui.oldage.adapter.OldAgeStyleViewPagerAdapter
import com.bramerel.sitcker.editor.ui.oldage.dialog.CreateNewAgeDialog
import com.bramerel.sitcker.editor.ui.oldage.viewmodel.OldAgeViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.handler.handler.InterstitialAdLoader as InterstitialAdHelper
import com.bramerel.sitcker.editor.utils.NetWorkDialogHelper
import com.bramerel.sitcker.editor.utils.RateManager as RateUsHelper
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sitcker.editor.utils.ProgressSimulator as ScanTimer
import com.bramerel.sitcker.editor.utils.PermissionHelper as StoragePermissionHelper
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adjustStatusBar
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportHelper
import databinding.ActivityOldAgeResultBinding
import databinding.TabPhotoBinding as ItemOldAgeTabBinding
import databinding.LayoutOldAgeWorkingBinding
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The result pager (viewPager) and the style pager (templateViewPager) are kept in step through
 * the view model's current style and current picture; the working layer and resultGroup take turns
 * on screen.
 */
class OldAgeResultActivity :
    BaseViewBindingActivity<ActivityOldAgeResultBinding>() {

    companion object {


        /**
         * Builds the launch intent. Its extra keys must match the lazy readers below. A missing
         * width or height falls back to 512 on its own, so width 768 with a null height is sent as
         * 768x512.
         */
        fun start(
            context: Context,
            path: String,
            gender: String?,
            width: Int?,
            height: Int?,
            template: Template?,
            source: Source,
        ) {
            Intent(context, OldAgeResultActivity::class.java).apply {
                putExtra("path", path)
                putExtra("gender", gender)
                putExtra("source", source)
                putExtra("template", template)
                putExtra(
                    "size",
                    RatioItem(
                        width = width ?: 512,
                        height = height ?: 512,
                    )
                )
                context.startActivity(this)
            }
        }
    }

    /**
     * Read once on first use. A missing extra gives an empty string, which is then used as the
     * source file, the preview image and the first picture's url.
     */
    private val path by lazy {
        intent.getStringExtra("path") ?: ""
    }

    /**
     * Sent as-is to newAgeTask; an absent extra becomes an empty string.
     */
    private val gender by lazy {
        intent.getStringExtra("gender") ?: ""
    }
    /**
     * stopScanning stops it when set; null means there is nothing to stop.
     */
    internal var scanJob: ScanTimer? = null

    // Scanning line sweeping over the photo while the task runs
    private val scanningAnimator by lazy {
        // The end value reads the preview's height when this is first used, so it must first be
        // touched after layout. prepareScanning starts it inside post for this reason; a height of
        // 0 would leave the line still.
        ObjectAnimator.ofFloat(
            workingBinding.ivScaning, "translationY", 0f,
            workingBinding.ivWorkPreview.height.toFloat()
        ).apply {
            // One sweep takes 1500 ms at even speed and restarts from the top until stopScanning
            // or showResult cancels it.
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    /**
     * 来源
     */
    internal val source by lazy {
        // The cast is not nullable, so the activity must be started with this extra, as start
        // does.
        intent.getSerializableExtra("source") as Source
    }

    /**
     * Nullable, but start always puts it; newAgeTask receives it as the output size.
     */
    private val size by lazy {
        intent.getParcelableExtra("size") as? RatioItem
    }

    /**
     * When present, its style is preselected in initData and tasks start on their own as soon as
     * the style list arrives.
     */
    internal val template by lazy {
        intent.getParcelableExtra("template") as? Template
    }

    /**
     * Lets the loading flow call showLoadingViews only once; it is private and never set back to
     * false.
     */
    private var isLoadingShown: Boolean = false
    /**
     * Set only by showResult and never reset. Once true, executeAgeTask no longer shows the
     * loading views and the collectors stop calling showResult.
     */
    private var isResultShown: Boolean = false
    internal val viewModel: OldAgeViewModel by viewModels()
    internal val sdTaskViewModel: SDTaskViewModel by viewModels()
    internal val styleAdapter by lazy { OldAgeStyleViewPagerAdapter(this) }
    private val resultAdapter by lazy { AiArtResultAdapter() }
    internal val networkDialog by lazy {
        NetWorkDialogHelper(this)
    }
    internal val loadingDialog by lazy { AiArtLoadingDialog() }

    override fun inflateBinding(): ActivityOldAgeResultBinding {
        return ActivityOldAgeResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Selecting the launch template's style makes the styleId collector below start its task.
        template?.let { viewModel.updateCurrentStyleById(it.styleId) }
        viewModel.sourceUrl = path
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pictures.collect { list ->
                    // Once the pager holds the new list, it turns to the current picture.
                    resultAdapter.submitList(list) { lifecycleScope.launch { CurrentItemScroller(this@OldAgeResultActivity).emit(viewModel.currentPictureState.value) } }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.aiTemplates.collect(InitTemplateTabsCollector(this@OldAgeResultActivity, this))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every non-blank style id starts a task; executeAgeTask itself skips styles that
                // are already cached or still running.
                viewModel.styleId.collect { styleId ->
                    if (!styleId.isNullOrBlank()) executeAgeTask()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A false value does nothing here; the loading views are hidden by stopScanning
                // and showResult instead.
                sdTaskViewModel.loading.collect { isWorking ->
                    if (isWorking && !isLoadingShown) {
                        isLoadingShown = true
                        showLoadingViews()
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so results are still handled while the activity is
            // stopped, as long as lifecycleScope lives.
            sdTaskViewModel.resultFlow().collect { result ->
                // Queue and progress states only update the status text.
                if (result.status == Status.LOADING) { workingBinding.tvCreating.text = getString(if (result.data?.status == SDTaskStatus.PROCESSING.code) R.string.creating else R.string.in_queue); return@collect }
                // Any final status, success or failure, ends the wait: the loading dialog opened
                // by createVipNewAge closes and the scanning stops.
                if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                stopScanning()
                if (result.status == Status.SUCCESS) {
                    // Only the first url of a task is kept. A null task id becomes an empty
                    // string, and the picture is flagged when nsfwImgIndex is not empty. It then
                    // becomes the current picture, which moves the pager to it.
                    result.data?.let { task -> task.urls?.firstOrNull()?.let { viewModel.addPicture(task.taskId ?: "", task.tplId, it, task.nsfwImgIndex.isNotEmpty()); viewModel.updateCurrentPicture(task.tplId) } }
                    showResult()
                } else if (result.message != "cancel") {
                    // A failure whose message is "cancel" closes the working views but shows no
                    // retry dialog.
                    retryDialog.show()
                }
            }
        }

        // With a launch template and no result yet, each new style list retries the task. Repeated
        // calls are absorbed by containsTemplate and runningStyles in executeAgeTask.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.aiTemplates.collect {
                    if (!isResultShown && template != null) executeAgeTask()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentPictureState.collect { picture ->
                    if (picture != null) CurrentItemScroller(this@OldAgeResultActivity).emit(picture)
                    // The original photo (empty template id) is not a result.
                    if (picture != null && picture.tplId != "" && !isResultShown) {
                        // Covers a result picture that becomes current without going through the
                        // result flow, such as one already held by the view model.
                        stopScanning()
                        showResult()
                    }
                }
            }
        }
        lifecycleScope.launch { observeSdTaskCompletion() }
        lifecycleScope.launch { sdTaskViewModel.tickFlow().collect(ProgressCollector(this@OldAgeResultActivity)) }
        // Must come before the original picture is added, so the working layer is set up before
        // any result can hide it.
        prepareScanning()
        // The original photo goes in first with empty ids, so it is always page 0 of the result
        // pager; pageCallback relies on this.
        viewModel.addPicture(
            taskId = "",
            tplId = "",
            url = path
        )
        // Sources other than these two fetch no style list, so no task starts on its own.
        if (source == Source.OLD_AGE) {
            viewModel.fetchOldAge()
        } else if (source == Source.AI_HAIR) {
            viewModel.aiHairSalonStyle()
        }
    }

    /**
     * The system back gesture goes through the same exit dialog as the back button, not straight
     * to finish.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        binding.back.performClick()
    }

    /**
     * Any source other than OLD_AGE is reported as the hair salon entrance. An ad load starts here
     * only when no ad is ready yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (source == Source.OLD_AGE) {
            ReportHelper.reportEnter(Entrance.AgeChange)
        }else{
            ReportHelper.reportEnter(Entrance.Hairsalon)
        }
        if (!AdHandler.isAnyAdReady(this)) {
            AdHandler.loadAd(this, "")
        }
    }

    /**
     * The page callbacks are objects held by this activity, so they are removed from the pagers
     * before it is destroyed.
     */
    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        binding.templateViewPager.unregisterOnPageChangeCallback(stylePageCallback)
        super.onDestroy()
    }

    override fun initUI() {
        binding.toolBarSpace.adjustStatusBar(true)
        binding.share.setOnClickListener { lifecycleScope.launch { shareResultImage() } }
        // Decodes the file synchronously on the main thread; a path that cannot be decoded leaves
        // a null bitmap.
        workingBinding.ivWorkPreview.setImageBitmap(BitmapFactory.decodeFile(path))
        binding.viewPager.adapter = resultAdapter
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        binding.templateViewPager.adapter = styleAdapter
        binding.templateViewPager.registerOnPageChangeCallback(stylePageCallback)
        // Back and home both ask for confirmation; only the dialog's confirm button finishes the
        // activity.
        binding.back.setOnClickListener { exitDialog.show() }
        workingBinding.goPremiumDev.root.setOnClickListener {
            PurchaseActivity.start(this, "oldage_result")
        }
        binding.icPro.setOnClickListener {
            PurchaseActivity.start(this, "oldage_result")
        }
        binding.home.setOnClickListener { exitDialog.show() }
        binding.enhancer.setOnClickListener { onEnhancerClick() }
        binding.save.setOnClickListener {
            if (isFastClick(it)) return@setOnClickListener
            if (source == Source.OLD_AGE) {
                ReportHelper.reportSave(Entrance.AgeChange)
            }
            // Below Android 10 the storage permission must be granted before saving. If it is
            // denied, nothing happens, because onDenied is empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestStoragePermission { save() }
            } else {
                save()
            }
        }
        // Kept in a field so the retry button of retryDialog can run it; it receives binding.root
        // as its view.
        retryClick = View.OnClickListener {
            if (isFastClick(it)) return@OnClickListener
            lifecycleScope.launch {
                // Without a network the retry dialog comes back, so the user stays in the retry
                // loop until they retry or give up.
                if (networkDialog.isNetworkAvailability()) {
                    if (viewModel.pictures.value.isEmpty()) return@launch
                    // With no style chosen (the style list had not loaded, or the original photo
                    // is shown), the first style of the list the screen holds runs the task; only
                    // when it holds none is the list asked for again, and its first style runs it.
                    if (template == null && viewModel.styleId.value.isNullOrBlank()) {
                        val first = viewModel.aiTemplates.value.data?.firstOrNull()?.inspirations?.firstOrNull()
                        if (first != null) viewModel.updateCurrentStyle(first)
                        else if (source == Source.AI_HAIR) viewModel.aiHairSalonStyle() else viewModel.fetchOldAge()
                    } else executeAgeTask()
                    // The result pages are hidden again and the working layer's loading views
                    // return while the new task runs.
                    binding.resultGroup.visibility = View.GONE
                    showLoadingViews()
                } else {
                    retryDialog.show()
                }
            }
        }

        // VIP users clear the watermark of that template's picture; others are sent to purchase.
        resultAdapter.setOnWatermarkClickListener { item ->
            if (VipInfoManager.isVip()) {
                viewModel.closeWatermark(item.templateId)
            } else {
                PurchaseActivity.start(this, "ai_art_remove_watermark")
            }
        }
        // Opens the tapped result's url in a full-screen photo dialog.
        resultAdapter.setOnItemClickListener { item ->
            val dialog = PhotoDialog.newInstance(item.url)
            dialog.showSafely(supportFragmentManager, null)
        }
        // Each report tap shows a new dialog and registers its result listener. The chosen kind is
        // reported against the task id in both view models.
        resultAdapter.setOnReportClickListener {
            val dialog = AiArtReportDialog.newInstance()
            dialog.showSafely(supportFragmentManager, null)
            dialog.setFragmentResultListener("AiArtReportDialog") { _, bundle ->
                sdTaskViewModel.reportSdTask(it.taskId, AiArtReportDialog.fromBundle(bundle).kind); viewModel.report(it.taskId)
            }
        }
        // A tapped style tab is routed through requestTemplate, which picks between cache,
        // purchase and creation.
        styleAdapter.setTemplateListener { item ->
            requestTemplate(item)
        }
    }

    /**
     * Applies a cached template directly, otherwise asks to create a new one.
     */
    private fun requestTemplate(item: Template) {
        // "original" and any style whose picture is already held only switch the view to it. An
        // uncached style with isVipTpl 1 goes to purchase for non-VIP users; every other uncached
        // style opens the create dialog.
        if (viewModel.containsTemplate(item.styleId) || item.styleId == "original") {
            viewModel.updateCurrentStyle(item)
            viewModel.updateCurrentPicture(item.styleId)
        } else {
            if (item.isVipTpl == 1) {
                if (VipInfoManager.isVip()) {
                    lifecycleScope.launch { createNewAge(item) }
                } else {
                    PurchaseActivity.start(
                        this,
                        "ai_art_result_new_style_template"
                    )
                }
            } else {
                lifecycleScope.launch { createNewAge(item) }
            }
        }
    }

    /**
     * Runs for each style the create dialog confirms, VIP or not. Setting the style makes the
     * styleId collector start the task. The loading dialog shown here is closed by the result
     * collector when a final result arrives; choosing cancel in it cancels the task.
     */
    private fun createVipNewAge(item: Template) {
        lifecycleScope.launch {
            viewModel.updateCurrentStyle(item)
        }
        val loadingDialog = loadingDialog
        loadingDialog.showSafely(supportFragmentManager, null)
        loadingDialog.setFragmentResultListener("AiArtLoadingDialog") { _, data ->
            val result = AiArtLoadingDialog.parseResult(data)
            if (result.cancel) {
                sdTaskViewModel.cancelTask()
            }
        }
    }
    private fun createNewAge(item: Template) {
        // The dialog shows the style's convertImage as a preview before the user confirms.
        val dialog = CreateNewAgeDialog.newInstance(item.convertImage, source)
        dialog.showSafely(supportFragmentManager, null)
        dialog.setFragmentResultListener("CreateNewAgeDialog") { _, data ->
            val result = CreateNewAgeDialog.fromBundle(data)
            if (source == Source.OLD_AGE) {
                ReportHelper.reportGoCreate(Entrance.AgeChange)
            }
            // Wrapped in a lambda so the same start can run at once or be handed to the reward ad
            // callback.
            val newFun = { createVipNewAge(item) }
            if (result.watchAd) {
                if (source == Source.OLD_AGE) {
                    ReportHelper.reportWatchAdClick(Entrance.AgeChange)
                }
                val scene = if (source == Source.OLD_AGE) {
                    "ad_scenes_age_create_newold"
                } else {
                    "ad_scenes_hair_create_newstyle"
                }
                // On the watch-ad path the task is not started here; newFun is passed to the
                // reward ad helper inside the dismiss callback.
                RewardAdHelper.showRewardAd(
                    this@OldAgeResultActivity,
                    scene,
                    CreateNewAgeNoopAction,
                    CreateNewAgeDismissCallback(newFun)
                )

            } else {
                newFun()
            }
        }
    }

    // Keeps the style tabs in step with the template of the selected result page
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        // Example with pictures [original, A, B] and style groups [[X, A], [B]]: selecting page 2
        // finds B in group 1 at index 0, selects that style and picture, highlights tab 1 and
        // turns the style pager to page 1. A picture whose template is in no group changes
        // nothing. The style change also reaches executeAgeTask, which returns early when
        // containsTemplate reports the style.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 0) {
                viewModel.updateCurrentStyle(viewModel.originalTemplate)
                viewModel.updateCurrentPicture(viewModel.originalTemplate.styleId)
            } else {
                // Indexes the picture list with the pager position; this relies on the pager
                // showing exactly that list.
                val style = viewModel.pictures.value[position]

                val index = viewModel.aiTemplates.value.data?.indexOfFirst { group ->
                    group.inspirations.map {
                        it.styleId
                    }.contains(style.templateId)
                }
                if (index != null && index != -1) {
                    viewModel.aiTemplates.value.data?.get(index)?.let {
                        val position0 = it.inspirations.indexOfFirst { it1 ->
                            it1.styleId == style.templateId
                        }
                        viewModel.updateCurrentStyle(it.inspirations[position0])
                        viewModel.updateCurrentPicture(style.templateId)
                        updateTabs(index)
                        binding.templateViewPager.setCurrentItem(index)
                    }
                }
            }
        }
    }

    /**
     * Only restyles the tab row to match the page; the current style is unchanged.
     */
    private val stylePageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabs(position)
        }
    }

    /**
     * Not cancelable, so touching outside or pressing back cannot close it; only its buttons can.
     */
    private val exitDialog by lazy {
        CommonDialog(this).apply {
            setImageRes(R.drawable.photoedit_img_exit)
            setTitleText(R.string.exit_title)
            setContentText(R.string.exit_content)
            setCancelButton(R.string.btn_cancel, ExitDialogCancelAction)
            setConfirmButton(R.string.btn_confirm) {
                finish()
            }
            setOnDismissListener {}
            setCancelable(false)
        }
    }


    /**
     * Tabs without a custom view are skipped. The tab at position becomes bold, primary-coloured
     * and shows its indicator, and all others become normal and grey. A position outside the range
     * leaves every tab unselected.
     */
    private fun updateTabs(position: Int) {
        for (i in 0 until binding.tabBar.tabCount) {
            val child = binding.tabBar.getTabAt(i)?.customView ?: continue
            val item = ItemOldAgeTabBinding.bind(child)
            if (position == i) {
                item.name.setTextColor(
                    resources.getColor(
                        com.bramerel.sitcker.editor.R.color.primary_text_color
                    )
                )
                item.name.setTypeface(null, Typeface.BOLD)
                item.indicator.visibility = View.VISIBLE
            } else {
                item.name.setTextColor(
                    resources.getColor(
                        com.bramerel.sitcker.editor.R.color.txt_content_grey
                    )
                )
                item.name.setTypeface(null, Typeface.NORMAL)
                item.indicator.visibility = View.GONE
            }
        }
    }

    /**
     * Non-VIP users go to purchase. With no current picture or a null url, nothing happens. The
     * dialog result starts the enhancer on the url that was current when the dialog opened.
     */
    private fun onEnhancerClick() {
        if (!VipInfoManager.isVip()) {
            PurchaseActivity.start(this, "ai_art_enhancer")
            return
        }
        viewModel.currentPictureState.value?.let {
            val url = it.url ?: return
            val dialog = EnhancerDialog.newInstance(url)
            dialog.showSafely(supportFragmentManager, null)
            dialog.setFragmentResultListener("EnhancerDialog") { _, data ->
                val result = EnhancerDialog.fromBundle(data)
                lifecycleScope.launch { startEnhancerTask(this@OldAgeResultActivity, url, result) }
            }
        }
    }

    internal val workingBinding: LayoutOldAgeWorkingBinding
        get() = binding.inWorking

    /**
     * The action bar and progress views stay hidden until loading begins; the premium banner shows
     * only for non-VIP users. The animator starts in post so the preview has its laid-out height.
     */
    private fun prepareScanning() {
        binding.actionBar.visibility = View.GONE
        workingBinding.progressDev.visibility = View.GONE
        workingBinding.progressFire.visibility = View.GONE
        workingBinding.goPremiumDev.root.visibility = if (VipInfoManager.isVip()) View.GONE
        else View.VISIBLE
        workingBinding.ivScaning.post {
            scanningAnimator.start()
        }
    }

    /**
     * Runs the callback at once when the permission is already granted, and otherwise only after a
     * grant.
     */
    private fun requestStoragePermission(onSuccessCallBack: () -> Unit) {
        if (!PermissionUtils.isGranted(*StoragePermissionHelper.storagePermissions)) {
            PermissionUtils.permission(*StoragePermissionHelper.storagePermissions)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        onSuccessCallBack()
                    }

                    override fun onDenied() {}
                })
                .request()
        } else {
            onSuccessCallBack()
        }
    }

    /**
     * Hides the scanning line and progress views but leaves the working layer visible; showResult
     * hides the layer itself.
     */
    private fun stopScanning() {
        scanJob?.stop()
        scanningAnimator.cancel()
        workingBinding.ivScaning.clearAnimation()
        workingBinding.ivScaning.visibility = View.GONE

        workingBinding.progressDev.visibility = View.GONE
        workingBinding.progressFire.visibility = View.GONE
    }

    /**
     * Style ids whose task is in flight. It is only touched in lifecycleScope coroutines, which
     * run on the main thread, so add and remove never race.
     */
    private val runningStyles = mutableSetOf<String>()

    /**
     * The report is sent on every call, before the duplicate checks. The style comes from the
     * current style id when it is not blank, then from the launch template, else an empty string;
     * for example, a blank styleId with template "t1" runs "t1".
     */
    private fun executeAgeTask() {
        if (source == Source.OLD_AGE) {
            ReportHelper.reportGeneratePage(Entrance.AgeChange)
        }
        val styleId = viewModel.styleId.value?.takeIf {
            it.isNotBlank()
        } ?: template?.styleId.orEmpty()
        lifecycleScope.launch {
            if (viewModel.containsTemplate(styleId)) return@launch
            // One task per style at a time: the collectors ask again for a style while its task runs.
            if (!runningStyles.add(styleId)) return@launch
            // After a result is on screen, further tasks run without bringing back the working
            // views.
            if (!isResultShown) {
                showLoadingViews()
            }
            sdTaskViewModel.newAgeTask(
                file = File(path),
                tplId = styleId,
                item = size,
                gender = gender,
            )
            // Removal comes after newAgeTask returns, so the guard covers the whole time that call
            // is suspended.
            runningStyles.remove(styleId)
        }
    }

    /**
     * Always resets the status text to in_queue; the result collector switches it to creating once
     * the task reports processing.
     */
    private fun showLoadingViews() {
        workingBinding.progressDev.visibility = View.VISIBLE
        workingBinding.progressFire.visibility = View.VISIBLE
        workingBinding.goPremiumDev.root.visibility = if (VipInfoManager.isVip()) View.GONE
        else View.VISIBLE
        workingBinding.tvCreating.text = getString(
            com.bramerel.sitcker.editor.R.string.in_queue
        )
    }

    /**
     * Uses the current picture; nothing is saved when there is none.
     */
    private fun save() {
        lifecycleScope.launch {
            val style = viewModel.currentPictureState.value?: return@launch
            val savedPath = viewModel.saveImage2Gallery(
                source = source,
                hasStoragePermission = StoragePermissionHelper.hasStoragePermission(),
                url = style.url,
                watermark = style.watermark
            )
            // The first save for each source shows the share dialog and flips that source's key to
            // false, so later saves only play the save animation for 2000 ms. Every source other
            // than AI_HAIR shares the old-age key. If the saved path is null, the picture url is
            // shared instead.
            var firstSave = false
            if (source == Source.AI_HAIR) {
                firstSave =
                    CacheStorage.getBoolean(
                        "sp_key_first_save_hair_salon",
                        true
                    )
                if (firstSave) {
                    CacheStorage.putBoolean("sp_key_first_save_hair_salon", false, null)
                }
            } else {
                firstSave =
                    CacheStorage.getBoolean("sp_key_first_save_old_sage", true)
                if (firstSave) {
                    CacheStorage.putBoolean("sp_key_first_save_old_sage", false, null)
                }
            }
            if (firstSave) {
                ShareDialog(
                    this@OldAgeResultActivity,
                    savedPath ?: style.url,
                    "512x512",
                    true,
                    false,
                    true
                ).show()
            } else {
                binding.saveSuccessContainer.apply {
                    root.visibility = View.VISIBLE
                    lottie.playAnimation()
                }
                delay(2000)
                binding.saveSuccessContainer.root.visibility = View.GONE
            }
            // Runs 500 ms after the save feedback. When ads are disabled the save counts
            // toward the rate prompt. Otherwise an interstitial is shown.
            binding.root.postDelayed({
                // RateUsDialog is shown only when isAiResultDue reports true after this result is
                // recorded.
                if (!AdShowManager.isAdsEnabled) {
                    RateUsHelper.recordAiResult()
                    if (RateUsHelper.isAiResultDue()) {
                        RateUsDialog(this@OldAgeResultActivity).show()
                    }
                } else {
                    InterstitialAdHelper.showInterstitial(this@OldAgeResultActivity, "ad_scenes_photoedit_edit_export", null)
                }
            }, 500)
        }
    }

    /**
     * Stays null until initUI assigns it, so a retry before that does nothing beyond closing the
     * dialog.
     */
    private var retryClick: View.OnClickListener? = null
    /**
     * "Give up" closes the screen, and "retry" closes the dialog before running retryClick. With
     * the dim at 0 the screen behind stays undarkened, and the dialog cannot be cancelled.
     */
    internal val retryDialog by lazy {
        CommonDialog(this).apply {
            setImageRes(R.drawable.photoedit_img_purchase_disconnect_networking)
            setTitleText(R.string.oops)
            setContentText(R.string.retry_again)
            window?.setDimAmount(0f)
            setConfirmButton(R.string.give_up) {

                dismiss()
                finish()
            }
            setCancelButton(
                R.string.retry
            ) {
                dismiss()
                retryClick?.onClick(binding.root)
            }
            setCancelable(false)
        }
    }

    /**
     * Switches from the working layer to the result group and action bar. The PRO icon is shown
     * only to non-VIP users. The animator is cancelled here as well, for paths that reach this
     * without calling stopScanning.
     */
    private fun showResult() {
        isResultShown = true
        workingBinding.root.visibility = View.GONE
        binding.resultGroup.visibility = View.VISIBLE
        binding.actionBar.visibility = View.VISIBLE
        binding.icPro.visibility = if (VipInfoManager.isVip())
            View.GONE else View.VISIBLE
        scanningAnimator.cancel()
    }

}
