/*
 * Shows a photo in a uCrop view where the user picks an aspect ratio, skin color and gender, then
 * crops it to a WEBP file and opens the next screen chosen by the source extra. The start
 * functions put the path, source and one of two template kinds into the intent, and lazy
 * properties read them back. initUI wires the crop view, the selector panels and the buttons.
 * initData collects the view model's flows to highlight the current choices and fill the ratio
 * list. A full-screen clickable view swallows touches until the image has loaded, and again while
 * a crop runs.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.handler.handler.AdManager as AdLoader
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.TemplateReporter as AiArtReporter
import com.bramerel.sitcker.editor.ui.ai_art.adapter.RatioAdapter
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtPhotoCropViewModel
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SkinColor
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.eraser.EraserActivity
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sitcker.editor.utils.UriUtils
import com.bramerel.sitcker.editor.utils.applySpacing as addItemSpacing
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBarHeight
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as EntranceReporter
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import databinding.ActivityAiArtPhotoCropBinding
import java.io.File
import kotlinx.coroutines.launch

// The screen's names for the binding's includes and crop view.
private val ActivityAiArtPhotoCropBinding.cropView get() = uCrop
private val ActivityAiArtPhotoCropBinding.skinColor get() = skinMenu
private val ActivityAiArtPhotoCropBinding.gender get() = genderMenu
private val databinding.SkinSelectorBinding.white get() = whiteSkin
private val databinding.SkinSelectorBinding.yellow get() = yellowSkin
private val databinding.SkinSelectorBinding.black get() = blackSkin
private val databinding.SkinSelectorBinding.header get() = clickView
private val databinding.LayoutGenderSelectorBinding.header get() = clickView

/**
 * The view model holds the skin color, gender and ratio choices, and the crop callback reads their
 * current values when it starts the next screen.
 */
class AiArtPhotoCropActivity : BaseViewBindingActivity<ActivityAiArtPhotoCropBinding>() {
    // Covers the screen to swallow touches while the image loads or is being cropped
    private var blockingView: View? = null
    /**
     * Set only by onLoadComplete, so onResume cannot unblock touches before the image is ready.
     */
    private var imageLoaded = false
    private val viewModel: AiArtPhotoCropViewModel by viewModels()
    /**
     * A missing extra gives an empty string rather than null.
     */
    private val imagePath: String by lazy { (intent?.getStringExtra("path") ?: "") }
    /**
     * Only one of the two template properties is filled, depending on which start function opened
     * the screen; the other stays null.
     */
    private val aiTemplate: AiArtTemplateResponse? by lazy { intent?.getParcelableExtra<Parcelable>("aiTemplate") as? AiArtTemplateResponse }
    private val template: PictureTemplate? by lazy { intent?.getParcelableExtra<Parcelable>("template") as? PictureTemplate }
    /**
     * The cast is to a non-null type, so a missing extra throws on first read, which happens in
     * updateButtons or in the crop callback.
     */
    private val source: Source by lazy { intent?.getSerializableExtra("source") as Source }
    private val ratioAdapter: RatioAdapter by lazy { RatioAdapter() }

    /**
     * An ad load starts only when no ad of any kind is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EntranceReporter.reportEditPage(Entrance.StyleTpl)
        if (!AdLoader.isAnyAdReady(this)) {
            AdLoader.loadAd(this, "")
        }
    }

    /**
     * The view is added last to the root, so it draws over every other child, and being clickable
     * it consumes taps meant for them. It must be added only once, since addView throws for a view
     * that already has a parent.
     */
    private fun addBlockingView() {
        if (blockingView == null) {
            blockingView = View(this).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                isClickable = true
            }
        }
        getBinding().root.addView(blockingView)
    }

    override fun onDestroy() {
        blockingView = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen, for example from purchase or an ad, releases the touch block
        // set by next, once the image has loaded.
        if (imageLoaded) blockingView?.isClickable = false
    }

    companion object {
        /**
         * The template goes under the "aiTemplate" key, which the aiTemplate property reads.
         */
        fun start(
            context: Context,
            path: String,
            template: AiArtTemplateResponse?,
            source: Source
        ) {
            context.startActivity(Intent(context, AiArtPhotoCropActivity::class.java).apply {
                putExtra("path", path)
                putExtra("source", source)
                putExtra("aiTemplate", template)
            })
        }

        /**
         * The PictureTemplate goes under "template" and is later forwarded unchanged to
         * FilterActivity or EraserActivity.
         */
        fun startWithTemplate(
            context: Context,
            path: String,
            template: PictureTemplate?,
            source: Source
        ) {
            context.startActivity(Intent(context, AiArtPhotoCropActivity::class.java).apply {
                putExtra("path", path)
                putExtra("source", source)
                putExtra("template", template)
            })
        }
    }

    override fun createBinding(): ActivityAiArtPhotoCropBinding {
        return ActivityAiArtPhotoCropBinding.inflate(layoutInflater)
    }

    /**
     * Runs in two passes. The first pass chooses between next and the goPro/watchAd pair, and the
     * second sets freeTimes on its own, so its result is the one that stays. For example, a
     * non-VIP ART_STYLE user with no uses yet and a template whose isVipTpl is 1 gets the x2 label
     * in the first pass, and the second pass hides it again.
     */
    private fun updateButtons() {
        // VIP users, and any source other than ART_STYLE, only ever see next.
        if (VipInfoManager.isVip() || source != Source.ART_STYLE) {
            getBinding().goPro.visibility = View.GONE
            getBinding().watchAd.visibility = View.GONE
            getBinding().next.visibility = View.VISIBLE
            getBinding().freeTimes.visibility = View.GONE
        } else {
            // next becomes INVISIBLE rather than GONE, so it keeps its place in the layout while
            // goPro and watchAd show.
            if (AiArtCounter.isLimitReached()) {
                getBinding().goPro.visibility = View.VISIBLE
                getBinding().watchAd.visibility = View.VISIBLE
                getBinding().next.visibility = View.INVISIBLE
                getBinding().freeTimes.visibility = View.GONE
            } else {
                // No use yet shows the "x2" label, one use shows "x1"
                val usedTimes = AiArtCounter.usedTimes()
                when (usedTimes) {
                    0 -> {
                        getBinding().freeTimes.visibility = View.VISIBLE
                        getBinding().freeTimes.setImageResource(R.drawable.gem_img_freex2_lable)
                    }

                    1 -> {
                        getBinding().freeTimes.visibility = View.VISIBLE
                        getBinding().freeTimes.setImageResource(R.drawable.gem_img_freex1_lable)
                    }

                    else -> {
                        getBinding().freeTimes.visibility = View.GONE
                    }
                }
            }
        }
        // This pass overrides whatever the first pass set for freeTimes.
        if (VipInfoManager.isVip() || source != Source.ART_STYLE) {
            getBinding().freeTimes.visibility = View.GONE
        } else {
            // With no aiTemplate, the comparison is with null and is false, so the label follows
            // the usage count.
            if (aiTemplate?.isVipTpl == 1) {
                getBinding().freeTimes.visibility = View.GONE
            } else {
                val usedTimes = AiArtCounter.usedTimes()
                when (usedTimes) {
                    0 -> {
                        getBinding().freeTimes.visibility = View.VISIBLE
                        getBinding().freeTimes.setImageResource(R.drawable.gem_img_freex2_lable)
                    }

                    1 -> {
                        getBinding().freeTimes.visibility = View.VISIBLE
                        getBinding().freeTimes.setImageResource(R.drawable.gem_img_freex1_lable)
                    }

                    else -> {
                        getBinding().freeTimes.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initUI() {
        // The block goes in before the image starts loading, so nothing can be tapped until
        // onLoadComplete.
        addBlockingView()
        getBinding().toolBarSpace.fitStatusBarHeight(true)
        getBinding().back.setOnClickListener { onBackPressed() }
        // The crop starts square until a ratio item is tapped.
        getBinding().cropView.cropImageView.setTargetAspectRatio(1f)

        // Runs again on every VIP change, so buying VIP in PurchaseActivity swaps the buttons when
        // this screen is shown again.
        VipInfoManager.vipLiveData().observe(this) {
            updateButtons()
        }

        getBinding().ratioRecyclerView.setAdapter(ratioAdapter)
        // Converts 15 dp to pixels and rounds: at density 2.0, 15 × 2 + 0.5 = 30.5, which
        // truncates to 30 px. At 2.625 it gives 39.875, which truncates to 39.
        val spacing = (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        getBinding().ratioRecyclerView.addItemSpacing(spacing)

        // A timestamp name makes each visit write a new file in the cache directory instead of
        // reusing an old output.
        val destFile = "${System.currentTimeMillis()}.png"
        getBinding().cropView.cropImageView.setImageUri(
            Uri.fromFile(File(imagePath)),
            Uri.fromFile(File(cacheDir, destFile))
        )
        getBinding().cropView.cropImageView.setTransformImageListener(object :
            TransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }

            // Fades the crop view in over 300 ms, then lifts the touch block.
            override fun onLoadComplete() {
                getBinding().cropView.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .interpolator = AccelerateInterpolator()
                imageLoaded = true
                blockingView?.isClickable = false
            }

            // An image that cannot be loaded closes the screen.
            override fun onLoadFailure(e: Exception) {
                onBackPressed()
            }
        })
        // Caps the saved crop at 1000 px on each side.
        getBinding().cropView.cropImageView.setMaxResultImageSizeX(1000)
        getBinding().cropView.cropImageView.setMaxResultImageSizeY(1000)
        // Blocks touches for the whole crop so a second tap or a ratio change cannot start another
        // crop.
        getBinding().next.setOnClickListener {
            blockingView?.isClickable = true
            val dialog = LoadingDialog.newInstance()
            dialog.showSafely(supportFragmentManager, null)
            // From API 30, the generic WEBP format is deprecated in favour of explicit lossy or
            // lossless. Either way the quality passed is 100.
            val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                Bitmap.CompressFormat.WEBP
            }
            getBinding().cropView.cropImageView.cropAndSaveImage(
                format,
                100,
                object : BitmapCropCallback {
                    override fun onBitmapCropped(
                        resultUri: Uri,
                        offsetX: Int,
                        offsetY: Int,
                        imageWidth: Int,
                        imageHeight: Int
                    ) {
                        dialog.dismissAllowingStateLoss()
                        // Exceptions from path lookup or navigation are caught here, and then the
                        // screen stays open. If the path resolves to null, the method returns
                        // without navigating or finishing.
                        runCatching {
                            val path = UriUtils.getPath(this@AiArtPhotoCropActivity, resultUri) ?: return
                            if (source == Source.ART_STYLE) {
                                EntranceReporter.reportGoCreate(Entrance.StyleTpl)
                                aiTemplate?.let { it1 ->
                                    AiArtReporter.useAiArt(
                                        it1
                                    )
                                }
                                // Passes the view model's current skin color, gender and ratio as
                                // they were at the moment the crop finished.
                                AiArtProcessActivity.start(
                                    this@AiArtPhotoCropActivity,
                                    path,
                                    aiTemplate?.id.orEmpty(),
                                    viewModel.skinColorFlow().value.value,
                                    viewModel.genderFlow().value.value,
                                    viewModel.selectedRatioFlow().value,
                                    source,
                                    aiTemplate
                                )
                            } else if (source == Source.FILTER) {
                                FilterActivity.start(
                                    this@AiArtPhotoCropActivity,
                                    path,
                                    template,
                                    source
                                )
                            } else if (source == Source.ERASER) {
                                EraserActivity.start(
                                    this@AiArtPhotoCropActivity,
                                    path,
                                    template,
                                    source
                                )
                            }
                            // Runs after any of the branches, and also for a source that matches
                            // none of them.
                            finish()
                        }
                    }

                    // Releases the block so the user can tap next again.
                    override fun onCropFailure(t: Throwable) {
                        t.printStackTrace()
                        dialog.dismissAllowingStateLoss()
                        blockingView?.isClickable = false
                    }
                })

        }

        getBinding().skinColor.white.setOnClickListener {
            viewModel.selectSkinColor(SkinColor.WHITE)
        }

        getBinding().skinColor.yellow.setOnClickListener {
            viewModel.selectSkinColor(SkinColor.YELLOW)
        }

        getBinding().skinColor.black.setOnClickListener {
            viewModel.selectSkinColor(SkinColor.BLACK)
        }

        // Clears the skin choice only when the panel's MotionLayout is in its R.id.end state.
        getBinding().skinColor.header.setOnClickListener {
            if (getBinding().skinColor.root.currentState == R.id.end)
                viewModel.selectSkinColor(SkinColor.EMPTY)
        }

        // Expanding one panel collapses the other
        getBinding().skinColor.root.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
                // Reacts only to transitions that leave R.id.start. If the gender panel is at
                // R.id.end, its transition is set to go from end back to start.
                if (p1 != R.id.start) return
                if (getBinding().gender.root.currentState == R.id.end)
                    getBinding().gender.root.setTransition(R.id.end, R.id.start)
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {

            }

            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {

            }

            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }
        })

        getBinding().gender.female.setOnClickListener {
            viewModel.selectGender(Gender.FEMALE)
        }

        getBinding().gender.male.setOnClickListener {
            viewModel.selectGender(Gender.MALE)
        }

        // The gender choice is cleared only when its panel is at R.id.end.
        getBinding().gender.header.setOnClickListener {
            if (getBinding().gender.root.currentState == R.id.end)
                viewModel.selectGender(Gender.EMPTY)
        }

        getBinding().gender.root.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
                // Mirrors the skin panel's listener, so each panel resets the other whichever one
                // moves first.
                if (p1 != R.id.start) return
                if (getBinding().skinColor.root.currentState == R.id.end)
                    getBinding().skinColor.root.setTransition(R.id.end, R.id.start)
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {

            }

            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {

            }

            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }
        })

        getBinding().goPro.setOnClickListener {
            PurchaseActivity.start(this, "ai_art_photo_crop")
        }
        getBinding().watchAd.setOnClickListener {
            // When the reward callback fires, performClick runs next's click listener directly.
            // This starts the crop even though next is INVISIBLE while the limit is reached.
            RewardAdHelper.showRewardAd(this, "ad_scenes_art_unlock_limit", {}) {
                getBinding().next.performClick()
            }
        }

        // The ratio becomes width divided by height, so a 3:4 item gives 0.75, and the chosen item
        // is stored for the next screen.
        ratioAdapter.setOnItemClickListener { item ->
            getBinding().cropView.cropImageView.setTargetAspectRatio(
                item.widthRatio().toFloat() / item.heightRatio().toFloat()
            )
            viewModel.selectRatio(item)
        }
    }

    /**
     * Each collector restarts when the screen reaches STARTED and is cancelled when it stops, so
     * the highlights always follow the view model's latest value.
     */
    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.skinColorFlow().collect {
                    // At most one swatch gets the tint. SkinColor.EMPTY leaves all three
                    // transparent.
                    getBinding().skinColor.white.setBackgroundColor(if (it == SkinColor.WHITE) getColor(R.color.color_8938FF_alpha20) else Color.TRANSPARENT)
                    getBinding().skinColor.yellow.setBackgroundColor(if (it == SkinColor.YELLOW) getColor(R.color.color_8938FF_alpha20) else Color.TRANSPARENT)
                    getBinding().skinColor.black.setBackgroundColor(if (it == SkinColor.BLACK) getColor(R.color.color_8938FF_alpha20) else Color.TRANSPARENT)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.genderFlow().collect {
                    // Gender.EMPTY leaves both options transparent.
                    getBinding().gender.female.setBackgroundColor(if (it == Gender.FEMALE) getColor(R.color.color_8938FF_alpha20) else Color.TRANSPARENT)
                    getBinding().gender.male.setBackgroundColor(if (it == Gender.MALE) getColor(R.color.color_8938FF_alpha20) else Color.TRANSPARENT)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ratioListFlow().collect {
                    // Each list the view model emits replaces the adapter's items.
                    ratioAdapter.submitList(it)
                }
            }
        }
    }

}
