/*
 * Lets the user refine a sticker cut-out by painting or erasing a mask over an image, then saves
 * the trimmed mask as a PNG in the cache directory and returns its absolute path as the activity
 * result. The image path comes from the launch intent and is loaded into both the preview view and
 * the drawing view. initUI wires the toolbar and the brush-size seek bar, and collects two
 * view-model flows that keep the brush/eraser selection and the auto-cutout button in step. A
 * VIP-only auto-cutout screen can replace the image in both views, after which auto-cutout is
 * switched off. Leaving goes through a confirmation dialog.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.dialog.ExitEditorDialog
import com.bramerel.sitcker.editor.ui.editor.viewmodel.CutoutViewModel
import com.bramerel.sitcker.editor.ui.editor.viewmodel.PaintType
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.BitmapTrimmer as BitmapUtils
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sitcker.editor.views.freedrawview.PathRedoUndoCountChangeListener
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.applyTopInset
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.report.EventReporter as Reporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.ActivityCutoutBinding
import java.io.File

class CutoutActivity : BaseViewBindingActivity<ActivityCutoutBinding>() {

    companion object {

        /**
         * Extra key used both for the launch path and for the path returned by the auto-cutout
         * screen.
         */
        private const val CUTOUT_PATH = "path"

        /**
         * Extra key under which the saved PNG's absolute path is returned to the caller.
         */
        private const val CUTOUT_RESULT = "sticker"

        fun newIntent(context: Context, path: String): Intent {
            return Intent(context, CutoutActivity::class.java).apply {
                putExtra(CUTOUT_PATH, path)
            }
        }
    }

    private val viewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[CutoutViewModel::class.java] }

    /**
     * Falls back to an empty string when the extra is missing, in which case initUI loads no
     * image.
     */
    private val path by lazy { intent.getStringExtra(CUTOUT_PATH) ?: "" }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private val autoCutoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCutoutResult(it)
        }

    /**
     * Pending job that hides the brush-size preview, kept so that a new drag can cancel it.
     */
    private var sizeHideJob: Job? = null

    private var cachedBitmap: Bitmap? = null

    /**
     * Only on RESULT_OK: decodes the returned path, or this activity's own path if the result
     * carries none, into both views, and disables further auto-cutout. A cancelled result leaves
     * the views unchanged.
     */
    private fun onCutoutResult(it: ActivityResult) {
        if (it.resultCode == RESULT_OK) {
            val path = it.data?.getStringExtra(CUTOUT_PATH) ?: path
            val bitmap = BitmapFactory.decodeFile(path)
            binding.sticker.setImageBitmap(bitmap)
            binding.drawView.setImageBitmap(bitmap)
            viewModel.updateAutoCutoutable(false)
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    // The original sticker is shown while touching, the drawing view once released
    private fun onTouchOverlay(event: MotionEvent): Boolean {
        val released =
            event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
        binding.sticker.isVisible = !released
        binding.drawView.isVisible = released
        // Consuming the event is needed so that the later UP or CANCEL also reaches this listener
        // and restores the drawing view.
        return true
    }

    private fun onEraserClicked(it: View) {
        viewModel.updatePaintType(PaintType.ERASER)
    }

    private fun onBrushClicked(it: View) {
        viewModel.updatePaintType(PaintType.BRUSH)
    }

    private fun onConfirmClicked(it: View) {
        val dialog = LoadingDialog.newInstance()
        dialog.show(supportFragmentManager, null)
        // Order: trim the mask, decode the source, scale, save, recycle, set the result, wait,
        // then dismiss and finish.
        lifecycleScope.launch {
            val mask = binding.drawView.maskBitmap
            val cropped = BitmapUtils.trim(mask)
            // If the source cannot be decoded, only the dialog is dismissed; no result is set and
            // the activity stays open.
            val bitmap = BitmapFactory.decodeFile(path) ?: run {
                runCatching { dialog.dismiss() }
                return@launch
            }
            // Shrink the cut-out so that it fits inside the source image
            val resized = if (cropped.width <= bitmap.width && cropped.height <= bitmap.height) {
                cropped
            } else {
                // Example: a source of 800x600 and a trimmed mask of 1000x500 give scaleX 0.8 and
                // scaleY 1.2, so min 0.8 yields 800x400, keeping the aspect ratio.
                val scaleX = bitmap.width.toFloat() / cropped.width
                val scaleY = bitmap.height.toFloat() / cropped.height
                val scale = minOf(scaleX, scaleY)
                Bitmap.createScaledBitmap(
                    cropped,
                    (cropped.width * scale).toInt(),
                    (cropped.height * scale).toInt(),
                    true
                )
            }
            // The timestamp in the name gives each save its own file in the cache directory.
            val file = File(cacheDir, "sticker_" + System.currentTimeMillis() + ".png")
            BitmapUtils.saveAsPng(resized, 100, file)
            bitmap.recycle()
            cropped.recycle()
            val resultIntent = Intent()
            resultIntent.putExtra(CUTOUT_RESULT, file.absolutePath)
            // The result is set before the delay, so it is already in place however the activity
            // ends afterwards.
            setResult(RESULT_OK, resultIntent)
            // Keeps the loading dialog on screen for two seconds after saving. runCatching stops a
            // failing dismiss or finish from crashing the coroutine.
            delay(2000)
            runCatching {
                dialog.dismiss()
                finish()
            }
        }
    }

    private fun onRedoClicked(it: View) {
        binding.drawView.redo()
    }

    private fun onUndoClicked(it: View) {
        binding.drawView.undo()
    }

    private fun onAutoCutoutClicked(it: View) {
        // Ignores rapid repeated taps so that only one auto-cutout screen or purchase screen is
        // launched.
        if (isFastClick(it)) return
        if (VipInfoManager.isVip()) {
            autoCutoutLauncher.launch(
                AutoCutoutActivity.createIntent(
                    this,
                    path,
                    null,
                    Source.CUTOUT_BAR
                )
            )
        } else {
            // Non-VIP users are sent to the purchase screen with a tag naming this entry point.
            PurchaseActivity.start(this, "cutout_top_auto")
        }
    }

    override fun onBackPressed() {
        val dialog = ExitEditorDialog.newInstance()
        dialog.show(supportFragmentManager, null)
        // The activity only closes when the dialog reports is_exit as true. Any other answer keeps
        // the user in the editor.
        dialog.setFragmentResultListener("exit_editor_request_key") { _, bundle ->
            val isExit = bundle.getBoolean("is_exit", false)
            if (isExit) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported on every creation, including after recreation.
        Reporter.reportCutoutPage()
    }

    override fun inflateBinding(): ActivityCutoutBinding {
        return ActivityCutoutBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initUI() {
        binding.toolBarSpace.applyTopInset(true)
        binding.back.setOnClickListener { onBackClicked(it) }
        if (path.isNotBlank()) {
            val bitmap = BitmapFactory.decodeFile(path)
            binding.sticker.setImageBitmap(bitmap)
            binding.drawView.setImageBitmap(bitmap)
        }
        // The pro badge is shown only to non-VIP users.
        binding.proFlage.isVisible = !VipInfoManager.isVip()
        binding.brush.setOnClickListener { onBrushClicked(it) }
        binding.eraser.setOnClickListener { onEraserClicked(it) }
        // The brush width is seek bar progress plus 20 px, so progress 0 gives 20. It is set here
        // so that the first stroke matches the bar before the user drags it.
        binding.drawView.setPaintWidthPx((binding.seekbar.progress + 20).toFloat())
        binding.drawView.setPathRedoUndoCountChangeListener(object :
            PathRedoUndoCountChangeListener {
            override fun onUndoCountChanged(undoCount: Int) {
                // Undo and redo are dimmed to half opacity while there is nothing to undo or redo.
                binding.undo.alpha = if (undoCount > 0) 1F else 0.5F
            }

            override fun onRedoCountChanged(redoCount: Int) {
                binding.redo.alpha = if (redoCount > 0) 1F else 0.5F
            }
        })
        binding.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.drawView.setPaintWidthPx((progress + 20).toFloat())
                binding.brushSize.text = "Brush ${progress + 20}"
                binding.strokeWidthValue.text = (progress + 20).toString()
                val constraintLayoutParams =
                    (binding.seekbarThumb.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Slides the custom thumb along its constraints: progress 50 gives bias
                        // 0.5.
                        horizontalBias = progress / 100F
                    }
                binding.seekbarThumb.layoutParams = constraintLayoutParams

                val layoutParams = binding.brushSizeIcon.layoutParams.apply {
                    // The preview icon is sized in raw pixels to the same width as the stroke.
                    width = progress + 20
                    height = progress + 20
                }
                binding.brushSizeIcon.layoutParams = layoutParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Cancels a pending hide so that the preview stays visible during a new drag.
                sizeHideJob?.cancel()
                binding.brushSizeContainer.isVisible = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Hides the preview one second after release, unless another drag cancels the hide
                // first.
                sizeHideJob = lifecycleScope.launch {
                    delay(1000)
                    binding.brushSizeContainer.isVisible = false
                }
            }

        })
        binding.done.setOnClickListener { onConfirmClicked(it) }
        binding.redo.setOnClickListener { onRedoClicked(it) }
        binding.undo.setOnClickListener { onUndoClicked(it) }
        binding.btnFlip.setOnTouchListener { _, event -> onTouchOverlay(event) }
        binding.btnAuto.setOnClickListener { onAutoCutoutClicked(it) }
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED, and restarts collection each
            // time it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paintType.collect {
                    binding.brush.isSelected = it == PaintType.BRUSH
                    binding.eraser.isSelected = it == PaintType.ERASER
                    // Eraser mode switches the drawing view into clear mode, so strokes remove
                    // mask instead of adding it.
                    binding.drawView.setClearModel(it == PaintType.ERASER)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.autoCutoutable.collect {
                    binding.btnAuto.isEnabled = it
                    // When auto-cutout becomes unavailable, the icon and label are also greyed
                    // out.
                    if (it.not()) {
                        binding.ivAuto.isEnabled = false
                        binding.tvAuto.setTextColor(getColor(R.color.color_C1C4CC))
                    }
                }
            }
        }
    }

    override fun initData() {}

}
