/*
 * Shows a finished canvas image, passed in by file path and size through the intent, and offers
 * saving, sharing, watermark removal and an enhancement step from that screen. start packs the
 * extras that the lazy properties later read, so those properties assume the activity was launched
 * through start. Until enhancedPath holds a non-blank value, the result is the original file;
 * after that, getResultPath resolves the enhanced file through the image loader. VIP status gates
 * the watermark and enhancer actions, and for other users those taps open the purchase screen with
 * a scene string.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.TemplateReporter as ReportHelper
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.dialog.EnhancerDialog
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.editor.viewmodel.CanvasResultViewModel
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.utils.applySpacing as setSpacing
import com.bramerel.handler.handler.InterstitialAdLoader as InterstitialHelper
import com.bramerel.sitcker.editor.utils.RateManager as RateUsManager
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import com.bramerel.sticker.editor.base.ext.applyStatusBarHeight
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as Report
import com.bramerel.sitcker.editor.widget.CommonDialog as ExitDialog
import com.bramerel.sitcker.editor.ui.template.adapter.TemplateAdapter
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.utils.share.ShareHelper as ShareIntent
import androidx.core.content.FileProvider
import eiger.BackToMainEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.ActivityCanvasResultBinding

class CanvasResultActivity : BaseViewBindingActivity<ActivityCanvasResultBinding>() {

    // Path of the enhanced result; once set, the image cannot be enhanced again
    internal var enhancedPath: String? = null

    /**
     * A missing extra yields an empty string, not null.
     */
    internal val path: String by lazy { intent.getStringExtra("path").orEmpty() }
    /**
     * Width and height default to -1 when absent; both only feed the image's aspect ratio in
     * initUI.
     */
    private val canvasWidth: Int by lazy { intent.getIntExtra("width", -1) }
    private val canvasHeight: Int by lazy { intent.getIntExtra("height", -1) }
    /**
     * The extra is read untyped and cast with as?, so a missing or different parcelable gives
     * null; a null template skips the export report on save.
     */
    private val template: PictureTemplate? by lazy { intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate }
    /**
     * The intent must carry a Source, because this unchecked cast throws when the extra is absent
     * and entrance reads it on first use.
     */
    private val source: Source by lazy { intent.getSerializableExtra("source") as Source }

    internal val canvasResultViewModel: CanvasResultViewModel by viewModels()
    internal val sdTaskViewModel: SDTaskViewModel by viewModels()

    internal val loadingDialog: AiArtLoadingDialog by lazy { AiArtLoadingDialog() }

    /**
     * Only PUZZLE reports as Collage; every other Source reports as PicTpl.
     */
    private val entrance: Entrance by lazy {
        if (source == Source.PUZZLE) Entrance.Collage else Entrance.PicTpl
    }

    override fun inflateBinding(): ActivityCanvasResultBinding {
        return ActivityCanvasResultBinding.inflate(layoutInflater)
    }

    /**
     * Marks a finished picture edit in cache storage, then collects hdTaskFlow in the lifecycle
     * scope for the life of the activity, handing each emission to ResultCollector.
     */
    override fun initData() {
        CacheStorage.put("sp_key_picedit_finish", true)
        lifecycleScope.launch {
            sdTaskViewModel.hdTaskFlow.collect(ResultCollector(this@CanvasResultActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Report.reportResultPage(entrance)
        // Runs 500 ms later on the root view's queue. An interstitial is shown only when ads are
        // enabled and one is ready; otherwise the rate prompt's open counter is bumped and the
        // dialog appears if due. So a visit that shows an ad neither counts nor prompts.
        binding.root.postDelayed({
            if (!(AdShowManager.isAdsEnabled && InterstitialHelper.isAnyAdReady(this))) {
                RateUsManager.recordOpenResult()
                if (RateUsManager.isOpenResultDue()){
                    RateUsDialog(this).show()
                }
            } else {
                InterstitialHelper.showInterstitial(this, com.bramerel.sticker.editor.base.constants.AdSceneKeys.AdSceneIds.PHOTOEDIT_EDIT_EXPORT, null)
            }
        }, 500L)

    }

    override fun initUI() {
        binding.toolBarSpace.applyStatusBarHeight(true)

        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.home.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            EventBus.post(BackToMainEvent())
        }
        binding.aiArtRecyclerView.apply {
            // Converts 4 dp to pixels with the system density and rounds half up: at density 2.75,
            // 4 × 2.75 + 0.5 = 11.5, truncated to 11 px.
            val itemSpace = (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            setSpacing(itemSpace)
            adapter = allToolsAdapter
        }
        // Both watermark views share one handler, so tapping either removes the logo for VIP
        // users.
        listOf(
            binding.closeWatermark,
            binding.watermark,
        ).forEach {
            it.setOnClickListener {
                if (VipInfoManager.isVip()) {
                    canvasResultViewModel.updateShowLogo(false)
                } else {
                    PurchaseActivity.start(
                        this@CanvasResultActivity, "picture_template_remove_watermark"
                    )
                }
            }
        }
        // The h prefix makes height follow width. For example, a 1080×1920 canvas gives
        // "h,1080:1920", so the image keeps the canvas proportions at any screen width.
        binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "h,$canvasWidth:$canvasHeight"
        }
        binding.image.setOnClickListener {
            lifecycleScope.launch {
                showPhotoDialog()
            }
        }
        // The watermark bitmap comes from a bundled asset; use closes the stream after decoding.
        binding.watermark.setImageBitmap(
            Utils.getApp().assets.open("watermark.png").use { BitmapFactory.decodeStream(it) }
        )
        binding.share.setOnClickListener {
            lifecycleScope.launch {
                shareSticker()
            }
        }
        // Back opens the exit confirmation, and only its confirm button finishes the activity.
        binding.back.setOnClickListener {
            exitDialog.show()
        }

        binding.save.setOnClickListener {
            Report.reportSaveClick(entrance)
            template?.let { ReportHelper.exportPicture(it) }
            val action = {
                SaveImageLauncher(this)()
            }
            // Below Android Q, saving first needs WRITE_EXTERNAL_STORAGE; from Q on it runs at
            // once. A denied request does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestStoragePermission {
                    action()
                }
            } else {
                action()
            }
        }
        binding.enhancer.setOnClickListener {
            // Rapid repeat taps are dropped so the dialog or purchase screen is not opened twice.
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            // Enhancement is offered only while no enhanced result exists; once enhancedPath is
            // set, taps do nothing.
            if (enhancedPath.isNullOrBlank()) {
                val vipPurchased = VipInfoManager.isVip()
                if (vipPurchased) {
                    val enhancerDialog: BaseViewBindingDialogFragment<*> =
                        EnhancerDialog.newInstance(path)
                    enhancerDialog.show(supportFragmentManager, null)
                    // The result listener is registered on the dialog fragment under
                    // EnhancerDialog.TAG, so EnhancerResultListener receives what the dialog
                    // posts.
                    enhancerDialog.setFragmentResultListener(EnhancerDialog.TAG, EnhancerResultListener(this))
                } else {
                    PurchaseActivity.start(
                        this@CanvasResultActivity, "picture_template_enhancer"
                    )
                }
            }
        }
        // The Pro button is hidden for VIP users and follows every change of VIP state.
        VipInfoManager.vipLiveData.observe(this) {
            binding.btnPro.isVisible = !it
        }
        binding.btnPro.setOnClickListener {
            PurchaseActivity.start(
                this@CanvasResultActivity, "picture_template_result_top"
            )
        }
        // decodeFile returns null for an unreadable or empty path, which leaves the image view
        // blank.
        binding.image.setImageBitmap(BitmapFactory.decodeFile(path))
        lifecycleScope.launch {
            // observeWatermark starts each time the activity reaches STARTED and is cancelled when
            // it stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeWatermark()
            }
        }
    }

    /**
     * Returns the original path while enhancedPath is blank. Otherwise it resolves enhancedPath to
     * a local file on the IO dispatcher, blocking that thread on get(), and any failure falls back
     * to the original path.
     */
    internal suspend fun getResultPath(): String {
        if (enhancedPath.isNullOrBlank()) {
            return path
        }
        return withContext(Dispatchers.IO) {
            runCatching {
                ImageLoader.with(this@CanvasResultActivity)
                    .asFile()
                    .load(enhancedPath.orEmpty())
                    .submit()
                    .get()
                    .absolutePath

            }.getOrNull() ?: path
        }
    }

    /**
     * The content URI uses the authority packageName + ".provider", which must match a declared
     * FileProvider. runCatching swallows any error, including a file outside the provider's
     * configured paths, so a failed share is silent.
     */
    private fun share(path: String) {
        runCatching {
            ShareIntent.Builder(this)
                .setContentType("image/*")
                .setShareFileUri(FileProvider.getUriForFile(this, packageName + ".provider", java.io.File(path)))
                .setTitle(getString(R.string.app_name))
                .build()
                .share()
        }
    }

    /**
     * The callback runs at once if the permission is already held. After a request, it runs only
     * when every requested permission was granted; denial is ignored.
     */
    private fun requestStoragePermission(callback: () -> Unit) {
        val perms = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!PermissionUtils.isGranted(*perms)) {
            PermissionUtils.permission(*perms).callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    if (permissionsGranted.containsAll(perms.asList())) {
                        callback()
                    }
                }

                override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                }
            }).request()
        } else {
            callback()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private val allToolsAdapter by lazy { TemplateAdapter() }

    /**
     * The dialog is not cancelable, so only its buttons close it; confirm dismisses it and
     * finishes the activity.
     */
    private val exitDialog: ExitDialog by lazy {
        ExitDialog(this)
            .setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title)
            .setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel) { it.dismiss() }
            .setConfirmButton(R.string.btn_confirm) {
                it.dismiss()
                finish()
            }
            .apply { setOnDismissListener {} }
            .apply { setCancelable(false) }
    }

    companion object {
        /**
         * template may be null and is stored as a Parcelable extra; source is stored as
         * Serializable to match how the activity reads it back.
         */
        fun start(
            context: Context,
            path: String,
            width: Int,
            height: Int,
            template: PictureTemplate?,
            source: Source
        ) {
            val intent = Intent(context, CanvasResultActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("width", width)
            intent.putExtra("height", height)
            intent.putExtra("template", template)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

}
