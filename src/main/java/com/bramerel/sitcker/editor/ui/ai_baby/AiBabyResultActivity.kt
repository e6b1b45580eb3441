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
import com.bramerel.handler.handler.AdHandler
import com.bramerel.sitcker.editor.R
import databinding.ActivityAiBabyResultBinding
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.ArtItem
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtResultViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.ai_baby.adapter.BabyStyleAdapter
import com.bramerel.sitcker.editor.ui.ai_baby.dialog.CreateNewBabyDialog
import com.bramerel.sitcker.editor.ui.ai_baby.viewmodel.AiBabyViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.FCSTaskViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.AppPermissions
import com.bramerel.sitcker.editor.utils.setItemSpacing
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sitcker.editor.widget.ConfirmDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitsStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.ReportManager
import kotlinx.coroutines.launch

class AiBabyResultActivity : BaseViewBindingActivity<ActivityAiBabyResultBinding>() {

    companion object {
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
            // The extra keys must match the ones read back in the lazy properties below.
            // isRealistic travels under the key "isNsfw".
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
    }

    /**
     * A missing string extra becomes an empty string, so later calls never receive null for url,
     * taskId, father or mother.
     */
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val taskId: String by lazy { intent.getStringExtra("taskId") ?: "" }
    private val father: String by lazy { intent.getStringExtra("father") ?: "" }
    private val mother: String by lazy { intent.getStringExtra("mother") ?: "" }
    private val gender: String? by lazy { intent.getStringExtra("gender") }
    private val skin: String? by lazy { intent.getStringExtra("skin") }
    private val isNsfw: Boolean by lazy { intent.getBooleanExtra("isNsfw", false) }
    /**
     * Reads the extra as any Parcelable and then casts. A missing extra, or one that is not a
     * Template, yields null.
     */
    private val template: Template? by lazy { intent.getParcelableExtra<Parcelable>("template") as? Template }

    private val resultAdapter by lazy { AiArtResultAdapter() }
    private val babyStyleAdapter by lazy { BabyStyleAdapter() }
    private val loadingDialog by lazy { AiArtLoadingDialog() }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Assumes position is within the current result list. The pager adapter is expected to
            // show the same list.
            val artItem = aiArtResultViewModel.resultList().value[position]
            val templates = babyViewModel.templates().value.data
            // A template id not found (-1) is turned into null, so the style list and selected
            // template stay unchanged.
            val index = templates
                ?.indexOfFirst { it.id == artItem.templateId }
                ?.takeIf { it != -1 }
            if (index != null) {
                // The non-null assertion holds because index can only be non-null when templates
                // was non-null.
                babyStyleAdapter.setSelected(templates!![index])
                binding.recyclerView.scrollToPosition(index)
                // 切换模板
                aiArtResultViewModel.selectTemplate(artItem.templateId)
            }
        }
    }

    private val exitDialog by lazy {
        val dialog = ConfirmDialog(this)
            .setIcon(R.drawable.photoedit_img_exit)
            .setTitleRes(R.string.exit_title)
            .setContent(R.string.exit_content)
            .setNegativeButton(R.string.btn_cancel) {
            }
            .setPositiveButton(R.string.btn_confirm) {
                finish()
            }
            .setDismissListener {
            }
        // The dialog can only be closed through its buttons. A touch outside or the back key does
        // not close it.
        dialog.setCancelable(false)
        dialog
    }

    private val sdTaskViewModel: SDTaskViewModel by viewModels()
    private val babyViewModel: AiBabyViewModel by viewModels()
    private val fcsTaskViewModel: FCSTaskViewModel by viewModels()
    private val aiArtResultViewModel: AiArtResultViewModel by viewModels()

    override fun inflateBinding(): ActivityAiBabyResultBinding {
        return ActivityAiBabyResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        // With no template passed in, results load under an empty template id.
        aiArtResultViewModel.loadResults(
            taskId,
            template?.id ?: "",
            url,
            isNsfw
        )
        babyViewModel.fetchTemplates()
    }

    /**
     * The ad is requested before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        AdHandler.showAd(this, "ad_scenes_ai_result_back", null)
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This runs on every creation, including recreation after a configuration change.
        ReportManager.setEntrance(Entrance.FutureBaby)
    }

    override fun initUI() {
        binding.toolbarBackground.fitsStatusBar(true)
        binding.btnBack.setOnClickListener(::onBackClick)
        // Converts 8.5dp to px, rounded to nearest. For example, density 3 gives 8.5*3+0.5 = 26px.
        binding.recyclerView.setItemSpacing((8.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        binding.recyclerView.adapter = babyStyleAdapter

        // Keeps up to 5 pages on each side of the current one attached, so neighbouring results
        // are already drawn when swiped to.
        binding.viewPager.offscreenPageLimit = 5
        // Posted so the code runs after layout. Before that, the root width and pager height are
        // still 0.
        binding.viewPager.post {
            // Side padding of at least 30dp so the neighbouring pages peek in
            val paddingPx = kotlin.math.max(
                (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                ((binding.root.width - binding.viewPager.height * 1f) / 2).toInt()
            )
            // ViewPager2 hosts its pages in a RecyclerView at child index 0. Disabling
            // clipToPadding lets the side pages draw inside the padding.
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            recyclerView.setPadding(paddingPx, 0, paddingPx, 0)
            recyclerView.clipToPadding = false
            binding.viewPager.setPageTransformer(
                MarginPageTransformer((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            )
        }
        binding.viewPager.adapter = resultAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.btnClose.setOnClickListener { exitDialog.show() }

        babyStyleAdapter.setOnVipTemplateClickListener(::onVipTemplate)
        babyStyleAdapter.setOnTemplateClickListener(::onTemplateSelected)

        binding.btnSave.setOnClickListener { onSaveClick() }
        binding.btnShare.setOnClickListener { onShareClick() }
        binding.btnEnhance.setOnClickListener { onEnhanceClick() }

        resultAdapter.setOnReportClickListener(::onReportClick)
        resultAdapter.setOnRemoveWatermarkClickListener(::onRemoveWatermarkClick)
        resultAdapter.setOnPhotoClickListener(::onPhotoClick)

        VipInfoManager.vipFlow().observe(this) { isVip ->
            binding.btnPro.visibility = if (!isVip) View.VISIBLE else View.GONE
        }

        // The button opens the purchase screen. It is hidden for VIP users by the observer above.
        binding.btnPro.setOnClickListener(::onCloseClick)
    }

    private fun onBackClick(v: View) {
        exitDialog.show()
    }

    private fun onVipTemplate(v: Template) {
        PurchaseActivity.start(this@AiBabyResultActivity, "future_baby_vip_template")
    }

    private fun onTemplateSelected(item: Template) {
        // A template that already has a result is shown again without creating a new image.
        if (aiArtResultViewModel.hasResult(item.id)) {
            babyStyleAdapter.setSelected(item)
            aiArtResultViewModel.selectTemplate(item.id)
            // 之前的图已有
        } else {
            // vipType 1 templates need VIP. Non-VIP users are sent to purchase and no dialog
            // opens.
            if (item.vipType == 1 && !VipInfoManager.isVip()) {
                PurchaseActivity.start(this@AiBabyResultActivity, "future_baby_vip_template")
                return
            }
            CreateNewBabyDialog.newInstance(item.preview).apply {
                showDialog(supportFragmentManager, null)
                setFragmentResultListener("CreateNewBabyDialog") { key, bundle ->
                }
            }
        }
    }

    private fun onSaveClick() {
        // Below Android 10 (Q), saving asks for storage permission first. From Q on, it saves
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission {
                saveImage()
            }
        } else {
            saveImage()
        }
    }

    private fun saveImage() {
    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // The permission request only runs when not all permissions are granted. If it is denied,
        // nothing is saved.
        if (!PermissionUtils.isGranted(*AppPermissions.permissions())) {
            PermissionUtils.permission(*AppPermissions.permissions())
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
        }
    }

    private fun onEnhanceClick() {
        if (VipInfoManager.isVip()) {
            // With no current result, the enhancer receives an empty URL.
            val item = aiArtResultViewModel.currentResult().value?.imageUrl ?: ""
            EnhancerDialog.newInstance(item).apply {
                showDialog(supportFragmentManager, null)
                setFragmentResultListener("EnhancerDialog") { key, bundle ->
                }
            }
        } else {
            PurchaseActivity.start(this@AiBabyResultActivity, "ai_art_enhancer")
        }
    }

    private fun onReportClick(item: ArtItem) {
        AiArtReportDialog.newInstance().apply {
            showDialog(supportFragmentManager, null)
            setFragmentResultListener("AiArtReportDialog") { key, bundle ->
            }
        }
    }

    private fun onRemoveWatermarkClick(item: ArtItem) {
        if (VipInfoManager.isVip()) {
            // Only VIP users get the HD picture. Others are sent to purchase.
            aiArtResultViewModel.replaceHdPicture(item.templateId)
        } else {
            PurchaseActivity.start(this@AiBabyResultActivity, "ai_art_remove_watermark")
        }
    }

    private fun onPhotoClick(item: ArtItem) {
        PhotoDialog.newInstance(item.imageUrl).showDialog(supportFragmentManager, null)
    }

    private fun onCloseClick(v: View) {
        PurchaseActivity.start(this@AiBabyResultActivity, "future_baby_result_top")
    }
}
