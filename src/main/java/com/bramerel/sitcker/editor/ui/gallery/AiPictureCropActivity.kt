/*
 * Lets the user crop a picture to a chosen aspect ratio and then hands the cropped file to the
 * next step, which depends on the source it was opened for. Intent extras are read lazily, initUI
 * loads the image into the uCrop view with a cache file as output and wires the buttons, and
 * initData collects view model flows that drive the gender buttons, the size list and the crop
 * ratio. A full-screen blocking view swallows touches while the image loads or a crop runs. It is
 * released on load completion, on crop failure and in onResume. Once a crop succeeds, the source
 * decides whether the path is returned as a result, sent to FCSProcessActivity or sent to
 * OldAgeResultActivity. The VIP state decides whether the create button or the ad and purchase
 * buttons are shown.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.handler.handler.AdManager as AdLoader
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_photo.FCSProcessActivity
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.adapter.OptionAdapter as CropSizeAdapter
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.AiPictureCropViewModel
import com.bramerel.sitcker.editor.ui.oldage.OldAgeResultActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.RewardAdHelper as AdUnlockHelper
import com.bramerel.sitcker.editor.utils.UriUtils
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sitcker.editor.widget.SizeInfoDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as Reporter
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import databinding.ActivityAiPictureCropBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.launch
import java.io.File

class AiPictureCropActivity : BaseViewBindingActivity<ActivityAiPictureCropBinding>() {

    /**
     * Created once by addBlockingView and stacked over the root layout. While it is clickable it
     * consumes every touch, so the controls below cannot be used.
     */
    private var blockingView: View? = null

    private val viewModel: AiPictureCropViewModel by viewModels()

    /**
     * Read from the intent once, on first access. The original image is reloaded from this path
     * after every crop.
     */
    private val path by lazy {
        intent.getStringExtra("path").orEmpty()
    }

    /**
     * createIntent always puts this extra. The non-null cast throws if the activity is started
     * without it.
     */
    private val source: Source by lazy {
        intent.getSerializableExtra("source") as Source
    }

    /**
     * The safe cast gives null when no template was passed. The template is only forwarded to the
     * next screen.
     */
    private val template: Template? by lazy {
        intent.getParcelableExtra<Parcelable>("template") as? Template
    }

    /**
     * Attached to sizeList only for OLD_AGE and AI_HAIR. For other sources it still gets lists
     * from the cropSizes collector but is never shown.
     */
    private val sizeAdapter by lazy {
        CropSizeAdapter(false)
    }

    private val sizeInfoDialog by lazy {
        SizeInfoDialog(this)
    }

    override fun createBinding(): ActivityAiPictureCropBinding {
        return ActivityAiPictureCropBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Keeps exactly one of the three buttons checked and highlighted for the current gender.
        // Gender.EMPTY maps to the surprise button.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.gender.collect {
                    getBinding().btnMale.isChecked = it == Gender.MALE
                    getBinding().btnMale.setTextColor(
                        if (it == Gender.MALE) getColor(R.color.primary_text_color)
                        else getColor(R.color.txt_content_grey)
                    )
                    getBinding().btnFemale.isChecked = it == Gender.FEMALE
                    getBinding().btnFemale.setTextColor(
                        if (it == Gender.FEMALE) getColor(R.color.primary_text_color)
                        else getColor(R.color.txt_content_grey)
                    )
                    getBinding().btnSurprise.isChecked = it == Gender.EMPTY
                    getBinding().btnSurprise.setTextColor(
                        if (it == Gender.EMPTY) getColor(R.color.primary_text_color)
                        else getColor(R.color.txt_content_grey)
                    )
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list replaces the adapter contents and selects its first entry,
                // which resets the crop ratio. first() throws on an empty list, so the view model
                // must emit at least one size.
                viewModel.cropSizes
                    .collect {
                        sizeAdapter.submitList(it)
                        viewModel.updateSize(it.first())
                    }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedSize
                    .collect {
                        it?.apply {
                            // Width over height as a float, for example 1080 by 1920 gives 0.5625.
                            // The 1.0f factor keeps the division in floating point.
                            val rate = this.width * 1.0f / this.height
                            getBinding().cropView.cropImageView.setTargetAspectRatio(rate)
                        }
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reports the entrance for four known sources. Any other source reports nothing.
        with(Reporter) {
            if (source == Source.OLD_AGE) {
                reportEntrance(Entrance.AgeChange)
            } else if (source == Source.AI_HAIR) {
                reportEntrance(Entrance.Hairsalon)
            } else if (source == Source.AI_PHOTO) {
                reportEntrance(Entrance.AIPhoto)
            } else if (source == Source.AI_BABY) {
                reportEntrance(Entrance.FutureBaby)
            }
        }

        // Preloads an ad only when none is ready yet.
        if (!AdLoader.isAnyAdReady(this)){
            AdLoader.loadAd(this,"")
        }
    }

    companion object {
        fun createIntent(context: Context, path: String, source: Source, template: Template? = null): Intent {
            return Intent(context, AiPictureCropActivity::class.java).apply {
                putExtra("path", path)
                putExtra("source", source)
                putExtra("template", template)
            }
        }

        /**
         * Starts the screen without asking for a result. The AI_BABY branch returns its path
         * through setResult, which only reaches a caller that launched createIntent for a result.
         */
        fun start(context: Context, path: String, source: Source, template: Template? = null) {
            context.startActivity(
                createIntent(
                    context = context,
                    path = path,
                    source = source,
                    template = template
                )
            )
        }
    }

    override fun onDestroy() {
        // Drops the reference to the blocking view before the activity is torn down.
        blockingView = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the purchase or ad screens re-enables touches that a pending crop may
        // have blocked.
        blockingView?.isClickable = false
    }

    override fun initUI() {
        getBinding().toolBarSpace.fitStatusBar(true)
        // Added before the image load starts, so touches stay blocked until onLoadComplete.
        addBlockingView()
        // Each load gets a new output file in cacheDir, named by the current milliseconds, so one
        // crop does not overwrite another.
        val timeStamp = System.currentTimeMillis().toString() + ".png"
        val dirCacheFile = File(this.cacheDir, timeStamp)

        getBinding().cropView.cropImageView.setImageUri(Uri.fromFile(File(path)), Uri.fromFile(dirCacheFile))
        getBinding().cropView.cropImageView.setTransformImageListener(transformListener)
        getBinding().cropView.overlayView.setShowCropGrid(false)
        // Caps the cropped result at 1000 by 1000 pixels. Starts with a square ratio until
        // selectedSize emits a size.
        getBinding().cropView.cropImageView.setMaxResultImageSizeX(1000)
        getBinding().cropView.cropImageView.setMaxResultImageSizeY(1000)
        getBinding().cropView.cropImageView.setTargetAspectRatio(1f)

        // Size and gender controls are used only for OLD_AGE and AI_HAIR. Gender clicks are wired
        // only for OLD_AGE, and AI_HAIR hides cropSize2. For every other source the crop frame
        // overlay is transparent, both rows are hidden, and the ratio stays 1.
        if (source == Source.OLD_AGE || source == Source.AI_HAIR) {
            if (source == Source.OLD_AGE) {
                getBinding().btnMale.setOnClickListener {
                    viewModel.updateGender(Gender.MALE)
                }
                getBinding().btnFemale.setOnClickListener {
                    viewModel.updateGender(Gender.FEMALE)
                }
                getBinding().btnSurprise.setOnClickListener {
                    viewModel.updateGender(Gender.EMPTY)
                }
            } else {
                getBinding().cropSize2.visibility = View.GONE
            }
            getBinding().cropView.overlayView.alpha = 1.0f
            // Converts 3 dp to pixels, rounded to the nearest pixel. At density 2.0 this gives
            // 6.5, which becomes 6.
            getBinding().cropView.overlayView.setCropFrameStrokeWidth((3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            getBinding().overlyView.visibility = View.GONE
            sizeAdapter.setOnItemClickListener {
                viewModel.updateSize(it)
            }
            // Adds 15 dp of spacing between size items. At density 3.0 this gives 45.5, which
            // becomes 45 px.
            getBinding().sizeList.addItemDecoration(
                SpaceItemDecoration(
                    (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    0
                )
            )
            getBinding().sizeList.setAdapter(sizeAdapter)
        } else {
            getBinding().cropView.overlayView.alpha = 0.0f
            getBinding().cropSize.visibility = View.GONE
            getBinding().cropSize2.visibility = View.GONE
        }

        getBinding().back.setOnClickListener {
            finish()
        }

        getBinding().info.setOnClickListener {
            sizeInfoDialog.show()
        }

        getBinding().watchAd.setOnClickListener {
            // Picks the reward ad scene key by source. Any source not listed, AI_BABY included,
            // uses the baby key.
            val key = if (source == Source.OLD_AGE) {
                "ad_scenes_age_unlock_limit"
            } else if (source == Source.AI_HAIR) {
                "ad_scenes_hair_unlock_limit"
            } else if (source == Source.AI_PHOTO) {
                "ad_scenes_aiphoto_unlock_limit"
            } else {
                "ad_scenes_baby_unlock_limit"
            }
            // When the second callback fires, the crop runs by simulating a tap on create. The
            // first callback does nothing.
            AdUnlockHelper.showRewardAd(this, key,{}, {
                getBinding().btnCreate.performClick()
            })
        }

        // Passes a purchase entry label by source. AI_BABY and any unlisted source fall back to
        // "unknown_crop".
        getBinding().goPro.setOnClickListener {
            if (source == Source.OLD_AGE) {
                PurchaseActivity.start(this, "oldage_photo_crop")
            } else if (source == Source.AI_PHOTO) {
                PurchaseActivity.start(this, "ai_photo_crop")
            } else if (source == Source.AI_HAIR) {
                PurchaseActivity.start(this, "hair_salon_crop")
            } else {
                PurchaseActivity.start(this, "unknown_crop")
            }
        }

        getBinding().btnCreate.setOnClickListener {
            // Blocks touches and shows a loading dialog while the crop runs, so it cannot be
            // started twice.
            blockingView?.isClickable = true
            val dialog = LoadingDialog.newInstance()
            dialog.showSafely(supportFragmentManager, null)
            try {
                // Bitmap.compress ignores the quality value for PNG, because PNG is lossless.
                getBinding().cropView.cropImageView.cropAndSaveImage(
                    Bitmap.CompressFormat.PNG,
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
                            // Errors from resolving the path or starting the next screen are
                            // caught and dropped. The dialog has already been closed by then.
                            runCatching {
                                val result = UriUtils.getPath(this@AiPictureCropActivity, resultUri)
                                // If the URI cannot be resolved to a path, nothing navigates. The
                                // touch block lifts only when the reload below completes.
                                if (result != null) {
                                    if (source == Source.AI_BABY) {
                                        setResult(Activity.RESULT_OK, Intent().apply {
                                            putExtra("path", result)
                                        })
                                        finish()
                                    } else if (source == Source.AI_PHOTO) {
                                        FCSProcessActivity.launchWithPath(
                                            context = this@AiPictureCropActivity,
                                            path = result,
                                            template = template,
                                            source = source
                                        )
                                        finish()
                                    } else if (source == Source.AI_HAIR) {
                                        // AI_HAIR always sends Gender.EMPTY, whatever the buttons
                                        // show, together with the selected crop size.
                                        val size = viewModel.selectedSize.value
                                        OldAgeResultActivity.start(
                                            context = this@AiPictureCropActivity,
                                            path = result,
                                            gender = Gender.EMPTY.value,
                                            width = size?.width,
                                            height = size?.height,
                                            template = template,
                                            source
                                        )
                                        finish()
                                    } else {
                                        // Sends the gender chosen with the buttons. Both the
                                        // gender and the size may be null if the flows hold no
                                        // value.
                                        val gender = viewModel.gender.value?.value
                                        val size = viewModel.selectedSize.value
                                        OldAgeResultActivity.start(
                                            context = this@AiPictureCropActivity,
                                            path = result,
                                            gender = gender,
                                            width = size?.width,
                                            height = size?.height,
                                            template = template,
                                            source
                                        )
                                        finish()
                                    }
                                }

                                // Runs after every branch. It reloads the original image with a
                                // fresh output file, so the view is ready for another crop.
                                val timeStamp = System.currentTimeMillis().toString() + ".png"
                                val dirCacheFile = File(this@AiPictureCropActivity.cacheDir, timeStamp)
                                getBinding().cropView.cropImageView.setImageUri(Uri.fromFile(File(path)), Uri.fromFile(dirCacheFile))
                            }
                        }

                        // Lifts the touch block and closes the dialog so the user can try again.
                        override fun onCropFailure(t: Throwable) {
                            blockingView?.isClickable = false
                            dialog.dismissAllowingStateLoss()
                            t.printStackTrace()
                        }
                    }
                )
            } catch (e: Exception) {
                // Handles exceptions thrown while starting the crop, before any callback runs.
                blockingView?.isClickable = false
                dialog.dismissAllowingStateLoss()
                e.printStackTrace()
            }
        }

        // AI_BABY always shows create. For other sources, VIP users see create, and non-VIP users
        // see the watch-ad and go-pro buttons instead.
        VipInfoManager.vipState().observe(this) {
            if (source == Source.AI_BABY) {
                getBinding().create.visibility = View.VISIBLE
                getBinding().watchAd.visibility = View.GONE
                getBinding().goPro.visibility = View.GONE
            } else {
                getBinding().create.visibility = if (it) View.VISIBLE else View.GONE
                getBinding().watchAd.visibility = if (it) View.GONE else View.VISIBLE
                getBinding().goPro.visibility = if (it) View.GONE else View.VISIBLE
            }
        }
    }

    // Full-screen view that swallows touches while the image is loading or being cropped
    private fun addBlockingView() {
        // The view is created only once but added on every call. initUI is its only caller.
        if (blockingView == null) {
            blockingView = View(this)
            // -1 by -1 is MATCH_PARENT in both directions, so the view covers the whole root.
            blockingView?.layoutParams = RelativeLayout.LayoutParams(-1, -1)
            blockingView?.isClickable = true
        }
        getBinding().root.addView(blockingView)
    }

    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Fades the crop view in over 300 ms. Then the touch block is lifted now that the
            // image can be handled.
            getBinding().cropView.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
            blockingView?.isClickable = false
        }

        override fun onLoadFailure(e: Exception) {
            // If the image cannot be loaded, the screen is left as if the user had pressed back.
            onBackPressed()
        }

        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }
    }
}
