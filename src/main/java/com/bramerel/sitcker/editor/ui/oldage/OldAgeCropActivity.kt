/*
 * Lets the user crop a picture, given by file path, to a square and passes the cropped PNG to
 * OldAgeResultActivity. The source is loaded into a uCrop image view with its overlay hidden, and
 * each crop is written to a timestamped file in cacheDir. A clickable full-screen view blocks
 * touches while an image loads or a crop runs. It is released by the load callback, a crop failure
 * or onResume. Members see the create button, while others can unlock a crop with a reward ad,
 * which clicks btnCreate, or open the purchase page.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout

import com.bramerel.handler.handler.AdManager
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sitcker.editor.utils.UriUtils
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sitcker.editor.widget.SizeInfoDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adjustStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView

import java.io.File

import databinding.ActivityAiPictureCropBinding

class OldAgeCropActivity : BaseViewBindingActivity<ActivityAiPictureCropBinding>() {

    /**
     * Empty when the start intent carries no "path" extra.
     */
    private val path: String by lazy {
        intent.getStringExtra("path") ?: ""
    }

    /**
     * Shared touch barrier: clickable while the image loads or a crop runs, and released by
     * onLoadComplete, a crop failure or onResume.
     */
    private var blockingView: View? = null

    override fun inflateBinding() = ActivityAiPictureCropBinding.inflate(layoutInflater)

    private fun rodingitize() = binding

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.reportEntrance(Entrance.AgeChange)
        // Starts loading an ad only when none is ready yet.
        if (!AdManager.isAnyAdReady(this)) {
            AdManager.loadAd(this, "")
        }
    }


    // Full-screen overlay that swallows touches while the image is loading or being cropped
    private fun addBlockingView() {
        if (blockingView == null) {
            blockingView = View(this)
            val rlp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            blockingView?.setLayoutParams(rlp)
            blockingView?.setClickable(true)
        }
        // Adds the overlay on top of the binding root, so this should run once per activity. The
        // overlay starts clickable, so touches stay blocked until the first load completes.
        rodingitize().root.addView(blockingView)
    }

    override fun initUI() {
        adjustStatusBar(rodingitize().toolBarSpace, true)
        addBlockingView()
        // A timestamped name in cacheDir gives each crop its own output file.
        val mDestinationUri = Uri.fromFile(File(cacheDir, "${System.currentTimeMillis()}.png"))
        rodingitize().cropView.cropImageView.setImageUri(Uri.fromFile(File(path)), mDestinationUri)
        rodingitize().cropView.cropImageView.setTransformImageListener(transformListener)
        rodingitize().cropView.overlayView.isShowCropGrid = false
        // Locks the crop frame to 1:1, so the result is square.
        rodingitize().cropView.cropImageView.setTargetAspectRatio(1f)
        // With the grid also off, the overlay draws nothing over the image.
        rodingitize().cropView.overlayView.alpha = 0f
        rodingitize().back.setOnClickListener {
            finish()
        }
        rodingitize().info.setOnClickListener {
            sizeInfoDialog.show()
        }
        rodingitize().watchAd.setOnClickListener {
            // When the callback completes, this takes the same crop path as the create button by
            // clicking it.
            RewardAdHelper.showRewardAd(this@OldAgeCropActivity, "ad_scenes_age_unlock_limit", {}) {
                rodingitize().btnCreate.performClick()
            }
        }

        rodingitize().goPro.setOnClickListener {
            PurchaseActivity.start(this@OldAgeCropActivity, "oldage_photo_crop")
        }

        rodingitize().btnCreate.setOnClickListener {
            // Touches stay blocked until the image reloads, onResume runs, or the crop fails or
            // throws.
            blockingView?.setClickable(true)
            val dialog = LoadingDialog.newInstance()
            dialog.showSafely(supportFragmentManager, null)
            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                rodingitize().cropView.cropImageView?.cropAndSaveImage(
                    Bitmap.CompressFormat.PNG,
                    100, object : BitmapCropCallback {

                        override fun onBitmapCropped(
                            resultUri: Uri,
                            offsetX: Int,
                            offsetY: Int,
                            imageWidth: Int,
                            imageHeight: Int
                        ) {
                            // The barrier stays clickable here until the reload below completes or
                            // onResume runs on return from the result screen.
                            dialog?.dismissAllowingStateLoss()
                            // runCatching swallows errors from the path lookup and from launching
                            // the result screen.
                            runCatching {
                                UriUtils.getPath(this@OldAgeCropActivity, resultUri)
                                    ?.let { path ->
                                        OldAgeResultActivity.start(this@OldAgeCropActivity, path, null, null, null, null, com.bramerel.sitcker.editor.ui.editor.Source.OLD_AGE)
                                    }
                                // Reloads the source with a new destination file, so the next crop
                                // does not overwrite the file handed to the result screen.
                                val mDestinationUri =
                                    Uri.fromFile(File(cacheDir, "${System.currentTimeMillis()}.png"))
                                rodingitize().cropView.cropImageView.setImageUri(
                                    Uri.fromFile(File(path)),
                                    mDestinationUri
                                )
                            }
                        }

                        override fun onCropFailure(t: Throwable) {
                            blockingView?.setClickable(false)
                            dialog?.dismissAllowingStateLoss()
                            t.printStackTrace()
                        }
                    })
            } catch (e: Exception) {
                blockingView?.setClickable(false)
                dialog?.dismissAllowingStateLoss()
                e.printStackTrace()
            }
        }
        // Members see the create button. Others see the unlock and purchase buttons instead.
        VipInfoManager.vipLiveData.observe(this) {
            rodingitize().create.setVisibility(if (it) android.view.View.VISIBLE else android.view.View.GONE)
            rodingitize().watchAd.setVisibility(if (it) android.view.View.GONE else android.view.View.VISIBLE)
            rodingitize().goPro.setVisibility(if (it) android.view.View.GONE else android.view.View.VISIBLE)
        }

    }

    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }

        override fun onLoadComplete() {
            // Fades the crop view in over 300 ms and frees touches now that the image is ready.
            rodingitize().cropView.animate().alpha(1f).setDuration(300)
                .setInterpolator(AccelerateInterpolator())
            blockingView?.setClickable(false)
        }

        override fun onLoadFailure(e: Exception) {
            // A source that cannot be loaded closes the screen.
            onBackPressed()
        }

    }

    /**
     * Created on the first tap of the info button.
     */
    private val sizeInfoDialog by lazy {
        SizeInfoDialog(this)
    }

    override fun onDestroy() {
        // Drops the overlay reference, so later callbacks find null and skip their overlay
        // updates.
        blockingView = null
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Coming back from the result screen, an ad or the purchase page unblocks touches.
        blockingView?.setClickable(false)
    }

    companion object {
        /**
         * Puts the image path under the "path" key that the path property reads.
         */
        fun start(context: Context, path: String) {
            val intent = Intent(context, OldAgeCropActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }
}
