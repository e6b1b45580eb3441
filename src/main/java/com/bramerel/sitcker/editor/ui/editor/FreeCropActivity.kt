/*
 * Shows an image decoded from a file path in a crop view, lets the user choose a free or fixed
 * aspect ratio from a list that the view model supplies, and saves the cropped result as a PNG in
 * the cache directory. The intent extras written by createIntent control the flow. isLauncher
 * decides whether the PNG path goes back as an activity result. Otherwise source picks whether the
 * path goes on to the filter screen or the eraser screen. initData subscribes to the ratio flow
 * and asks for ratios, and initUI wires the crop view and the click handlers.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.canhub.cropper.CropImageView
import com.bramerel.sitcker.editor.ui.ai_art.adapter.RatioAdapter
import com.bramerel.sitcker.editor.ui.editor.viewmodel.FreeCropViewModel
import com.bramerel.sitcker.editor.ui.eraser.EraserActivity
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.utils.applySpacing as addItemSpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.ext.setVisible
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.ActivityFreeCropBinding

class FreeCropActivity : BaseViewBindingActivity<ActivityFreeCropBinding>() {

    /**
     * If the "path" extra is missing, the path is empty, decodeFile returns null and the crop view
     * gets no image.
     */
    private val pathValue: String by lazy { intent.getStringExtra("path") ?: "" }
    private val path: String
        get() = pathValue

    private val templateValue: PictureTemplate? by lazy {
        intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate
    }
    private val sourceValue: Source by lazy {
        // The cast is non-null, so a missing "source" extra throws on first access. This access
        // happens only in the Next handler when isLauncher is false.
        intent.getSerializableExtra("source") as Source
    }
    /**
     * When this is false, the crop box is locked to a fixed ratio from the start. The value is
     * also passed to loadRatios.
     */
    private val showFreeCrop: Boolean by lazy {
        intent.getBooleanExtra("showFreeCrop", true)
    }
    private val isLauncher: Boolean by lazy {
        // The default applies only when the extra is absent. start always writes false.
        intent.getBooleanExtra("isLauncher", true)
    }

    private val viewModel: FreeCropViewModel by viewModels()
    private val ratioAdapter: RatioAdapter by lazy { RatioAdapter() }

    override fun inflateBinding(): ActivityFreeCropBinding {
        return ActivityFreeCropBinding.inflate(layoutInflater)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the activity is started and resumes on each return to
            // STARTED, resubmitting whatever the flow emits.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ratios.collect { ratios ->
                    ratioAdapter.submitList(ratios)
                }
            }
        }
        viewModel.loadRatios(showFreeCrop)
    }

    override fun initUI() {
        binding.toolBarSpace.setVisible(true)
        binding.back.setOnClickListener { onBackPressed() }
        binding.ratioRecyclerView.adapter = ratioAdapter
        // 15dp spacing
        binding.ratioRecyclerView.addItemSpacing((15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        
        val bitmap = BitmapFactory.decodeFile(path)
        binding.uCrop.setImageBitmap(bitmap)
        binding.uCrop.guidelines = CropImageView.Guidelines.ON
        binding.uCrop.setFixedAspectRatio(!showFreeCrop)
        binding.uCrop.setMultiTouchEnabled(true)

        ratioAdapter.setOnItemClickListener { item ->
            if (item.isFree == 1) { // free aspect ratio
                binding.uCrop.setFixedAspectRatio(false)
            } else {
                binding.uCrop.setFixedAspectRatio(true)
                binding.uCrop.setAspectRatio(item.widthRatio(), item.heightRatio())
            }
            viewModel.updateRatio(item)
        }

        binding.next.setOnClickListener {
            // This ignores rapid repeat taps, so one tap produces one save.
            if (it.isFastClick()) return@setOnClickListener

            // A null crop leaves the screen open and saves nothing.
            val bit = binding.uCrop.getCroppedImage() ?: return@setOnClickListener
            
            lifecycleScope.launch {
                // The timestamp gives each save its own file name in the cache directory.
                val newFile =
                    File(cacheDir, System.currentTimeMillis().toString() + ".png")

                // The write runs on the IO dispatcher, and the coroutine waits for it before using
                // the path.
                withContext(Dispatchers.IO) {
                    ImageUtils.saveBitmap(bit, 100, newFile)
                }

                if (isLauncher) {
                    val intent = Intent()
                    intent.putExtra("result", newFile.absolutePath)
                    setResult(Activity.RESULT_OK, intent)
                } else if (sourceValue == Source.FILTER) {
                    FilterActivity.start(this@FreeCropActivity, newFile.absolutePath, templateValue, sourceValue)
                } else if (sourceValue == Source.ERASER) {
                    EraserActivity.start(this@FreeCropActivity, newFile.absolutePath, templateValue, sourceValue)
                }
                finish()
            }
        }
    }

    companion object {
        /**
         * Because start always passes isLauncher false, it never returns a result. Callers that
         * want the path back need createIntent with isLauncher set to true.
         */
        fun start(context: Context, path: String, template: PictureTemplate?, source: Source, showFreeCrop: Boolean = true) {
            context.startActivity(createIntent(context, path, template, source, showFreeCrop, false))
        }

        fun createIntent(context: Context, path: String, template: PictureTemplate?, source: Source, showFreeCrop: Boolean = true, isLauncher: Boolean): Intent {
            return Intent(context, FreeCropActivity::class.java).apply {
                putExtra("path", path)
                putExtra("source", source)
                putExtra("template", template)
                putExtra("showFreeCrop", showFreeCrop)
                putExtra("isLauncher", isLauncher)
            }
        }
    }
}
