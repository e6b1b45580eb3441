/*
 * Lets the user crop a picture to a chosen aspect ratio, then hands the cropped file to
 * TemplateEditorActivity. start packs the path, an optional template and a Source into the intent,
 * and lazy fields read them back. initData fills the ratio list. initUI loads the image into the
 * uCrop view with a cache output file, and covers the root with a clickable view that swallows
 * taps until the image has loaded. Tapping next crops to WEBP behind a loading dialog, opens the
 * editor with a ratio taken from the crop, and finishes this screen.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.adapter.RatioAdapter
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.utils.applySpacing
import com.bramerel.sitcker.editor.utils.UriUtils
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.applyStatusBarInset
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView.TransformImageListener
import java.io.File
import databinding.ActivityPhotoCropBinding

class PhotoCropActivity : BaseViewBindingActivity<ActivityPhotoCropBinding>() {

    companion object {
        /**
         * The template travels as a Parcelable and the enum source as a Serializable extra,
         * matching how the lazy fields below read them back.
         */
        fun start(context: Context, path: String, template: PictureTemplate?, source: Source) {
            context.startActivity(
                Intent(context, PhotoCropActivity::class.java).apply {
                    putExtra("path", path)
                    putExtra("template", template)
                    putExtra("source", source)
                }
            )
        }
    }

    private val path by lazy {
        intent.getStringExtra("path") ?: ""
    }

    private val template by lazy {
        // The safe cast yields null when the extra is missing, and the crop callback then falls
        // back to a default PictureTemplate.
        intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate
    }
    private val source by lazy {
        // Hard cast, so opening this screen without a "source" extra throws when the field is
        // first read.
        intent.getSerializableExtra("source") as Source
    }
    private val ratioAdapter by lazy { RatioAdapter() }

    private var selectedRatio: RatioItem? = null
    private var blockingView: View? = null

    /**
     * The view is created once and reused. The -1 sizes are MATCH_PARENT, so it spans the root
     * and, being added last, sits on top and consumes taps while clickable.
     */
    private fun addBlockingView() {
        if (blockingView == null) {
            blockingView = View(this)
            val params = RelativeLayout.LayoutParams(-1, -1)
            blockingView?.layoutParams = params
            blockingView?.isClickable = true
        }
        binding.root.addView(blockingView)
    }

    override fun inflateBinding(): ActivityPhotoCropBinding = ActivityPhotoCropBinding.inflate(layoutInflater)

    override fun initData() {
        // Each item's width over height becomes the crop ratio when tapped. For example, 2:3 gives
        // 400/600 ≈ 0.667, and 9:16 gives 340/600 ≈ 0.567.
        val ratioItems = listOf(
            RatioItem(
                "1:1", 600, 600,
                R.drawable.photoedit_ic_size_1_1
            ),
            RatioItem(
                "2:3", 400, 600,
                R.drawable.photoedit_ic_size_2_3
            ),
            RatioItem(
                "3:2", 600, 400,
                R.drawable.photoedit_ic_size_3_2
            ),
            RatioItem(
                "3:4", 450, 600,
                R.drawable.photoedit_ic_size_3_4
            ),
            RatioItem(
                "4:3", 600, 450,
                R.drawable.photoedit_ic_size_4_3
            ),
            RatioItem(
                "9:16", 340, 600,
                R.drawable.photoedit_ic_size_9_16
            )
        )
        ratioAdapter.submitList(ratioItems)
        // The first item is 1:1, which matches the 1f aspect ratio set as the default in initUI.
        selectedRatio = ratioItems.first()
    }

    override fun onDestroy() {
        blockingView = null
        super.onDestroy()
    }

    override fun initUI() {
        // Taps stay blocked until cropListener.onLoadComplete clears isClickable.
        addBlockingView()
        binding.toolBarSpace.applyStatusBarInset(applyTopPadding = true)
        binding.back.setOnClickListener { onBackPressed() }

        binding.ratioRecyclerView.adapter = ratioAdapter
        // Converts 15 dp to pixels with rounding; at density 2.0 this is 15 × 2 + 0.5 = 30.5,
        // truncated to 30.
        binding.ratioRecyclerView.applySpacing(
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        // A timestamped name gives each crop its own output file in the app cache.
        val fileName = "${System.currentTimeMillis()}.png"
        val out = File(cacheDir, fileName)
        binding.uCrop.cropImageView.setImageUri(Uri.fromFile(File(path)), Uri.fromFile(out))
        binding.uCrop.cropImageView.setTransformImageListener(cropListener)
        // Limits the saved result to 1000 pixels on each side.
        binding.uCrop.cropImageView.maxResultImageSizeX = 1000
        binding.uCrop.cropImageView.maxResultImageSizeY = 1000

        binding.next.setOnClickListener {
            // Blocks taps again while cropping runs; only the failure path unblocks them.
            blockingView?.isClickable = true
            // From API 30 the plain WEBP constant is deprecated, so WEBP_LOSSY is used there; both
            // are saved at quality 100.
            val format = if (Build.VERSION.SDK_INT >= 30) {
                Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                @Suppress("DEPRECATION")
                Bitmap.CompressFormat.WEBP
            }
            val loadingDialog = LoadingDialog.newInstance()
            loadingDialog.show(supportFragmentManager, null)
            binding.uCrop.cropImageView.cropAndSaveImage(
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
                        loadingDialog.dismissAllowingStateLoss()
                        // Any exception from resolving the path or starting the editor is
                        // swallowed here.
                        runCatching {
                            val path = UriUtils.getFilePath(this@PhotoCropActivity, resultUri)
                            if (path != null) {
                                TemplateEditorActivity.start(
                                    this@PhotoCropActivity,
                                    path,
                                    (template ?: PictureTemplate()).copy(
                                        ratio = "${(binding.uCrop.cropImageView.targetAspectRatio * 100).toInt()}:100"
                                    ),
                                    this@PhotoCropActivity.source
                                )
                                finish()
                            }
                        }

                    }

                    override fun onCropFailure(t: Throwable) {
                        loadingDialog.dismissAllowingStateLoss()
                        // Unblocks the screen so the user can adjust the crop and try again.
                        blockingView?.isClickable = false
                        t.printStackTrace()
                    }
                }
            )
        }
        // Starts at 1:1, in step with selectedRatio in initData.
        binding.uCrop.cropImageView.targetAspectRatio = 1f
        ratioAdapter.setOnItemClickListener {
            // Converting width to Float avoids integer division, which would give 0 for every
            // ratio below 1.
            binding.uCrop.cropImageView.targetAspectRatio = it.width.toFloat() / it.height
        }
    }

    /**
     * As a property it is built at construction, so it already exists when initUI registers it.
     */
    private val cropListener = object : TransformImageListener {
        override fun onLoadComplete() {
            // Animates the crop view's alpha to fully opaque over 300 ms.
            binding.uCrop.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
            blockingView?.isClickable = false
        }

        override fun onLoadFailure(e: Exception) {
            // Leaves the screen when the source image cannot be loaded.
            onBackPressed()
        }

        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }
    }

}
