/*
 * Shows the chosen photo under an endless scanning animation while SDTaskViewModel runs an
 * image-generation task, then hands the finished result to AiArtResultActivity. start() packs the
 * inputs into the Intent, and the lazy properties read them back under the same keys. initData
 * first starts two collectors, one for progress ticks and one for task results, and only then
 * calls newSdTask. Status updates set the queue or creating text, a finished task with image URLs
 * opens the result screen, and an error shows a dialog whose retry button calls newSdTask again.
 * Back presses open a confirmation dialog that cancels the task before leaving.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SDTaskViewModel
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.ProgressSimulator as ProgressHelper
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as Report
import databinding.ActivityAiArtProcessBinding
import kotlinx.coroutines.launch
import java.io.File

class AiArtProcessActivity : BaseViewBindingActivity<ActivityAiArtProcessBinding>() {
    companion object {
        const val KEY_PATH = "path"
        const val KEY_SKIN = "skin"
        const val KEY_GENDER = "gender"
        const val KEY_RATIO = "ratioItem"
        const val KEY_TEMPLATE_ID = "templateId"
        const val KEY_SOURCE = "source"
        const val AI_ART_TEMPLATE = "aiArtTemplate"
        /**
         * Every argument goes into an extra under the key its matching lazy property reads, so a
         * renamed key must change in both places.
         */
        fun start(
            context: Context,
            path: String,
            templateId:String,
            skin: String?,
            gender: String?,
            ratioItem: RatioItem?,
            source: Source,
            aiArtTemplate: AiArtTemplateResponse?,
        ) {
            val intent = Intent(context, AiArtProcessActivity::class.java)
            intent.putExtra(KEY_PATH, path)
            intent.putExtra(KEY_SKIN, skin)
            intent.putExtra(KEY_GENDER, gender)
            intent.putExtra(KEY_RATIO, ratioItem)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_TEMPLATE_ID, templateId)
            intent.putExtra(AI_ART_TEMPLATE, aiArtTemplate)
            context.startActivity(intent)
        }
    }

    /**
     * Replaced on every tick from tickFlow, so at most one simulator drives the progress bar at a
     * time.
     */
    private var progressHelper: ProgressHelper? = null
    private val path by lazy { intent.getStringExtra(KEY_PATH) ?: "" }
    private val skin by lazy { intent.getStringExtra(KEY_SKIN) }
    private val gender by lazy { intent.getStringExtra(KEY_GENDER) }
    private val ratioItem by lazy {
        // Falls back to a 1:1 ratio of 600 by 600 when the extra is missing or is not a RatioItem.
        intent.getParcelableExtra<Parcelable>(KEY_RATIO) as? RatioItem ?: RatioItem("1:1", 600, 600)
    }

    private val templateId by lazy { intent.getStringExtra(KEY_TEMPLATE_ID) ?: "" }
    private val aiArtTemplate by lazy {
        intent.getParcelableExtra<Parcelable>(
            AI_ART_TEMPLATE
        ) as? AiArtTemplateResponse
    }

    private val viewModel: SDTaskViewModel by viewModels()

    private val scanAnimator by lazy {
        // The end value is read from the image height only on first access; initView first touches
        // this inside image.post, after layout, so the line sweeps the whole image. Touched
        // earlier, the height could be 0.
        ObjectAnimator.ofFloat(binding.scanning, "translationY", 0f, binding.image.height.toFloat()).apply {
            duration = 1500L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private val exitDialog by lazy {
        AppDialog(this)
            .setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title)
            .setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel) { it.cancel() }
            .setConfirmButton(R.string.btn_confirm) {
                it.cancel()
                viewModel.cancelTask()
                // Calls the superclass directly because this class's onBackPressed would only show
                // this dialog again.
                super.onBackPressed()
            }
            .apply { setOnDismissListener { } }
            .apply { setCancelable(false) }
    }

    private val failureDialog by lazy {
        AppDialog(this).apply {
            setImageRes(R.drawable.photoedit_img_purchase_disconnect_networking)
            setTitleText(R.string.oops)
            setContentText(R.string.retry_again)
            setCanceledOnTouchOutside(false)
            // The confirm button is labelled give_up and closes the screen; the cancel button
            // below is labelled retry and starts a new task.
            setConfirmButton(R.string.give_up) {
                dismiss()
                finish()
            }
            setCancelButton(R.string.retry) {
                dismiss()
                newSdTask()
            }
            setCancelable(false)
        }
    }


    override fun initView() {
        binding.toolBarSpace.fitStatusBar(true)
        binding.back.setOnClickListener { onBackPressed() }
        binding.image.setImageBitmap(BitmapFactory.decodeFile(path))
        binding.image.post {
            scanAnimator.start()
        }
    }

    override fun initData() {
        // The upgrade card is hidden while vipState is true and shown otherwise.
        VipInfoManager.vipState.observe(this) {
            binding.proCard.root.visibility = if (it) View.GONE else View.VISIBLE
        }
        binding.proCard.root.setOnClickListener {
            PurchaseActivity.start(this, "ai_art_sd_process")
        }
        lifecycleScope.launch {
            // Each tick stops the old simulator and starts a fresh one via scheduleNext(15), whose
            // callback moves the bar, the percent text and the fire marker.
            viewModel.tickFlow().collect {
                progressHelper?.stop()
                progressHelper = ProgressHelper()
                progressHelper?.scheduleNext(15) { progress ->
                    binding.progressBar.progress = progress
                    binding.tvProgress.text = "$progress%"
                    // ✅ 实时调整 bias
                    val lp = binding.progressFire.layoutParams as ConstraintLayout.LayoutParams
                    // The bias follows the percentage, so progress 40 gives 0.4 and places the
                    // marker 40 percent along its constrained span.
                    lp.horizontalBias = progress / 100f
                    binding.progressFire.layoutParams = lp
                }
            }
        }
        lifecycleScope.launch {
            // Results are collected only while the screen is at least STARTED, and collection
            // restarts on return, so no UI or navigation work runs in the background. The tick
            // collector above has no such guard.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resultFlow().collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            resource.data?.let {
                                when (it.status) {
                                    // A null queue position is shown as 1.
                                    SDTaskStatus.IN_QUEUE.code -> binding.tvCreating.text =
                                        "${getString(R.string.in_queue)} ${it.pos ?: 1}"

                                    SDTaskStatus.PROCESSING.code -> binding.tvCreating.text =
                                        getString(R.string.creating)
                                }
                            }
                        }

                        Status.SUCCESS -> {
                            val result = resource.data
                            result?.let {
                                val firstImg = result.urls
                                // Navigates only when the task reports FINISH and returned at
                                // least one URL; any other success payload is ignored and the
                                // screen keeps waiting.
                                if (it.status == SDTaskStatus.FINISH.code && !firstImg.isNullOrEmpty()) {
                                    Report.reportPicSuccess(Entrance.StyleTpl)
                                    AiArtCounter.increment()
                                    // Passes the first URL only, an empty task id when it is null,
                                    // and a flag that is true when any NSFW image index is listed.
                                    AiArtResultActivity.start(
                                        this@AiArtProcessActivity,
                                        result.taskId ?: "",
                                        path,
                                        firstImg.first(),
                                        skin,
                                        gender,
                                        ratioItem,
                                        templateId,
                                        result.nsfwImgIndex.isNotEmpty(),
                                        aiArtTemplate
                                    )
                                    // Finishing here means pressing back on the result screen does
                                    // not return to this waiting screen.
                                    finish()
                                }
                            }
                        }

                        // Skipped while the activity is finishing, so the dialog is not shown on a
                        // closing window.
                        Status.ERROR -> if (!isFinishing) failureDialog.show()
                        else -> {}
                    }
                }
            }
        }
        // Runs after both collectors are launched, so the first emissions of the new task reach
        // them.
        newSdTask()
    }

    private fun newSdTask() {
        // Launched in lifecycleScope, so the call is cancelled together with the activity.
        lifecycleScope.launch {
            viewModel.createTask(
                image = File(path),
                styleId = templateId,
                ratioItem = ratioItem,
                gender = gender,
                skin = skin
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Report.reportGeneratePage(Entrance.StyleTpl)
    }

    /**
     * Both the toolbar back button and the system back route here, so leaving always goes through
     * the exit confirmation.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled before the view goes away.
        scanAnimator.cancel()
        super.onDestroy()
    }

    override fun inflateBinding(): ActivityAiArtProcessBinding =
        ActivityAiArtProcessBinding.inflate(layoutInflater)
}
