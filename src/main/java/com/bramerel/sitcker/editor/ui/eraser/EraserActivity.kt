/*
 * Lets the user paint strokes over a decoded image and fills the painted area from the surrounding
 * pixels using OpenCV inpainting. The sticker view keeps the decoded original. After each finished
 * stroke, undo or redo, a mask is rebuilt from the draw view's paths at the original's pixel size.
 * `inpaint` then runs on that mask and the result is shown in the draw view. Done writes the draw
 * view's bitmap to a PNG in the cache directory. It then either returns the file path as the
 * activity result or opens the template editor with that file. The intent extras written by
 * `createIntent` are read lazily by the fields below.
 */
package com.bramerel.sitcker.editor.ui.eraser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import com.bramerel.cache.storage.StorageManager as SpStorage
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity
import com.bramerel.sitcker.editor.ui.eraser.dialog.EraserDemoDialog
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.views.freedrawview.PathDrawnListener
import com.bramerel.sitcker.editor.views.freedrawview.PathRedoUndoCountChangeListener
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adaptStatusBar
import com.bramerel.sticker.editor.base.utils.BitmapUtils
import databinding.ActivityEraserBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.opencv.photo.Photo

class EraserActivity : BaseViewBindingActivity<ActivityEraserBinding>() {
    /**
     * Each extra is read on first access, and its key must match the one written in
     * `createIntent`.
     */
    private val path by lazy { intent.getStringExtra("path") }
    /**
     * The safe cast yields null when the extra is missing or of another type, and Done then falls
     * back to a new `PictureTemplate`.
     */
    private val template by lazy { intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate }
    private val source by lazy { intent.getSerializableExtra("source") as Source }
    private val isFromEditor by lazy { intent.getBooleanExtra("fromEditor", false) }

    companion object {
        /**
         * This leaves `fromEditor` at its default of false, so Done opens the template editor
         * instead of returning a result.
         */
        fun start(context: Context, path: String, template: PictureTemplate?, source: Source) {
            context.startActivity(createIntent(context, path, template, source))
        }

        fun createIntent(
            context: Context,
            path: String,
            template: PictureTemplate?,
            source: Source,
            fromEditor: Boolean = false,
        ): Intent {
            val intent = Intent(context, EraserActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("template", template)
            intent.putExtra("source", source)
            intent.putExtra("fromEditor", fromEditor)
            return intent
        }
    }

    override fun inflateBinding(): ActivityEraserBinding {
        return ActivityEraserBinding.inflate(layoutInflater);
    }

    /**
     * The flag defaults to true and is cleared before the dialog is shown, so the demo appears
     * only on the first visit.
     */
    override fun showDemoIfNeeded() {
        if (SpStorage.getBoolean("sp_key_show_eraser_demo", true)) {
            SpStorage.put("sp_key_show_eraser_demo", false, null)
            EraserDemoDialog.newInstance().safeShow(supportFragmentManager, null)
        }
    }

    /**
     * Done also leaves through this method, so saving shows the interstitial too when ads are
     * enabled.
     */
    override fun onBackPressed() {
        if (AdShowManager.isAdsEnabled) {
            com.bramerel.handler.handler.InterstitialAdLoader.showInterstitial(this, "ad_scenes_quit_eraser_page", null)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep only the first EraserActivity in the activity list, finish the others
        val activities = ActivityUtils.getActivityList()
        var found = false
        for (activity in activities) {
            // Only the exact class matches; subclasses are not counted.
            if (activity.javaClass == EraserActivity::class.java) {
                if (found) {
                    activity.finish()
                } else {
                    found = true
                }
            }
        }
    }

    // Fills the masked area of the image by inpainting
    internal fun inpaint(erased: Bitmap, mask: Bitmap): Bitmap {
        // The mask must match the size of `erased`; every caller builds it with `erased.width` and
        // `erased.height`.
        val mat = Mat()
        val maskMat = Mat()
        Utils.bitmapToMat(erased, mat)
        Utils.bitmapToMat(mask, maskMat)
        val im = Mat()
        // `bitmapToMat` gives a four-channel RGBA matrix, which is reduced to three-channel BGR
        // for inpainting.
        Imgproc.cvtColor(mat, im, Imgproc.COLOR_RGBA2BGR)
        val im_mask = Mat()
        // Pixels that are nonzero in the grayscale mask are the ones filled in, and zero pixels
        // are kept.
        Imgproc.cvtColor(maskMat, im_mask, Imgproc.COLOR_RGB2GRAY)
        val im_inpaint = Mat()
        // The fill uses a 3-pixel neighbourhood radius and the Navier–Stokes method.
        Photo.inpaint(im, im_mask, im_inpaint, 3.0, Photo.INPAINT_NS)
        val im2 = Mat()
        Imgproc.cvtColor(im_inpaint, im2, Imgproc.COLOR_BGR2RGB)
        // RGB_565 has no alpha channel, so this result is fully opaque.
        val fixedRes = Bitmap.createBitmap(
            im2.cols(),
            im2.rows(), Bitmap.Config.RGB_565
        )
        Utils.matToBitmap(im2, fixedRes)
        // For an ARGB_8888 input, the original transparency is restored by masking with `erased`'s
        // alpha; any other config returns the opaque result as it is.
        return if (erased.config == Bitmap.Config.ARGB_8888) {
            applyMask(fixedRes, erased)
        } else {
            fixedRes
        }
    }

    // Keeps the source pixels only where the mask is opaque
    private fun applyMask(source: Bitmap, mask: Bitmap): Bitmap {
        // The result takes the mask's size, and `source` is drawn unscaled at the origin.
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With DST_IN, each pixel of the drawn source is kept in proportion to the mask's alpha at
        // that point. For example, a pixel under mask alpha 0 becomes fully transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(source, 0f, 0f, null)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        return result
    }

    /**
     * Timer that hides the brush-size preview; it is cancelled when a new drag starts, so the
     * preview stays visible.
     */
    private var pendingJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initUI() {
        binding.toolBarSpace.adaptStatusBar(true)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // This loads OpenCV in-process and returns false if loading fails. In that case, all three
        // recompute paths skip inpainting.
        val isInitOpenCV = OpenCVLoader.initDebug()
        // Posting waits for layout, so the `top` and `bottom` values of the seekbar and toolbar
        // space are known.
        binding.sticker.post {
            val topHeight = binding.seekbar.top
            val topBlankHeight = binding.toolBarSpace.bottom
            // 57 dp is converted to rounded pixels. For example, density 3 gives 171.5, which
            // truncates to 171.
            val bottomBlankHeight = (57 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // The maximum height is the gap between the toolbar bottom and the seekbar top, minus
            // that 57 dp margin.
            val rv = topHeight - topBlankHeight - bottomBlankHeight
            val lp =
                binding.sticker.layoutParams as ConstraintLayout.LayoutParams
            lp.matchConstraintMaxHeight = rv
            lp.matchConstraintMaxWidth =
                ScreenUtils.getScreenWidth() - (60 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            binding.sticker.layoutParams = lp
        }
        // The brush width is seekbar progress plus 20 pixels, the same formula the seekbar
        // listener uses; progress 0 gives 20.
        binding.drawView.setPaintWidthPx((binding.seekbar.progress.toFloat() + 20f))
        // The same decoded bitmap goes to both views, and the sticker keeps it as the unmodified
        // source for every inpaint.
        val bitmap = BitmapFactory.decodeFile(path)
        binding.sticker.setImageBitmap(bitmap)
        binding.drawView.setImageBitmap(bitmap)
        binding.drawView.setOnPathDrawnListener(object : PathDrawnListener {
            override fun onPathStart() {

            }

            override fun onNewPathDrawn() {
                if (!isInitOpenCV){ return}
                binding.drawView.post {
                    // `lifecycleScope` runs on the main dispatcher, so `inpaint` runs on the UI
                    // thread and is cancelled with the activity.
                    lifecycleScope.launch {
                        binding.drawView.setImageBitmap(null)
                        // The picture at its own size, so the result and the saved file keep it.
                        val erased = (binding.sticker.drawable as BitmapDrawable).bitmap
                        // The mask is built at the bitmap's pixel size, not the view's size, so it
                        // lines up with `erased` in `inpaint`.
                        val mask = binding.drawView.getMask(erased.width, erased.height)
                        val result = inpaint(erased, mask)
                        binding.drawView.setImageBitmap(result)
                    }
                }

            }

        })
        binding.done.setOnClickListener {
            lifecycleScope.launch {
                // Nothing is saved while the draw view holds no image.
                val imageBitmap = binding.drawView.imageBitmap ?: return@launch
                // The file is named from the current milliseconds and written on the IO dispatcher
                // at quality 100.
                val file = File(cacheDir, "${System.currentTimeMillis()}.png")
                withContext(Dispatchers.IO) {
                    BitmapUtils.saveBitmap(
                        imageBitmap,
                        100,
                        file
                    )
                }
                // When opened from the editor, the saved path goes back as the result under
                // "result", and `onBackPressed` finishes the activity.
                if (isFromEditor) {
                    val data = Intent()
                    data.putExtra("result", file.absolutePath)
                    setResult(Activity.RESULT_OK, data)
                    onBackPressed()
                } else {
                    val template = template ?: PictureTemplate()
                    // The ratio is taken from the saved file's dimensions. For example, an 800×600
                    // image gives "800:600".
                    val size = BitmapUtils.getImageSize(file.absolutePath)
                    val newTemplate = template.copy(
                        ratio = "${size.width}:${size.height}"
                    )
                    TemplateEditorActivity.start(
                        this@EraserActivity,
                        file.absolutePath,
                        newTemplate,
                        source
                    )
                    onBackPressed()
                }
            }
        }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.drawView.setPaintWidthPx((progress + 20).toFloat())
                binding.brushSize.text = "Brush ${(progress + 20)}"
                binding.strokeWidthValue.text = "${(progress + 20)}"
                val layoutParams =
                    binding.seekbarThumb.layoutParams as ConstraintLayout.LayoutParams
                // The bias places the thumb marker along its track. For example, progress 50 gives
                // 0.5, which centres it.
                layoutParams.horizontalBias = progress / 100f
                binding.seekbarThumb.layoutParams = layoutParams
                val l: ViewGroup.LayoutParams = binding.brushSizeIcon.getLayoutParams()
                // The preview icon's side in pixels equals the brush width in pixels.
                l.width = 20 + progress
                l.height = 20 + progress
                binding.brushSizeIcon.layoutParams = l
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                pendingJob?.cancel()
                binding.brushSizeContainer.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The preview hides one second after release unless another drag cancels this job
                // first.
                pendingJob = lifecycleScope.launch {
                    delay(1000)
                    binding.brushSizeContainer.visibility = View.GONE
                }
            }

        })
        binding.undo.setOnClickListener {
            // After the last path is removed, the recompute is posted to the view's queue. It then
            // rebuilds the mask from the remaining paths and inpaints the original again.
            binding.drawView.undoLast()
            binding.drawView.postDelayed({
                if (!isInitOpenCV) return@postDelayed
                binding.drawView.setImageBitmap(null)
                val erased = (binding.sticker.drawable as BitmapDrawable).bitmap
                val mask = binding.drawView.getMask(erased.width, erased.height)
                val result = inpaint(erased, mask)
                binding.drawView.setImageBitmap(result)
            }, 0)

        }
        binding.redo.setOnClickListener {
            // This follows the same recompute as undo, now with the restored path included in the
            // mask.
            binding.drawView.redoLast()
            binding.drawView.postDelayed({
                if (!isInitOpenCV) return@postDelayed
                binding.drawView.setImageBitmap(null)
                val erased = (binding.sticker.drawable as BitmapDrawable).bitmap
                val mask = binding.drawView.getMask(erased.width, erased.height)
                val result = inpaint(erased, mask)
                binding.drawView.setImageBitmap(result)
            }, 0)

        }
        binding.drawView.setPathRedoUndoCountChangeListener(object : PathRedoUndoCountChangeListener {
            override fun onUndoCountChanged(undoCount: Int) {
                // The button is dimmed to half opacity while there is nothing to undo; the redo
                // button below follows the same rule.
                binding.undo.alpha = if (undoCount > 0) 1f else .5f
            }

            override fun onRedoCountChanged(redoCount: Int) {
                binding.redo.alpha = if (redoCount > 0) 1f else .5f
            }
        })
        // Shows the original image while pressed
        binding.btnOrigin.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Hiding the draw view leaves only the sticker visible, which shows the
                    // decoded original.
                    binding.sticker.setImageBitmap(bitmap)
                    binding.drawView.visibility = View.GONE
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The sticker keeps the decoded image, so later inpaints start from it rather
                    // than from the last result.
                    binding.sticker.setImageBitmap(bitmap)
                    binding.drawView.visibility = View.VISIBLE
                }
            }
            // Returning true consumes the gesture, so the up and cancel events reach this
            // listener.
            true
        }
        binding.replace.setOnClickListener {
            // This opens the gallery with `Source.ERASER` and leaves this activity in place. If
            // another `EraserActivity` is started from there, the `onCreate` check keeps just one.
            GalleryActivity.start(this, null, Source.ERASER)
        }
        binding.demo.setOnClickListener {
            // This reopens the same demo dialog on request, without touching the stored show-once
            // flag.
            EraserDemoDialog.newInstance().safeShow(supportFragmentManager,null)
        }
    }

}
