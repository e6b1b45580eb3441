/*
 * Lets the user crop the image at the passed path with a uCrop view, choose a style (reality or
 * anime), a 2x or 3x scale and an output size, then crops to a PNG in the cache and opens
 * EnhancerWorkResultActivity with those choices. The choices live in EnhancerViewModel: click
 * handlers only push updates into it, and the collectors in initData copy its flows back onto the
 * toggles, badges and crop aspect ratio while the screen is started. A transparent full-screen
 * view blocks touches while the image loads or a crop runs. It is released when the image finishes
 * loading, in onResume, when the crop fails, or when the crop call throws. If the view model
 * reports the feature as not enabled, confirming opens the purchase screen instead of cropping.
 */
package com.bramerel.sitcker.editor.ui.enhancer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.NetworkUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.adapter.OptionAdapter as SizeAdapter
import com.bramerel.sitcker.editor.ui.enhancer.viewmodel.EnhancerViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.NetWorkDialogHelper
import com.bramerel.sitcker.editor.utils.UriUtils as UriPathUtils
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBarHeight
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportHelper
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import kotlinx.coroutines.launch
import decoration.SpaceItemDecoration
import databinding.ActivityEnhancerCropBinding

class EnhancerCropActivity :
    BaseViewBindingActivity<ActivityEnhancerCropBinding>() {
    companion object {
        /**
         * Puts the source image path under the "path" extra, which the lazy path property reads
         * back.
         */
        fun start(context: Context, path: String) {
            val intent = Intent(context, EnhancerCropActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily, so the intent is only consulted on first use; a missing extra falls back to "".
     */
    private val path: String by lazy {
        intent.getStringExtra("path") ?: ""
    }
    /**
     * Created by addBlockingView and cleared in onDestroy. Toggling isClickable is what turns
     * blocking on and off, because a clickable view consumes the touches that reach it.
     */
    private var preLoadingView: View? = null
    private val sizeAdapter by lazy {
        SizeAdapter()
    }
    private val viewModel: EnhancerViewModel by viewModels()
    private val networkDialog: NetWorkDialogHelper by lazy {
        NetWorkDialogHelper(this)
    }

    /**
     * When a load succeeds, the crop view fades to full opacity over 300 ms and touches are
     * unblocked. When a load fails, the screen is left through onBackPressed. Rotate and scale
     * events are ignored.
     */
    private val loadListener =
        object : TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
                binding.cropView.animate().alpha(1f)
                    .setDuration(300).interpolator = AccelerateInterpolator()
                if (preLoadingView != null) {
                    preLoadingView!!.isClickable = false
                }
            }

            override fun onLoadFailure(e: Exception) {
                onBackPressed()
            }

            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }
        }
    /**
     * Declared as a property so it is registered before the activity starts, as
     * registerForActivityResult requires. Every result is routed to onResultReceived.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onResultReceived(it)
    }

    /**
     * The blocker is added before the image is given to the crop view, so touches stay blocked
     * until onLoadComplete releases them.
     */
    override fun initUI() {
        viewModel.reset()
        addBlockingView()
        binding.toolBarSpace.fitStatusBarHeight(true)
        binding.back.setOnClickListener {
            onBackClicked(it)
        }
        // The reality button maps to the second option handler (real style true) and the anime
        // button to the first (real style false).
        binding.btnReality.setOnClickListener {
            onOptionTwoClicked(it)
        }
        binding.btnAnime.setOnClickListener {
            onOptionOneClicked(it)
        }
        binding.btn2x.setOnClickListener {
            onShapeOneClicked(it)
        }
        binding.btn3x.setOnClickListener {
            onShapeTwoClicked(it)
        }
        sizeAdapter.setOnItemClickListener {
            viewModel.updateSize(it)
        }

        // Converts 15 dp to pixels with the system density, and the +0.5f rounds. For example,
        // density 3.0 gives 45.5, which becomes 45 px.
        binding.sizeList.addItemDecoration(
            SpaceItemDecoration(
                (Resources.getSystem().displayMetrics.density * 15 + 0.5f).toInt(),
                0
            )
        )
        binding.sizeList.adapter = sizeAdapter

        // The free badge shows only when the user has not paid and enabledFlow is currently true;
        // the pro badge shows when paid. The enabledFlow collector in initData also sets both
        // badges, so the latest emission from either source decides.
        VipInfoManager.vipStatus().observe(this) {
            viewModel.paid = it
            binding.icFree.visibility =
                if (it.not() && viewModel.enabledFlow.value) View.VISIBLE else View.GONE
            binding.icPro.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The output file is named by the current millisecond inside cacheDir; the cropped PNG is
        // written there.
        val timeStamp = "${System.currentTimeMillis()}.png"
        val destinationFile = File(cacheDir, timeStamp)

        binding.cropView.cropImageView.setImageUri(
            Uri.fromFile(File(path)),
            Uri.fromFile(destinationFile)
        )
        binding.cropView.cropImageView.setTransformImageListener(loadListener)
        binding.cropView.overlayView.setShowCropGrid(false)
        // Caps the cropped result at 1000 px on each side.
        binding.cropView.cropImageView.setMaxResultImageSizeX(1000)
        binding.cropView.cropImageView.setMaxResultImageSizeY(1000)

        binding.btnCreate.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportHelper.reportEntrance(Entrance.PicHd)
    }

    // Full-screen view that swallows touches while the image is loading or being cropped
    private fun addBlockingView() {
        if (preLoadingView == null) {
            preLoadingView = View(this)
            preLoadingView!!.layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            preLoadingView!!.isClickable = true
        }
        binding.root.addView(
            preLoadingView
        )
    }

    override fun onDestroy() {
        preLoadingView = null
        super.onDestroy()
    }

    /**
     * Dispatches the back action first, then clears the view model's selections.
     */
    private fun onBackClicked(v: View) {
        this.onBackPressedDispatcher.onBackPressed()
        viewModel.reset()
    }

    private fun onOptionOneClicked(v: View) {
        binding.btnAnime.isChecked = true
        viewModel.updateRealStyle(false)
    }

    private fun onOptionTwoClicked(v: View) {
        binding.btnReality.isChecked = true
        viewModel.updateRealStyle(true)
    }

    private fun onShapeOneClicked(v: View) {
        binding.btn2x.isChecked = true
        viewModel.updateDoubleScale(true)
    }

    private fun onShapeTwoClicked(v: View) {
        binding.btn3x.isChecked = true
        viewModel.updateDoubleScale(false)
    }

    /**
     * When isEnabled is false, the purchase screen opens with the "enhancer_crop" source and
     * nothing is cropped. Otherwise a loading dialog is shown, touches are blocked, and a lossless
     * PNG is written; the quality value of 100 has no effect on PNG. The result goes to
     * CropCallback.
     */
    private fun onConfirmClicked(view: View) {
        if (viewModel.isEnabled.not()) {
            PurchaseActivity.start(this, "enhancer_crop")
            return
        }
        val loadingDialog = LoadingDialog.newInstance()
        loadingDialog.show(supportFragmentManager, null)
        // Blocks touches while cropping runs. They are unblocked on load completion, in onResume,
        // in onCropFailure, or in the catch below.
        preLoadingView?.isClickable = true
        try {
            binding.cropView.cropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.PNG,
                100,
                CropCallback(loadingDialog, this)
            )
        } catch (e: Exception) {
            preLoadingView?.isClickable = false
            loadingDialog.dismissAllowingStateLoss()
            e.printStackTrace()
        }

    }

    /**
     * Any result other than cancelled resets and finishes this screen. A cancelled result is
     * handled by its "work_state" extra. If there is no data intent, the value is null and nothing
     * happens. If the extra is absent, the default is 0, so a missing extra counts as state 0 and
     * the screen resets and finishes. Any other state stays on this screen and shows the network
     * dialog only when offline.
     */
    private fun onResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            when (result.data?.getIntExtra("work_state", 0)) {
                0 -> {
                    viewModel.reset()
                    finish()
                }

                null -> {
                }

                else -> {
                    if (NetworkUtils.isConnected().not()) {
                        networkDialog.showDialog()
                    }
                }
            }
        } else {
            viewModel.reset()
            finish()
        }
    }

    /**
     * As a nested class, it can reach the activity's private path, binding, viewModel,
     * resultLauncher and preLoadingView.
     */
    private class CropCallback(
        private val dialog: LoadingDialog,
        private val activity: EnhancerCropActivity
    ) : BitmapCropCallback {
        override fun onBitmapCropped(
            resultUri: Uri,
            offsetX: Int,
            offsetY: Int,
            imageWidth: Int,
            imageHeight: Int
        ) {
            // Everything after the dismiss runs inside runCatching, so a failure in path lookup,
            // the launch or the reload is swallowed silently.
            dialog.dismissAllowingStateLoss()
            kotlin.runCatching {
                val path = UriPathUtils.getPath(activity, resultUri)
                if (path != null) {
                    // The size is passed as its position in the sizes list; indexOf returns -1 if
                    // the current size is not in the list.
                    activity.resultLauncher.launch(EnhancerWorkResultActivity.createIntent(activity, path, activity.viewModel.realStyle.value, activity.viewModel.doubleScale.value, activity.viewModel.sizes.value.indexOf(activity.viewModel.size.value)))
                }
                // Reloads the source with a fresh destination file, so the next crop writes a new
                // file. The reload's onLoadComplete also releases the blocker, and if the result
                // screen was opened, onResume releases it on return.
                val timeStamp = "${System.currentTimeMillis()}.png"
                val destinationFile = File(activity.cacheDir, timeStamp)
                activity.binding.cropView.cropImageView.setImageUri(
                    Uri.fromFile(File(activity.path)),
                    Uri.fromFile(destinationFile)
                )
            }
        }

        /**
         * Mirrors the catch in onConfirmClicked: touches are released and the dialog is closed.
         */
        override fun onCropFailure(t: Throwable) {
            activity.preLoadingView?.isClickable = false
            dialog.dismissAllowingStateLoss()
            t.printStackTrace()
        }
    }

    /**
     * Each collector runs only while the activity is at least STARTED and is restarted from the
     * flow's current value when the screen comes back.
     */
    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.enabledFlow.collect {
                    // Pro shows when the feature is not enabled and free shows when it is, which
                    // is the reverse of the paid-based rule in the vipStatus observer.
                    binding.icPro.visibility = if (it.not()) View.VISIBLE else View.GONE
                    binding.icFree.visibility = if (it.not()) View.GONE else View.VISIBLE
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keeps the two style buttons mutually exclusive and highlights the selected one's
                // text color.
                viewModel.realStyle.collect {
                    binding.btnReality.isChecked = it
                    binding.btnReality.setTextColor(if (it) getColor(R.color.primary_text_color) else getColor(R.color.txt_content_grey))

                    binding.btnAnime.isChecked = it.not()
                    binding.btnAnime.setTextColor(if (it.not()) getColor(R.color.primary_text_color) else getColor(R.color.txt_content_grey))
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // True selects 2x and false selects 3x, with the same exclusive highlighting as
                // the style buttons.
                viewModel.doubleScale.collect {
                    binding.btn2x.isChecked = it
                    binding.btn2x.setTextColor(if (it) getColor(R.color.primary_text_color) else getColor(R.color.txt_content_grey))

                    binding.btn3x.isChecked = it.not()
                    binding.btn3x.setTextColor(if (it.not()) getColor(R.color.primary_text_color) else getColor(R.color.txt_content_grey))

                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Assumes a non-empty list, since first() throws NoSuchElementException on an
                // empty one. Each new list resets the selection to its first entry.
                viewModel.sizes.collect {
                    sizeAdapter.submitList(it)
                    viewModel.updateSize(it.first())
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The crop frame follows the selected size as width divided by height. For
                // example, 1080 by 1920 gives 0.5625. A null size leaves the current ratio
                // unchanged.
                viewModel.size.collect {
                    if (it == null) {
                        return@collect
                    }
                    val aspectRatio = it.width.toFloat() / it.height.toFloat()
                    binding.cropView.cropImageView.setTargetAspectRatio(aspectRatio)
                }
            }
        }
    }

    /**
     * Releases touches when returning from the result or purchase screen, since the crop callback
     * never releases them on success.
     */
    override fun onResume() {
        super.onResume()
        preLoadingView?.isClickable = false
    }

    override fun inflateBinding(): ActivityEnhancerCropBinding =
        ActivityEnhancerCropBinding.inflate(layoutInflater)
}
