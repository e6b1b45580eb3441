/*
 * Shows a waiting screen while a remote generation task runs on either two parent photos or one
 * photo, then opens the matching result screen. Intent extras are read lazily. initUI shows the
 * input images with a scanning sweep, plus a cross-fade between the two parent photos. initData
 * subscribes to the view model's timing and task-state flows, then calls newFcsTask to submit the
 * job. Status text follows the loading states, a finished task with at least one url opens the
 * result activity and finishes this one, and an error offers retry or give up; back presses go
 * through an exit dialog that cancels the task.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AlphaAnimation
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
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyResultActivity
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.FCSTaskViewModel
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.ProgressSimulator as ProgressTimer
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adjustStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import databinding.FcsProcessActivityBinding
import java.io.File

class FCSProcessActivity : BaseViewBindingActivity<FcsProcessActivityBinding>() {

    /**
     * Replaced on every observeLastTime emission; the old one is stopped first so only one
     * simulator drives the bar at a time.
     */
    private var progress: ProgressTimer? = null

    private val source by lazy {
        // The cast is non-null, so the first access throws if the activity was started without a
        // "source" extra.
        intent.getSerializableExtra("source") as Source
    }

    private val father by lazy {
        intent.getStringExtra("father") ?: ""
    }

    private val mother by lazy {
        intent.getStringExtra("mother") ?: ""
    }

    private val path by lazy {
        intent.getStringExtra("path") ?: ""
    }

    private val skin by lazy {
        intent.getStringExtra("skin")
    }

    private val gender by lazy {
        intent.getStringExtra("gender")
    }

    private val ratioItem by lazy {
        intent.getParcelableExtra<Parcelable>("ratioItem") as? RatioItem
    }

    private val template by lazy {
        // The safe cast gives null when the extra is missing or of another type; with a null
        // template newFcsTask submits nothing.
        intent.getParcelableExtra<Parcelable>("template") as? Template
    }

    private val scanAnimator by lazy {
        // The end value is the image height read on first access of this lazy, which is why
        // start() is posted to the image view; before layout the height would be 0 and the line
        // would not move.
        ObjectAnimator.ofFloat(
            getBinding().scanning, "translationY",
            0f, getBinding().image.height.toFloat()
        ).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            // Sweeps top to bottom every 1500 ms and jumps back to the top until cancelled in
            // onDestroy.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private val exitDialog by lazy {
        CommonDialog(this@FCSProcessActivity)
            .setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title)
            .setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel) {
                it.cancel()
            }
            .setConfirmButton(R.string.btn_confirm) {
                it.cancel()
                fcsTaskViewModel.cancel()
                // Calls the superclass directly because this class's onBackPressed only shows this
                // dialog; calling it here would just reopen the dialog.
                super.onBackPressed()
            }
            .apply {
                // With back-key dismissal disabled, the user must pick one of the two buttons.
                this.setCancelable(false)
            }
    }

    private val failureDialog by lazy {
        CommonDialog(this@FCSProcessActivity).apply {
            this.setImageRes(R.drawable.photoedit_img_purchase_disconnect_networking)
            this.setTitleText(R.string.oops)
            this.setContentText(R.string.retry_again)
            this.setCanceledOnTouchOutside(false)
            // The confirm slot is labelled give up and closes the screen; the cancel slot below is
            // labelled retry and resubmits the task.
            this.setConfirmButton(R.string.give_up) {
                this.dismiss()
                finish()
            }
            this.setCancelButton(R.string.retry) {
                this.dismiss()
                newFcsTask()
            }
            this.setCancelable(false)
        }
    }

    /**
     * Starts true, so the first animateSwap flips it to false and fades image out and image2 in;
     * the next call reverses that, and so on.
     */
    private var swapped = true

    private val fcsTaskViewModel by viewModels<FCSTaskViewModel>()

    private fun animateSwap() {
        val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 500
            // fillAfter keeps the final alpha after the 500 ms run, so the faded view stays hidden
            // until the next swap.
            fillAfter = true
        }
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 500
            fillAfter = true
        }
        swapped = !swapped
        if (swapped) {
            getBinding().image2.startAnimation(fadeOutAnimation)
            getBinding().image.startAnimation(fadeInAnimation)
        } else {
            getBinding().image.startAnimation(fadeOutAnimation)
            getBinding().image2.startAnimation(fadeInAnimation)
        }
    }

    private fun newFcsTask() {
        lifecycleScope.launch {
            // Only submits when a template was passed; a source other than the two handled ones
            // closes the screen.
            template?.let {
                //pa、 ma、模板id、性别、肤色
                if (source == Source.AI_BABY) {
                    fcsTaskViewModel.futureBaby(
                        File(father),
                        File(mother),
                        it.templateId,
                        gender ?: "",
                        skin ?: ""
                    )
                } else if (source == Source.AI_PHOTO) {
                    fcsTaskViewModel.aiPhoto(
                        File(path),
                        it.templateId
                    )
                } else {
                    finish()
                }
            }
        }
    }

    override fun inflateBinding() = FcsProcessActivityBinding.inflate(layoutInflater)

    override fun initData() {
        //监听进度条
        lifecycleScope.launch {
            // Collected in lifecycleScope without repeatOnLifecycle, so updates keep arriving
            // while stopped until the activity is destroyed.
            fcsTaskViewModel.observeLastTime().collect {
                progress?.stop()
                progress = ProgressTimer()
                // The callback receives each percent and moves the bar, the label and the flame
                // marker together.
                progress?.scheduleNext(15, { percent ->
                    getBinding().progressBar.progress = percent
                    getBinding().tvProgress.text = "$percent%"
                    val layoutParams =
                        getBinding().progressFire.layoutParams as ConstraintLayout.LayoutParams
                    // Bias maps the percent onto the bar width, e.g. 40 gives 0.4, placing the
                    // marker 40% of the way along its constraints.
                    layoutParams.horizontalBias = percent / 100f
                    // Assigning the params back is what requests a new layout; mutating the object
                    // alone would not move the view.
                    getBinding().progressFire.layoutParams = layoutParams
                })
            }
        }
        lifecycleScope.launch {
            // Collection stops when the screen leaves STARTED and resumes on return, so the result
            // screen is only launched while this one is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                fcsTaskViewModel.observeTaskState().collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            resource.data?.let { result ->
                                if (result.status == SDTaskStatus.IN_QUEUE.code) {
                                    getBinding().tvCreating.text = getString(R.string.in_queue)
                                } else if (result.status == SDTaskStatus.PROCESSING.code) {
                                    getBinding().tvCreating.text = getString(R.string.creating)
                                }
                            }
                        }

                        Status.SUCCESS -> {
                            resource.data?.let { result ->
                                if (result.status == SDTaskStatus.FINISH.code) {
                                    // A finished task with null or empty urls does nothing, and
                                    // the screen keeps waiting.
                                    result.urls?.let { images ->
                                        if (images.isNotEmpty()) {
                                            if (source == Source.AI_BABY) {
                                                AiBabyResultActivity.start(
                                                    this@FCSProcessActivity,
                                                    result.taskId ?: "",
                                                    father,
                                                    mother,
                                                    images.first(),
                                                    skin,
                                                    gender,
                                                    !result.nsfwImgIndex.isEmpty(),
                                                    template
                                                )
                                            } else if (source == Source.AI_PHOTO) {
                                                AiPhotoResultActivity.start(
                                                    this@FCSProcessActivity,
                                                    result.taskId ?: "",
                                                    path,
                                                    images.first(),
                                                    skin,
                                                    gender,
                                                    !result.nsfwImgIndex.isEmpty(),
                                                    template
                                                )
                                            }
                                            // Finishing after the launch keeps this screen out of
                                            // the back stack, so back from the result does not
                                            // return here.
                                            finish()
                                        }
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            // The lazy dialog is one instance reused for every error; retry
                            // resubmits through newFcsTask.
                            failureDialog.show()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        // Submits the first task once both collectors are launched; later submissions come only
        // from the retry button.
        newFcsTask()
    }

    override fun onBackPressed() {
        // Leaving is deferred to the exit dialog's confirm button.
        exitDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any source other than AI_PHOTO is reported as FutureBaby.
        EventReporter.reportEntrance(if (source == Source.AI_PHOTO) Entrance.AIPhoto else Entrance.FutureBaby)
    }

    override fun onDestroy() {
        // If the animator was never accessed, this creates it just to cancel it.
        scanAnimator.cancel()
        super.onDestroy()
    }

    override fun initUI() {
        getBinding().toolBarSpace.adjustStatusBar(
            true
        )
        getBinding().back.setOnClickListener {
            onBackPressed()
        }
        if (source == Source.AI_BABY) {
            // Only the two-photo flow shows the second image; the one-photo branch leaves image2's
            // visibility unchanged.
            getBinding().image2.visibility = View.VISIBLE
            getBinding().image.setImageBitmap(BitmapFactory.decodeFile(father))
            getBinding().image2.setImageBitmap(BitmapFactory.decodeFile(mother))
            lifecycleScope.launch {
                // lifecycleScope stays active until destroy, so the swap repeats every 2500 ms,
                // leaving each photo fully shown for about 2000 ms after its 500 ms fade.
                while (lifecycleScope.isActive) {
                    animateSwap()
                    delay(2500)
                }
            }
            getBinding().image.post {
                scanAnimator.start()
            }
        } else {
            getBinding().image.setImageBitmap(BitmapFactory.decodeFile(path))
            getBinding().image.post {
                scanAnimator.start()
            }
        }
        // The upgrade card is shown only to non-VIP users and follows VIP changes while the
        // activity is alive.
        VipInfoManager.isVipLiveData().observe(this) { isVip ->
            getBinding().proCard.root.visibility = if (!isVip) View.VISIBLE else View.GONE
        }
        getBinding().proCard.root.setOnClickListener {
            PurchaseActivity.start(this, "ai_fcs_process")
        }
    }

    companion object {
        /**
         * Two-photo entry point; no "path" extra is set, so path reads as an empty string here.
         */
        fun start(
            context: Context,
            father: String,
            mother: String,
            template: Template?,
            skin: String?,
            gender: String?,
            source: Source
        ) {
            context.startActivity(Intent(context, FCSProcessActivity::class.java).apply {
                putExtra("father", father)
                putExtra("mother", mother)
                putExtra("skin", skin)
                putExtra("gender", gender)
                putExtra("source", source)
                putExtra("template", template)
            })
        }

        /**
         * One-photo entry point; "father" and "mother" are not set and read as empty strings.
         */
        fun launchWithPath(
            context: Context,
            path: String,
            template: Template?,
            skin: String? = null,
            gender: String? = null,
            ratioItem: RatioItem? = null,
            source: Source
        ) {
            context.startActivity(Intent(context, FCSProcessActivity::class.java).apply {
                putExtra("path", path)
                putExtra("skin", skin)
                putExtra("gender", gender)
                putExtra("ratioItem", ratioItem)
                putExtra("source", source)
                putExtra("template", template)
            })
        }
    }

}
