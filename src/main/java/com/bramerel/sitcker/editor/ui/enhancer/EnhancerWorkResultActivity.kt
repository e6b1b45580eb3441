/*
 * Runs one image-enhancement task on a picture given by file path and shows its result.
 * createIntent packs the path and the crop screen's choices; initData copies those choices into
 * the view model before executeHdTask starts the task. While the task runs, a simulated progress
 * bar and a looping scan line are shown, and a status flow from the view model drives the UI. On
 * success the remote result replaces the preview and the save and share actions appear. On failure
 * or a confirmed back press the screen finishes with RESULT_CANCELED, and EXTRA_WORK_STATE tells
 * the two cases apart.
 */
package com.bramerel.sitcker.editor.ui.enhancer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.NetworkUtils
import com.bramerel.cache.storage.StorageManager as PhotoCacheStorage
import com.bramerel.handler.handler.InterstitialAdLoader as AdEventHandler
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.editor.model.ImageSize
import com.bramerel.sitcker.editor.utils.PermissionHelper
import com.bumptech.glide.request.RequestOptions
import com.bramerel.sitcker.editor.ui.enhancer.viewmodel.EnhancerViewModel
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.ProgressSimulator as FakeProgressHelper
import com.bramerel.sitcker.editor.utils.ReviewHelper as FeedbackHelper
import com.bramerel.sitcker.editor.utils.NetWorkDialogHelper
import com.bramerel.sitcker.editor.utils.RateManager as RateUsHelper
import com.bramerel.sitcker.editor.utils.ToastUtil as ToastUtils
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sitcker.editor.widget.CommonDialog as ConfirmDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adaptToStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.ActivityEnhancerWorkResultBinding

class EnhancerWorkResultActivity : BaseViewBindingActivity<ActivityEnhancerWorkResultBinding>() {

    companion object {

        private const val EXTRA_PATH = "path"

        /**
         * Result extra key read by the caller; its value is STATE_IDLE or STATE_FINISHED, and both
         * are sent with RESULT_CANCELED.
         */
        const val EXTRA_WORK_STATE = "work_state"

        /**
         * Sent when the user leaves through the exit dialog, which also cancels the task.
         */
        const val STATE_IDLE = 0

        /**
         * Sent when the task ends without a result, either because hdTask returned null or because
         * an ERROR status arrived while the network was connected.
         */
        const val STATE_FINISHED = 1

        /**
         * The default values match the defaults that initData uses when it reads the extras back,
         * so leaving out an argument or an extra has the same effect.
         */
        fun createIntent(context: Context, path: String, realStyle: Boolean = true, doubleScale: Boolean = true, sizeIndex: Int = 0): Intent {
            return Intent(context, EnhancerWorkResultActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
                // The crop screen's choices travel with the intent, since each screen has its own view model.
                putExtra("real_style", realStyle); putExtra("double_scale", doubleScale); putExtra("size_index", sizeIndex)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportManager.reportEnter(Entrance.PicHd)
    }

    private val path by lazy { intent.getStringExtra(EXTRA_PATH) ?: "" }

    private val viewModel: EnhancerViewModel by viewModels()

    private val fakeProgress by lazy { FakeProgressHelper() }

    private val proDevBinding get() = binding.goPremiumDev

    private var isSaving = false


    override fun inflateBinding(): ActivityEnhancerWorkResultBinding {
        return ActivityEnhancerWorkResultBinding.inflate(layoutInflater)
    }

    private val target by lazy {
        object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                imageMinHeight = resource.minimumHeight.toFloat()
                binding.ivWorkPreview.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                scanningAnim.cancel()
            }
        }
    }

    /**
     * The task is cancelled before super.onDestroy, so it does not run on after the screen is
     * gone.
     */
    override fun onDestroy() {
        viewModel.cancelHdTask()
        super.onDestroy()
    }

    override fun initView() {
        binding.toolBarSpace.adaptToStatusBar(true)
        binding.icPro.visibility = if (!VipInfoManager.isVip()) View.VISIBLE else View.GONE
        // The local file is shown at once as the preview, and the scan animation sweeps over it
        // until a result arrives.
        binding.ivWorkPreview.setImageBitmap(BitmapFactory.decodeFile(path))
        binding.back.setOnClickListener { exitDialog.show() }
        // The width is only known after layout, which is why this runs in a post. For example, a
        // width of 320 px gives a maxHeight of 380 px, and adjustWorkViewHeight later uses that as
        // its upper bound.
        binding.ivWorkView.post {
            binding.ivWorkView.maxHeight = (binding.ivWorkView.width / 0.84210527f).toInt()
        }

        proDevBinding.root.setOnClickListener {
            PurchaseActivity.start(this, "enhancer_result")
        }

        binding.icPro.setOnClickListener {
            PurchaseActivity.start(this, "enhancer_result")
        }

        binding.icShare.setOnClickListener {
            // This does nothing when there is no result URL. Otherwise the file is downloaded and
            // the returned file's path is shared, and if the download result is null the share is
            // skipped.
            lifecycleScope.launch { viewModel.resultUrl?.let { viewModel.downloadFile(it) }?.let { viewModel.shareImage(this@EnhancerWorkResultActivity, it.path) } }
        }

        binding.ivWorkView.setOnClickListener {
            lifecycleScope.launch {
                viewModel.resultUrl?.let {
                    if (it.isNotEmpty()) {
                        val photoDialog = PhotoDialog.newInstance(it)
                        photoDialog.showDialog(supportFragmentManager, null)
                    }
                }
            }
        }

        binding.btnSave.setOnClickListener {
            ReportManager.reportSave(Entrance.PicHd)
            lifecycleScope.launch {
                // A null or empty URL stops the save before the success overlay appears.
                val savedPath = viewModel.resultUrl ?: return@launch
                if (savedPath.isEmpty()) return@launch
                binding.saveSuccessContainer.root.visibility = View.VISIBLE
                binding.saveSuccessContainer.lottie.playAnimation()
                val style = viewModel.realStyle.value
                viewModel.saveImageToGallery(PermissionHelper.hasStoragePermission(), savedPath, style)
                // The success overlay stays up for two seconds after saveImageToGallery returns,
                // and then it is hidden.
                delay(2000)
                binding.saveSuccessContainer.root.visibility = View.GONE
            }
            // This is scheduled outside the coroutine, so it fires 500 ms after every tap, even
            // when the save returned early.
            binding.root.postDelayed({ showAdOrRateUs() }, 500)
        }
    }

    /**
     * When ads are turned off, each AI result is recorded and the rate-us dialog appears only once
     * RateUsHelper reports it is due. When ads are on, the review request is used instead.
     */
    private fun showAdOrRateUs() {
        if (!AdShowManager.isAdsEnabled) {
            RateUsHelper.recordAiResult()
            if (RateUsHelper.isAiResultDue()) {
                RateUsDialog(this).show()
            }
        } else {
            FeedbackHelper.requestReview(this)
        }
    }

    override fun initData() {
        initUi()
        // The extras must reach the view model before executeHdTask starts. A size_index outside
        // the sizes list makes getOrNull return null, and that null is passed to updateSize.
        intent.run { viewModel.updateRealStyle(getBooleanExtra("real_style", true)); viewModel.updateDoubleScale(getBooleanExtra("double_scale", true)); viewModel.updateSize(viewModel.sizes.value.getOrNull(getIntExtra("size_index", 0))) }
        executeHdTask()

        // 观察结果尺寸变化，动态调整容器高度
        lifecycleScope.launch {
            viewModel.size.collect { size ->
                if (size == null) return@collect
                // The post defers the resize until ivWorkView has been laid out, because
                // adjustWorkViewHeight reads its width.
                binding.ivWorkView.post {
                    adjustWorkViewHeight(size)
                }
            }
        }
    }

    /**
     * 根据结果尺寸调整 ivWorkView 高度。
     * @param size 结果图尺寸
     */
    private fun adjustWorkViewHeight(size: ImageSize) {
        val ivWidth = binding.ivWorkView.width.toFloat()
        val ivHeight = binding.ivWorkView.maxHeight.toFloat()
        // The image is fitted inside width × maxHeight. With a 320 px width and a 380 px max, the
        // view ratio is about 0.842. A 1024×2048 image (ratio 0.5) is narrower than that, so its
        // height is capped at 380. A 2048×1024 image (ratio 2) gets 320 / 2 = 160.
        val imageRatio = size.width.toFloat() / size.height
        val viewRatio = ivWidth / ivHeight
        val params = binding.ivWorkView.layoutParams
        if (imageRatio < viewRatio)
            params.height = ivHeight.toInt()
        else
            params.height = (ivWidth / imageRatio).toInt()
        binding.ivWorkView.layoutParams = params
    }

    var imageMinHeight: Float = 0f
    /**
     * Because this is lazy, the travel distance is fixed from ivWorkPreview's height at the first
     * access. initUi starts it inside a post so that this height is already measured. Every later
     * cancel reuses the same animator.
     */
    private val scanningAnim by lazy {
        ObjectAnimator.ofFloat(binding.ivScaning, "translationY", 0f, binding.ivWorkPreview.height.toFloat())
            .apply {
                duration = 1500
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
    }

    private fun executeHdTask() {
        ReportManager.reportGeneratePage(Entrance.PicHd)
        lifecycleScope.launch {
            // isSaving is true while hdTask is suspended, so a second call made during that time
            // returns without starting another task.
            if (isSaving) return@launch
            startHdWorking()
            isSaving = true
            val keyFlow = viewModel.hdTask(path)
            isSaving = false
            // A null flow means the task could not be started. The user gets a network-error toast
            // and the screen closes with STATE_FINISHED after 500 ms.
            if (keyFlow == null) {
                ToastUtils.showToast(this@EnhancerWorkResultActivity, getString(R.string.network_error))
                resetWorkingUi()
                delay(500)
                val intent = Intent().apply { putExtra(EXTRA_WORK_STATE, STATE_FINISHED) }
                setResult(RESULT_CANCELED, intent)
                finish()
            }

            // Collection stops when the activity drops below STARTED and starts again when it
            // comes back, so the views are only updated while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                keyFlow?.collect { info ->
                    when (info.status) {
                        Status.LOADING -> {
                            info.data?.let { taskInfo ->
                                if (taskInfo.status == SDTaskStatus.IN_QUEUE) {
                                    binding.tvCreating.text = getString(R.string.in_queue)
                                } else if (taskInfo.status == SDTaskStatus.PROCESSING) {
                                    binding.tvCreating.text = getString(R.string.creating)
                                }
                            }
                        }
                        Status.SUCCESS -> {
                            // The simulated progress is stopped before the bar is set to 100, so
                            // that a pending step cannot move it back down.
                            fakeProgress.stop()
                            binding.progressBar.progress = 100
                            binding.tvProgress.text = "100%"
                            showResultUi()
                            ReportManager.reportResult(Entrance.PicHd)
                            ReportManager.reportComplete(Entrance.PicHd)
                            PhotoCacheStorage.put("sp_key_picedit_finish", true)
                            // The preview and its mark are replaced only when a non-empty result
                            // URL exists. Otherwise the processing UI is cleared but the preview
                            // stays in place.
                            viewModel.resultUrl?.let {
                                if (it.isNotEmpty()) {
                                    binding.mark.visibility = View.GONE
                                    binding.ivWorkPreview.visibility = View.GONE
                                    binding.ivWorkView.visibility = View.VISIBLE
                                    ImageLoader.with(this@EnhancerWorkResultActivity)
                                        .load(it)
                                        .apply(
                                            RequestOptions().override(
                                                (320f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                                                (320f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                                            )
                                        )
                                        .into(binding.ivWorkView)
                                }
                            }
                        }
                        Status.ERROR -> {
                            resetWorkingUi()
                            // When the network is connected, the screen closes after 500 ms with
                            // STATE_FINISHED. When it is not connected, the network dialog is
                            // shown and the screen stays open.
                            if (NetworkUtils.isConnected()) {
                                delay(500)
                                val intent = Intent().apply { putExtra(EXTRA_WORK_STATE, STATE_FINISHED) }
                                setResult(RESULT_CANCELED, intent)
                                finish()}
                            else {
                                networkDialog.showNetworkError()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Switches from the working state to the result state. It shows the action bar and the save
     * button, hides the progress views, the upgrade banner and the scan line, and stops the scan
     * animation.
     */
    fun showResultUi() {
        binding.actionBar.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
        proDevBinding.root.visibility = View.GONE
        binding.ivScaning.visibility = View.GONE
        binding.progressDev.visibility = View.GONE
        binding.progressFire.visibility = View.GONE
        scanningAnim.cancel()
    }

    fun startHdWorking() {
        binding.progressDev.visibility = View.VISIBLE
        binding.progressFire.visibility = View.VISIBLE
        binding.tvCreating.text = getString(R.string.creating)
        // Each callback moves the bar, the percentage text and the fire marker together. For
        // example, with a 1000 px bar at progress 50, the marker moves (50 − 5) × 1000 / 100 = 450
        // px, so it trails the fill by five percent of the width.
        fakeProgress.scheduleNext(20) { progress ->
            binding.progressBar.progress = progress
            binding.tvProgress.text = "$progress%"
            val firePadding = 5
            binding.progressFire.translationX = binding.progressBar.width * (progress - firePadding) / 100f
        }
    }

    /**
     * Sets up the starting state before any task runs. The result controls are hidden, and the
     * upgrade banner is shown only to users who are not VIP. The progress views stay hidden until
     * startHdWorking shows them.
     */
    fun initUi() {
        binding.actionBar.visibility = View.GONE
        binding.btnSave.visibility = View.GONE
        binding.progressDev.visibility = View.GONE
        binding.progressFire.visibility = View.GONE
        proDevBinding.root.visibility = if (!VipInfoManager.isVip()) View.VISIBLE else View.GONE
        // The post delays the first access to scanningAnim until after layout, so its travel
        // distance comes from the measured preview height.
        binding.ivScaning.post { scanningAnim.start() }
    }

    private val exitDialog by lazy {
        ConfirmDialog(this).apply {
            setTitleText(R.string.enhancer_working_exit_title)
            setContentText(R.string.enhancer_working_exit_content)
            // Cancel only hides the dialog and leaves the task running.
            setCancelButton(R.string.btn_cancel) { hide() }
            setConfirmButton(R.string.btn_confirm) {
                viewModel.cancelHdTask()
                dismiss()
                val intent = Intent().apply { putExtra(EXTRA_WORK_STATE, STATE_IDLE) }
                setResult(RESULT_CANCELED, intent)
                // The result is set before the interstitial is requested and finish is called, so
                // the caller gets STATE_IDLE when the activity closes.
                AdEventHandler.showInterstitial(
                    this@EnhancerWorkResultActivity,
                    "ad_scenes_ai_result_back",
                    null
                )
                finish()
            }
        }
    }

    private val networkDialog by lazy { NetWorkDialogHelper(this) }

    /**
     * Used on both failure paths. It stops the simulated progress and the scan line and hides the
     * progress and upgrade views, but it leaves the result controls hidden.
     */
    fun resetWorkingUi() {
        fakeProgress.stop()
        scanningAnim.cancel()
        binding.ivScaning.clearAnimation()
        binding.ivScaning.visibility = View.GONE
        binding.progressDev.visibility = View.GONE
        binding.progressFire.visibility = View.GONE
        proDevBinding.root.visibility = View.GONE
    }
}
