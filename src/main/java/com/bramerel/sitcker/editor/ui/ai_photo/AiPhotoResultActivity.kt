/*
 * Shows the results of an AI photo job: a pager of generated pictures on top and a pager of
 * template styles below, kept in step with each other. Intent extras are read lazily, and initData
 * starts five lifecycle-bound collectors before it registers the first picture with
 * aiArtResultViewModel and asks aiPhotoViewModel for the template list. Swiping to a picture moves
 * the template pager to the group that holds that picture's template. Picking a template either
 * shows an existing picture, sends non-VIP users to purchase for VIP templates, or opens a dialog
 * that creates a new picture. Save, share, enhance, report and watermark actions go through
 * dialogs, the purchase screen or the view model, and the top-level functions at the end expose
 * the activity's internal parts to code outside the class.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PermissionUtils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.handler.handler.InterstitialAdLoader as AdHandler
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtResultViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.AiPhotoViewPagerAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.dialog.CreateNewAIPhotoDialog
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.AiPhotoViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.FCSTaskViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.PermissionHelper
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportHelper
import databinding.ActivityAiPhotoResultBinding
import databinding.TabPhotoBinding as ItemTemplateTabBinding
import kotlinx.coroutines.launch

/**
 * Screen that pairs the generated pictures with the templates that can produce more of them; its
 * state lives in four activity-scoped view models.
 */
class AiPhotoResultActivity : BaseViewBindingActivity<ActivityAiPhotoResultBinding>() {
    /**
     * Each extra is read on first access and falls back to an empty string when absent, so later
     * code never sees null here.
     */
    private val url: String by lazy {
        intent.getStringExtra("url") ?: ""
    }
    private val taskId: String by lazy {
        intent.getStringExtra("taskId") ?: ""
    }
    /**
     * Internal rather than private so that imagePathOf below can hand the source image path to
     * code outside the class.
     */
    internal val path: String by lazy {
        intent.getStringExtra("path") ?: ""
    }

    private val skin: String? by lazy {
        intent.getStringExtra("skin")
    }
    private val gender: String? by lazy {
        intent.getStringExtra("gender")
    }
    private val isNsfw: Boolean by lazy {
        intent.getBooleanExtra("isNsfw", false)
    }
    /**
     * Null when the extra is missing or holds some other Parcelable type; initData then registers
     * the first picture with an empty template id.
     */
    private val template: Template? by lazy {
        intent.getParcelableExtra<Parcelable>("template") as? Template
    }
    internal val resultAdapter: AiArtResultAdapter by lazy {
        AiArtResultAdapter()
    }

    internal val templatePagerAdapter by lazy { AiPhotoViewPagerAdapter(this) }
    /**
     * All view models come from viewModels(), so they are scoped to this activity and keep their
     * state across configuration changes.
     */
    internal val aiPhotoViewModel: AiPhotoViewModel by viewModels()
    internal val fcsTaskViewModel: FCSTaskViewModel by viewModels()
    internal val sdTaskViewModel: SDTaskViewModel by viewModels()
    internal val aiArtResultViewModel: AiArtResultViewModel by viewModels()

    internal val loadingDialog: AiArtLoadingDialog by lazy {
        AiArtLoadingDialog()
    }
    /**
     * The exit dialog is built once on first use and reused by both the close and home buttons;
     * confirming it finishes the activity.
     */
    private val exitDialog: CommonDialog by lazy {
        CommonDialog(this)
            .setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title)
            .setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel, ExitDialogCancel)
            .setConfirmButton(R.string.btn_confirm) {
                finish()
            }
            .apply {
                // Not cancelable, so back presses and outside taps cannot dismiss it; the user
                // must pick one of its two buttons.
                setCancelable(false)
            }
    }

    companion object {
        /**
         * Packs every argument under the same keys the lazy properties read; skin, gender and
         * template may be null, which the readers allow.
         */
        fun start(context: Context, taskId: String,path: String, url: String, skin: String?, gender: String?, isNsfw: Boolean, template: Template?) {
            Intent(context, AiPhotoResultActivity::class.java).apply {
                putExtra("taskId", taskId)
                putExtra("path", path)
                putExtra("url", url)
                putExtra("skin", skin)
                putExtra("gender", gender)
                putExtra("isNsfw", isNsfw)
                putExtra("template", template)
                context.startActivity(this)
            }
        }
    }


    override fun createBinding() = ActivityAiPhotoResultBinding.inflate(layoutInflater)

    override fun initData() {
        // The pro button is hidden whenever the VIP LiveData reports true and shown again as soon
        // as it turns false.
        VipInfoManager.vipLiveData().observe(this) {
            if (it) {
                binding.btnPro.visibility = View.GONE
            } else {
                binding.btnPro.visibility = View.VISIBLE
            }
        }
        // Each collector gets its own coroutine because a collection suspends until cancelled;
        // repeatOnLifecycle stops them below STARTED and restarts them on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectArtSelection()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSelectedArt()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectTemplates(this@AiPhotoResultActivity, this)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTaskResult()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeHdTaskResult()
            }
        }
        // Seeds the picture list with the result passed in the intent before the template list
        // arrives, so the top pager has at least one page.
        aiArtResultViewModel.addPicture(taskId, template?.templateId ?: "", url, isNsfw)
        aiPhotoViewModel.fetchAiPhoto()
    }

    /**
     * The interstitial call comes before super, which goes on to close the screen as usual.
     */
    override fun onBackPressed() {
        AdHandler.showInterstitial(this, "ad_scenes_ai_result_back",null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportHelper.reportResultPage(Entrance.AIPhoto)
        // Stores a flag that an AI photo has been generated, under the key
        // sp_key_ai_photo_generated.
        CacheStorage.put("sp_key_ai_photo_generated", true, null)
    }

    override fun initUI() {
        binding.toolbarBackground.fitStatusBar(true)

        binding.close.setOnClickListener {
            exitDialog.show()
        }
        binding.btnPro.setOnClickListener {
            if (!it.isFastClick()) {
                PurchaseActivity.start(this, "ai_photo_result_top")
            }
        }
        binding.viewPager.apply {
            // Converts 10dp to pixels with rounding; at density 2.75 this gives (27.5 + 0.5) = 28
            // px between pages.
            val margin = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Keeps up to five pages on each side laid out, so neighbours peeking in the padding
            // are already drawn.
            offscreenPageLimit = 5
            // Runs after layout, because height and root width are still zero before the first
            // measure.
            post {
                // Center the current page by padding the inner RecyclerView, at least 30dp on each side
                val pageWidth = height * 1.0f
                val offset = maxOf(
                    (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    ((binding.root.width - pageWidth) / 2).toInt()
                )
                // ViewPager2 keeps its own RecyclerView as child 0; padding it narrows each page
                // and centres the current one.
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.setPadding(offset, 0, offset, 0)
                // Without this, the padded strips would clip the neighbouring pages instead of
                // showing them.
                recyclerView.clipToPadding = false
                setPageTransformer(MarginPageTransformer(margin))
            }
        }
        binding.viewPager.adapter = resultAdapter

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reads the picture at the newly selected position from the current list.
                    val selectedItem = aiArtResultViewModel.pictures.value[position]
                    val it = aiPhotoViewModel.observePhotos().value.data
                    // Finds the template group whose styles include the picture's template id; a
                    // result of -1 becomes null, leaving the template pager and current picture
                    // unchanged.
                    it?.let { list ->
                        val index = list.indexOfFirst { template ->
                            template.templates.map { templateStyle ->
                                templateStyle.templateId
                            }.toList().contains(selectedItem.templateId)
                        }.takeIf { index -> index != -1 }
                        index?.let { idx ->
                            binding.templateViewPager.currentItem = idx
                            aiArtResultViewModel.updateCurrentPicture(selectedItem.templateId)
                        }
                    }
                }
            })

        binding.templateViewPager.adapter = templatePagerAdapter
        binding.templateViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tab styling follows the template pager, so swiping pages and picture-driven
                // jumps both update it.
                updateTabs(position)
            }
        })
        // A template that already has a picture is just shown; otherwise vipType 1 requires VIP,
        // and any other template opens the creation dialog for a new picture.
        templatePagerAdapter.setOnTemplateSelectedListener { item ->
            if (aiArtResultViewModel.containsTemplate(item.templateId)) {
                aiArtResultViewModel.updateCurrentPicture(item.templateId)
            } else {
                if (item.vipType == 1 && !VipInfoManager.isVip()) {
                    PurchaseActivity.start(this, "ai_photo_vip_template")
                } else {
                    CreateNewAIPhotoDialog.newInstance(item.convertImage).apply {
                        showSafely(supportFragmentManager, null)
                        // The listener is attached to the dialog fragment under its TAG key and
                        // carries the chosen template, so the result can be matched to it.
                        setFragmentResultListener(CreateNewAIPhotoDialog.TAG, NewStyleResultListener(this@AiPhotoResultActivity, item))
                    }
                }
            }
        }

        resultAdapter.setOnItemClickListener {
            PhotoDialog.newInstance(it.imageUrl).showSafely(supportFragmentManager, null)
        }

        binding.home.setOnClickListener {
            exitDialog.show()
        }

        binding.save.setOnClickListener {
            // The save action is built fresh on each click from the activity, then run directly or
            // after the permission check below.
            val saveFun: () -> Unit = SaveRequestHandler(SaveFunLauncher(this))
            // Storage permission is only needed before Android 10
            if (Build.VERSION.SDK_INT < 29) {
                requestStoragePermission {
                    saveFun()
                }
            } else {
                saveFun()
            }
        }
        binding.share.setOnClickListener {
            // Sharing runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // while it is still suspended.
            lifecycleScope.launch {
                LoadingShareTask(this@AiPhotoResultActivity).invoke()
            }
        }
        binding.enhancer.setOnClickListener {
            if (VipInfoManager.isVip()) {
                // Uses the currently shown picture's URL, or an empty string when no picture is
                // current.
                val imageUrl = aiArtResultViewModel.current.value?.imageUrl ?: ""
                EnhancerDialog.newInstance(imageUrl).apply {
                    showSafely(supportFragmentManager, null)
                    setFragmentResultListener(EnhancerDialog.TAG, ShareResultListener(this@AiPhotoResultActivity, imageUrl))
                }
            } else {
                PurchaseActivity.start(this, "ai_art_enhancer")
            }
        }
        resultAdapter.setOnReportClickListener {
            AiArtReportDialog.newInstance().apply {
                showSafely(supportFragmentManager, null)
                setFragmentResultListener(AiArtReportDialog.TAG, ReportResultListener(this@AiPhotoResultActivity))
            }
        }
        resultAdapter.setOnWatermarkClickListener { item ->
            if (VipInfoManager.isVip()) {
                // VIP users have the watermark removed for the picture with this template id;
                // others go to purchase instead.
                aiArtResultViewModel.closeWatermark(item.templateId)
            } else {
                PurchaseActivity.start(this, "ai_art_remove_watermark")
            }
        }
    }

    /**
     * Restyles every tab: the one at selectedPosition gets bold primary text and a visible
     * indicator, and all others get normal grey text with the indicator gone.
     */
    private fun updateTabs(selectedPosition: Int) {
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val customView = tab?.customView

            // Highlight the selected tab and show its indicator
            if (customView != null) {
                // Tabs without a custom view are skipped; the rest are bound with the tab layout's
                // own binding class to reach name and indicator.
                val indicatorBinding = ItemTemplateTabBinding.bind(customView)
                if (selectedPosition == i) {
                    indicatorBinding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                    indicatorBinding.name.setTypeface(null, Typeface.BOLD)
                    indicatorBinding.indicator.visibility = View.VISIBLE
                } else {
                    indicatorBinding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                    indicatorBinding.name.setTypeface(null, Typeface.NORMAL)
                    indicatorBinding.indicator.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs the action at once when storage permissions are already granted; otherwise it asks for
     * them and runs the action only on grant.
     */
    private fun requestStoragePermission(function: () -> Unit) {
        if (!PermissionUtils.isGranted(*PermissionHelper.storagePermissions)) {
            PermissionUtils.permission(*PermissionHelper.storagePermissions)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        function()
                    }

                    // A denial does nothing, so the save silently does not happen.
                    override fun onDenied() {
                    }
                })
                .request()
        } else {
            function()
        }
    }
}

// The screen's parts under the names its collectors and result listeners use.
internal fun artViewModelOf(activity: AiPhotoResultActivity) = activity.aiArtResultViewModel
/**
 * Each accessor returns the same instance the activity holds, so callers share the activity's view
 * models, dialog, adapter and path rather than making their own.
 */
internal fun templateViewModelOf(activity: AiPhotoResultActivity) = activity.aiPhotoViewModel
internal fun reportViewModelOf(activity: AiPhotoResultActivity) = activity.sdTaskViewModel
internal fun fcsTaskViewModelOf(activity: AiPhotoResultActivity) = activity.fcsTaskViewModel
internal fun loadingDialogOf(activity: AiPhotoResultActivity) = activity.loadingDialog
internal fun templateAdapterOf(activity: AiPhotoResultActivity) = activity.templatePagerAdapter
/**
 * Returns the path extra, which is an empty string when the intent did not carry one.
 */
internal fun imagePathOf(activity: AiPhotoResultActivity) = activity.path
