/*
 * Shows the pictures produced by a baby-image task as pages of a ViewPager2, with a horizontal
 * strip of style templates below them. The launching Intent's extras are read lazily. initData
 * starts several collectors that run only while the screen is STARTED, registers the first picture
 * with AiArtResultViewModel, and asks AiBabyViewModel for the styles. Paging and template taps are
 * kept in step through template ids. Save, share, enhance, report and watermark removal go through
 * the view models, and non-VIP users are sent to PurchaseActivity with a scene key.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import android.content.Context
import android.content.Intent
import android.content.res.Resources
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
import com.bramerel.handler.handler.InterstitialAdLoader as AdHandler
import com.bramerel.sitcker.editor.R
import databinding.ActivityAiBabyResultBinding
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as ArtItem
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtResultViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.ai_baby.adapter.TemplateAdapter as BabyStyleAdapter
import com.bramerel.sitcker.editor.ui.ai_baby.dialog.CreateNewBabyDialog
import com.bramerel.sitcker.editor.ui.ai_baby.viewmodel.AiBabyViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.FCSTaskViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.PermissionHelper as AppPermissions
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sitcker.editor.utils.WorkFolders
import com.bramerel.sitcker.editor.utils.applySpacing as setItemSpacing
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sticker.editor.base.utils.BitmapUtils
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sitcker.editor.widget.CommonDialog as ConfirmDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitsStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportManager
import kotlinx.coroutines.launch

class AiBabyResultActivity : BaseViewBindingActivity<ActivityAiBabyResultBinding>() {

    companion object {
        /**
         * Packs every argument as an extra under the key its lazy property reads back; isRealistic
         * is stored under "isNsfw".
         */
        fun start(
            context: Context,
            taskId: String,
            father: String,
            mother: String,
            url: String,
            skin: String?,
            gender: String?,
            isRealistic: Boolean,
            template: Template?
        ) {
            val starter = Intent(context, AiBabyResultActivity::class.java)
                .putExtra("taskId", taskId)
                .putExtra("father", father)
                .putExtra("mother", mother)
                .putExtra("url", url)
                .putExtra("skin", skin)
                .putExtra("gender", gender)
                .putExtra("isNsfw", isRealistic)
                .putExtra("template", template)
            context.startActivity(starter)
        }

        // The screen's parts under the names its collectors and actions use.
        fun templateViewModel(activity: AiBabyResultActivity) = activity.babyViewModel
        /**
         * styleViewModel and resultViewModel hand out the same AiArtResultViewModel instance.
         */
        fun styleViewModel(activity: AiBabyResultActivity) = activity.aiArtResultViewModel
        fun resultViewModel(activity: AiBabyResultActivity) = activity.aiArtResultViewModel
        fun taskViewModel(activity: AiBabyResultActivity) = activity.fcsTaskViewModel
        fun loadingDialog(activity: AiBabyResultActivity) = activity.loadingDialog
        fun accessFather(activity: AiBabyResultActivity) = activity.father
        fun accessMother(activity: AiBabyResultActivity) = activity.mother
    }

    /**
     * A missing extra becomes an empty string for url, taskId, father and mother, while gender and
     * skin stay null.
     */
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val taskId: String by lazy { intent.getStringExtra("taskId") ?: "" }
    private val father: String by lazy { intent.getStringExtra("father") ?: "" }
    private val mother: String by lazy { intent.getStringExtra("mother") ?: "" }
    private val gender: String? by lazy { intent.getStringExtra("gender") }
    private val skin: String? by lazy { intent.getStringExtra("skin") }
    private val isNsfw: Boolean by lazy { intent.getBooleanExtra("isNsfw", false) }
    /**
     * The extra is read as a Parcelable and safe-cast, so a missing or differently typed value
     * gives null, and initData then uses "" as the template id.
     */
    private val template: Template? by lazy { intent.getParcelableExtra<Parcelable>("template") as? Template }

    internal val resultAdapter by lazy { AiArtResultAdapter() }
    internal val babyStyleAdapter by lazy { BabyStyleAdapter() }
    internal val loadingDialog by lazy { AiArtLoadingDialog() }
    /**
     * An alias of the pager's resultAdapter, not of the template strip's babyStyleAdapter.
     */
    internal val styleAdapter get() = resultAdapter

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Indexes the picture list by page position, so pictures and pager pages must stay in
            // the same order.
            val artItem = aiArtResultViewModel.pictures.value[position]
            val templates = babyViewModel.templatesFlow.value.data
            // For templates [A, B, C] and a page whose picture has B's templateId, index is 1, so
            // B is selected and the strip scrolls to 1. With no match or no loaded templates,
            // nothing changes, including the current picture.
            val index = templates
                ?.indexOfFirst { it.templateId == artItem.templateId }
                ?.takeIf { it != -1 }
            if (index != null) {
                babyStyleAdapter.select(templates!![index])
                binding.recyclerView.scrollToPosition(index)
                // 切换模板
                aiArtResultViewModel.updateCurrentPicture(artItem.templateId)
            }
        }
    }

    /**
     * Built once on first show; not cancelable, so only its buttons close it, and confirm finishes
     * the activity.
     */
    private val exitDialog by lazy {
        val dialog = ConfirmDialog(this)
            .setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title)
            .setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel, CancelDialogAction)
            .setConfirmButton(R.string.btn_confirm) {
                finish()
            }
            .apply { setOnDismissListener {
            } }
        dialog.setCancelable(false)
        dialog
    }

    /**
     * Activity-scoped, so these instances survive configuration changes and are shared with the
     * helpers that read them through the companion accessors.
     */
    internal val sdTaskViewModel: SDTaskViewModel by viewModels()
    internal val babyViewModel: AiBabyViewModel by viewModels()
    internal val fcsTaskViewModel: FCSTaskViewModel by viewModels()
    internal val aiArtResultViewModel: AiArtResultViewModel by viewModels()
    internal val artResultViewModel get() = aiArtResultViewModel
    internal val taskViewModel get() = fcsTaskViewModel

    override fun inflateBinding(): ActivityAiBabyResultBinding {
        return ActivityAiBabyResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each collector gets its own coroutine because collecting suspends. repeatOnLifecycle
        // cancels the block on stop and restarts it on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AiBabyInitData4Flow(this@AiBabyResultActivity).collectStyles()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ArtStyleObserver(this@AiBabyResultActivity)()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AiBabyInitData5Flow(this@AiBabyResultActivity).collectSelection()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AiBabyInitData6Flow(this@AiBabyResultActivity).collectPairs()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TaskStatusObserver(this@AiBabyResultActivity)()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                BabyResultObserver(this@AiBabyResultActivity)()
            }
        }
        // Each picture written by save or share is offered in the app's share dialog.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { aiArtResultViewModel.savedPath.collect(::showShareDialog) }
        }
        // Seeds the list with the picture this screen was opened for.
        aiArtResultViewModel.addPicture(
            taskId,
            template?.templateId ?: "",
            url,
            isNsfw
        )
        babyViewModel.fetchBabyStyle()
    }

    override fun onBackPressed() {
        // The interstitial request is made with this scene key, and back navigation continues
        // without waiting for it.
        AdHandler.showInterstitial(this, "ad_scenes_ai_result_back", null)
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs on every onCreate, so a recreated activity reports the page again.
        ReportManager.reportResultPage(Entrance.FutureBaby)
    }

    override fun initUI() {
        binding.toolbarBackground.fitsStatusBar(true)
        binding.close.setOnClickListener(::onBackClick)
        // Converts 8.5dp to pixels with rounding using the system density. At density 2.0 this
        // gives 8.5 × 2 + 0.5 = 17.5, which truncates to 17.
        binding.recyclerView.setItemSpacing((8.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        binding.recyclerView.adapter = babyStyleAdapter

        // Keeps up to five pages on each side of the current one laid out, so nearby pictures are
        // not rebound while swiping.
        binding.viewPager.offscreenPageLimit = 5
        // Posted so the sizes are read after layout, when width and height are no longer zero.
        binding.viewPager.post {
            // Side padding of at least 30dp so the neighbouring pages peek in
            val paddingPx = kotlin.math.max(
                (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                ((binding.root.width - binding.viewPager.height * 1f) / 2).toInt()
            )
            // Child 0 of ViewPager2 is its internal RecyclerView. Padding it with clipToPadding
            // off lets the neighbouring pages draw inside the padding.
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            recyclerView.setPadding(paddingPx, 0, paddingPx, 0)
            recyclerView.clipToPadding = false
            binding.viewPager.setPageTransformer(
                MarginPageTransformer((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            )
        }
        binding.viewPager.adapter = resultAdapter
        // Registered after the adapter is set, so selections come only from real pages.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.home.setOnClickListener { exitDialog.show() }

        // A locked template leads straight to purchase, whichever template it is.
        babyStyleAdapter.setOnLockedClickListener(::onVipTemplate)
        babyStyleAdapter.setOnItemClickListener(::onTemplateSelected)

        binding.save.setOnClickListener { onSaveClick() }
        binding.share.setOnClickListener { onShareClick() }
        binding.enhancer.setOnClickListener { onEnhanceClick() }

        resultAdapter.setOnReportClickListener(::onReportClick)
        resultAdapter.setOnWatermarkClickListener(::onRemoveWatermarkClick)
        resultAdapter.setOnItemClickListener(::onPhotoClick)

        // Observed with the activity as owner: the Pro button shows only while the user is not
        // VIP.
        VipInfoManager.vipFlow().observe(this) { isVip ->
            binding.btnPro.visibility = if (!isVip) View.VISIBLE else View.GONE
        }

        // Opens the purchase screen with the "future_baby_result_top" scene.
        binding.btnPro.setOnClickListener(::onCloseClick)
    }

    private fun onBackClick(v: View) {
        exitDialog.show()
    }

    private fun onVipTemplate(v: Template) {
        PurchaseActivity.start(this@AiBabyResultActivity, "future_baby_vip_template")
    }

    private fun onTemplateSelected(item: Template) {
        // Three cases. A template that already has a picture is just selected and shown. A
        // VIP-only template (vipType 1) for a non-VIP user goes to purchase. Anything else opens
        // the create dialog.
        if (aiArtResultViewModel.containsTemplate(item.templateId)) {
            babyStyleAdapter.select(item)
            aiArtResultViewModel.updateCurrentPicture(item.templateId)
            // 之前的图已有
        } else {
            if (item.vipType == 1 && !VipInfoManager.isVip()) {
                PurchaseActivity.start(this@AiBabyResultActivity, "future_baby_vip_template")
                return
            }
            CreateNewBabyDialog.newInstance(item.convertImage).apply {
                showDialog(supportFragmentManager, null)
                // The result arrives under the dialog's TAG. With watchAd set, newStyle runs only
                // through the reward-ad success callback; otherwise it runs at once.
                setFragmentResultListener(CreateNewBabyDialog.TAG) { key, bundle ->
                    val options = CreateNewBabyDialog.parseResult(bundle)
                    val newStyle = AiBabyNewStyleAction(this@AiBabyResultActivity, item, options)
                    if (options.watchAd) RewardAdHelper.showRewardAd(this@AiBabyResultActivity, "ad_scenes_baby_unlock_limit", AiBabyNoopCallback, AiBabyStyleSelectedCallback(newStyle)) else newStyle()
                }
            }
        }
    }

    private fun onSaveClick() {
        // Below Android Q (API 29), writing to the gallery needs storage permission first; from Q
        // on, the save starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission {
                saveImage()
            }
        } else {
            saveImage()
        }
    }

    private fun saveImage() {
        // The shown result, watermarked unless the watermark was removed, goes to the gallery and my works.
        val current = aiArtResultViewModel.current.value ?: return
        // The share dialog opens only when saving returns a non-null path.
        lifecycleScope.launch { aiArtResultViewModel.saveImage2Gallery(true, current.url, current.watermark, false, WorkFolders.dirFor(WorkFolders.AI_BABY))?.let { showShareDialog(it) } }
    }

    private fun showShareDialog(path: String) {
        // The size is passed as text such as "1024x1024".
        val size = BitmapUtils.getImageSize(path)
        ShareDialog(this, path, "${size.width}x${size.height}", false, true, false).show()
    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // If permission is denied, onGranted is not called, so the save is silently skipped.
        if (!PermissionUtils.isGranted(*AppPermissions.storagePermissions)) {
            PermissionUtils.permission(*AppPermissions.storagePermissions)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        onGranted.invoke()
                    }

                    override fun onDenied() {
                    }
                }).request()
        } else {
            onGranted()
        }
    }

    private fun onShareClick() {
        lifecycleScope.launch {
            // This only starts the download of the current picture; it opens no dialog itself.
            aiArtResultViewModel.downloadCurrentImage()
        }
    }

    private fun onEnhanceClick() {
        if (VipInfoManager.isVip()) {
            // Falls back to an empty URL when no picture is current.
            val item = aiArtResultViewModel.current.value?.imageUrl ?: ""
            EnhancerDialog.newInstance(item).apply {
                showDialog(supportFragmentManager, null)
                setFragmentResultListener(EnhancerDialog.TAG) { key, bundle ->
                    this@AiBabyResultActivity.loadingDialog.showDialog(supportFragmentManager, null)
                    lifecycleScope.launch { sdTaskViewModel.hdTask(item, EnhancerDialog.fromBundle(bundle).hdMultiple, EnhancerDialog.fromBundle(bundle).kind) }
                }
            }
        } else {
            PurchaseActivity.start(this@AiBabyResultActivity, "ai_art_enhancer")
        }
    }

    private fun onReportClick(item: ArtItem) {
        AiArtReportDialog.newInstance().apply {
            showDialog(supportFragmentManager, null)
            setFragmentResultListener(AiArtReportDialog.TAG) { key, bundle ->
                sdTaskViewModel.reportSdTask(item.taskId, AiArtReportDialog.fromBundle(bundle).kind)
                aiArtResultViewModel.report(item.taskId)
            }
        }
    }

    private fun onRemoveWatermarkClick(item: ArtItem) {
        if (VipInfoManager.isVip()) {
            // Keyed by templateId, so it affects the picture made from that template.
            aiArtResultViewModel.closeWatermark(item.templateId)
        } else {
            PurchaseActivity.start(this@AiBabyResultActivity, "ai_art_remove_watermark")
        }
    }

    private fun onPhotoClick(item: ArtItem) {
        // Opens a full-screen viewer on the picture's imageUrl.
        PhotoDialog.newInstance(item.imageUrl).showDialog(supportFragmentManager, null)
    }

    private fun onCloseClick(v: View) {
        PurchaseActivity.start(this@AiBabyResultActivity, "future_baby_result_top")
    }
}
