/*
 * Cuts the main subject out of an image given by path using ML Kit subject segmentation, showing
 * the picture under a looping scan-bar animation while it runs. initUI shows the picture and
 * starts the scan once layout is done, while initData starts the cutout, which trims the result
 * and saves it as a PNG in the cache directory. The Source extra picks how the screen ends: the
 * cutout-bar flow returns the saved file path as an activity result, and other sources open
 * TemplateEditorActivity with the new file and the original path. If segmentation fails or gives
 * no foreground, the original bitmap is saved instead, and if decoding fails a toast is shown and
 * the screen closes.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.utils.BitmapTrimmer as ImageSaver
import com.bramerel.sitcker.editor.utils.showErrorToast as toast
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.ActivityAutoCutoutBinding
import java.io.File

class AutoCutoutActivity : BaseViewBindingActivity<ActivityAutoCutoutBinding>() {

    private val path by lazy { intent.getStringExtra("path") }
    private val template by lazy {
        intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate
    }
    private val source by lazy {
        // createIntent always puts this extra, and the non-null cast depends on it being a Source.
        intent.getSerializableExtra("source") as Source
    }

    /**
     * This flag decides how the image is loaded, whether Skip is shown, and whether saveAndFinish
     * returns a result or opens the template editor.
     */
    private val fromCutout get() = source == Source.CUTOUT_BAR

    override fun createBinding() = ActivityAutoCutoutBinding.inflate(layoutInflater)

    override fun initUI() {
        // toolbar
        binding.toolBarSpace.fitStatusBar(true)
        binding.back.setOnClickListener { onBackClick(it) }

        // 限制图片高度为屏幕的 70%
        val maxImgH = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        binding.picture.maxHeight = maxImgH

        // Skip button -> go straight to editor
        binding.skip.setOnClickListener { onSkipClick(it) }

        // Load image: rounded corners for sticker cutout, cached bitmap for template editor
        val ivTarget: android.widget.ImageView = binding.picture
        if (fromCutout) {
            // Converts 20 dp to pixels, rounded to the nearest pixel: at density 2.75 it gives 55
            // + 0.5 = 55.5, which truncates to 55.
            val cornerPx = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            GlideApp.with(this)
                .load(path)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerPx)))
                .into(ivTarget)

            // Posted so the lazy scanAnimator, which reads view heights when first used, is built
            // after a layout pass.
            binding.root.post { startScanAnimation() }
        } else {
            // Template editor flow: load cached bitmap and show
            path?.let { p ->
                lifecycleScope.launch {
                    // If getCached returns null, the coroutine ends here, so no image is set and
                    // no scan animation starts.
                    val bitmap = withContext(Dispatchers.IO) {
                        BitmapUtils.getCached(
                            p,
                            ScreenUtils.getScreenWidth(),
                            ScreenUtils.getScreenWidth()
                        )
                    } ?: return@launch

                    withContext(Dispatchers.Main) {
                        binding.picture.setImageBitmap(bitmap)
                        // Posted again so the scan bar is measured against the height of the newly
                        // set bitmap.
                        binding.root.post { startScanAnimation() }
                    }
                }
            }
        }

        clicks()
    }

    private fun clicks() {
        // Skip is only needed in template editor flow
        binding.skip.isVisible = !fromCutout
    }

    override fun initData() {
        autoCutout()
    }

    private fun onBackClick(v: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSkipClick(v: View?) {
        // Skip cutout, go directly to template editor with original image
        TemplateEditorActivity.start(this, path!!, template, source, path)
        finish()
    }

    private val scanAnimator by lazy {
        // Position scan bar at the top of the image initially
        val scanParams = binding.ivScaning.layoutParams as ViewGroup.MarginLayoutParams
        // Puts the bar just above the vertically centred picture: with a content height of 1000, a
        // picture height of 600 and a bar height of 40, the margin is 200 - 40 = 160.
        scanParams.topMargin =
            (binding.flContent.height - binding.picture.height) / 2 - binding.ivScaning.height
        binding.ivScaning.layoutParams = scanParams

        val targetH = binding.picture.height.toFloat()
        // Sweeps the bar from the top edge of the picture down by its full height, restarting
        // every 1.5 s.
        ObjectAnimator.ofFloat(binding.ivScaning, "translationY", 0f, targetH).apply {
            duration = 1500
            interpolator = android.view.animation.LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    /**
     * Lets onDestroy cancel only an animator that was started, so it never creates the lazy
     * animator, and reads layout, during teardown.
     */
    private var scanStarted = false

    private fun startScanAnimation() {
        scanStarted = true
        scanAnimator.start()
    }

    override fun onDestroy() {
        if (scanStarted) scanAnimator.cancel()
        super.onDestroy()
    }

    private fun autoCutout() {
        lifecycleScope.launch {
            // 1. 读图
            val bitmap = withContext(Dispatchers.IO) {
                // The path is resolved against screen-width bounds, and decodeFile gives null if
                // the file cannot be read.
                val p = BitmapUtils.resolvePath(path!!, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth())
                BitmapFactory.decodeFile(p)
            }
            if (bitmap == null) {
                toast(this@AutoCutoutActivity, "something wrong")
                finish()
                return@launch
            }
            // 2. 图像帧
            val inputImage = withContext(Dispatchers.IO) {
                // Rotation 0, so the bitmap is treated as already upright.
                InputImage.fromBitmap(bitmap, 0)
            }

            // 3. 主体分割（核心）
            subjectSegmenter.process(inputImage)
                .addOnSuccessListener { result ->
                    lifecycleScope.launch {
                        // When no foreground bitmap comes back, the uncut original is saved instead.
                        val cutoutBitmap = result.foregroundBitmap ?: bitmap
                        // The listener is not a suspend function, so the suspending save is
                        // launched in the lifecycle scope.
                        saveAndFinish(cutoutBitmap)
                    }
                }
                .addOnFailureListener { e ->
                    e.printStackTrace()
                    lifecycleScope.launch {
                        // 失败降级：用原图
                        saveAndFinish(bitmap)
                    }
                }
                .addOnCompleteListener {
                    // Runs after both success and failure, so the segmenter is released whichever
                    // way processing ends.
                    subjectSegmenter.close()   // ML Kit 必须 close
                }
        }
    }

    /**
     * enableForegroundBitmap is what makes result.foregroundBitmap available to the success
     * listener.
     */
    private val subjectSegmenter by lazy {
        val options = SubjectSegmenterOptions.Builder()
            .enableForegroundBitmap()   // ⚠️ 直接返回前景图
            .build()

        SubjectSegmentation.getClient(options)
    }

    private suspend fun saveAndFinish(bitmap: Bitmap) {
        // A timestamped name keeps each saved sticker in its own file.
        val file = File(cacheDir, "sticker_${System.currentTimeMillis()}.png")
        withContext(Dispatchers.IO) {
            // The bitmap is trimmed, then written off the main thread before any navigation
            // happens.
            ImageSaver.saveAsPng(ImageSaver.trim(bitmap), 100, file)
        }

        // Keeps the screen up for another 500 ms after saving, before leaving.
        delay(500)

        // Flow handling
        if (fromCutout) {
            // Sticker cutout flow: return path via result
            val intent = Intent()
            intent.putExtra("path", file.absolutePath)
            // The caller reads the saved file from the "path" extra.
            setResult(Activity.RESULT_OK, intent)
        } else {
            // Template editor flow: navigate to template editor
            TemplateEditorActivity.start(this, file.absolutePath, template, source, path)
        }
        finish()
    }

    companion object {
        /**
         * Source defaults to TEMPLATE, so a plain start() goes through the template-editor flow.
         */
        fun start(context: Context, path: String, template: PictureTemplate?, source: Source = Source.TEMPLATE) {
            context.startActivity(createIntent(context, path, template, source))
        }

        /**
         * Writes the three extras that path, template and source read lazily, and template may be
         * null.
         */
        fun createIntent(context: Context, path: String, template: PictureTemplate?, source: Source): Intent {
            val intent = Intent(context, AutoCutoutActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("template", template)
            intent.putExtra("source", source)
            return intent
        }
    }
}
