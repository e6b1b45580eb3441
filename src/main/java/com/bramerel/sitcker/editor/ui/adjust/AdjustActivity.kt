/*
 * Hosts the photo adjustment screen, where a menu of tone controls such as brightness, contrast,
 * HSL, warmth and fade drives an AdjustViewModel. The view model's flows are collected while the
 * screen is started; they select the menu item, choose which slider or the HSL panel is shown, and
 * refresh the menu items. Slider drags pass through applyAdjustment into the view model, and a
 * slider's neutral position is stored as null, meaning the image is not adjusted. The HSL panel
 * snapshots its values when opened and then either commits or restores them. finish is overridden
 * to show a confirmation dialog, so ordinary exits go through it, while Done saves the image and
 * calls the superclass finish directly.
 */
package com.bramerel.sitcker.editor.ui.adjust

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.adjust.adapter.AdjustMenuAdapter
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.AdjustViewModel
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.HueColor
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity as EditorActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.widget.CommonDialog as ConfirmDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.setVisible
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import databinding.ActivityAdjustBinding
import java.io.File
import kotlinx.coroutines.launch

class AdjustActivity : BaseViewBindingActivity<ActivityAdjustBinding>() {

    /**
     * Source image path from the launching intent. When it is absent, initUI skips loading the
     * preview, and the exit dialog's non-editor branch asserts it is non-null.
     */
    private val path: String? by lazy {
        intent.getStringExtra(EXTRA_PATH)
    }

    /**
     * Optional template from the intent. The safe cast yields null when the extra is missing or
     * has another type, and the value is only passed on to the editor screen.
     */
    private val template: PictureTemplate? by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_TEMPLATE) as? PictureTemplate
    }

    /**
     * Unlike path and template, this uses a plain cast, so the extra must be present whenever the
     * exit dialog or Done reads it.
     */
    private val source: Source by lazy {
        intent.getSerializableExtra(EXTRA_SOURCE) as Source
    }

    /**
     * True when this screen was opened by an editor that waits for a result. False routes both
     * exits to starting the editor screen instead. start always leaves it false.
     */
    private val fromEditor: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_EDITOR, false)
    }

    internal val viewModel: AdjustViewModel by viewModels()
    internal val adjustViewModel get() = viewModel

    internal val adapter: AdjustMenuAdapter by lazy { AdjustMenuAdapter() }

    /**
     * Exit prompt shown by the overridden finish. setCancelable(false) blocks dismissal by back
     * press or outside tap, so only the cancel or confirm button closes it.
     */
    private val exitDialog: ConfirmDialog by lazy {
        ConfirmDialog(this).setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title).setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel) { it.dismiss() }
            .setConfirmButton(R.string.btn_confirm) {
                // Leaving through the prompt reports RESULT_OK with the original, unsaved path, so
                // a waiting editor gets back the image it sent.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra(EXTRA_PATH, path) })

                // The editor that opened this screen is already below it, so only the quit action
                // runs. Otherwise the editor is first opened on the original image.
                if (fromEditor) {
                    QuitAdDialogAction(this@AdjustActivity)(it)
                } else {
                    EditorActivity.start(this@AdjustActivity, path!!, template, source)
                    QuitAdDialogAction(this@AdjustActivity)(it)
                }


            }.also { it.setCancelable(false) }
    }

    override fun inflateBinding(): ActivityAdjustBinding =
        ActivityAdjustBinding.inflate(layoutInflater)

    // Closing the screen asks for confirmation first
    override fun finish() {
        // Every call to finish, including the toolbar back button, opens the prompt instead of
        // closing. Code that must really close calls closeScreen or super.finish.
        exitDialog.show()
    }

    /** Closes the screen without the exit prompt. */
    internal fun closeScreen() = super.finish()

    override fun initData() {
        // Each collector runs in its own repeatOnLifecycle(STARTED) block, so it is cancelled when
        // the screen stops and restarted from the flow's current value when it starts again.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectMenuItems() } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectAdjustments() } }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentItem.collect {
                    // A null current item means nothing is selected yet, so the controls keep
                    // their current visibility.
                    if (it == null) return@collect
                    adapter.selectMenu(it.menu)
                    // Exactly one control group is visible at a time: the HSL panel, the warmth
                    // bar, the centred two-way bar, or the one-way bar. This block mirrors the
                    // choice made in setOnItemSelected, so the two must change together.
                    if (it.menu == AdjustMenu.HSL) {
                        binding.twoWaySeekbar.visibility = View.GONE
                        binding.seekbar.visibility = View.GONE
                        binding.warmthSeekbarGroup.visibility = View.GONE
                        binding.huePanel.root.visibility = View.VISIBLE
                        // showHuePanel returns early unless the panel root is visible, so the root
                        // must be made visible first, as on the line above.
                        showHuePanel(viewModel.hueColor.value)
                    } else if (it.menu == AdjustMenu.Warmth) {
                        binding.twoWaySeekbar.visibility = View.GONE
                        binding.seekbar.visibility = View.GONE
                        binding.warmthSeekbarGroup.visibility = View.VISIBLE
                    } else {
                        // Vignette and Fade run from zero upward on the one-way bar. Every other
                        // non-HSL, non-warmth menu has a neutral middle and uses the two-way bar.
                        val twoWay =
                            it.menu != AdjustMenu.Vignette && it.menu != AdjustMenu.Fade
                        binding.twoWaySeekbar.visibility =
                            if (twoWay) View.VISIBLE else View.GONE
                        binding.seekbar.visibility =
                            if (twoWay) View.GONE else View.VISIBLE
                        binding.warmthSeekbarGroup.visibility = View.GONE
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectHueSelection()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hslAdjustments.collect {
                    // Any HSL change rebinds every menu item with a non-null payload. This lets
                    // the adapter re-run its enabled check, for example to mark HSL once any
                    // colour is modified, without a full rebind.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount, Unit)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting isAppearanceLightStatusBars to false draws the status bar icons in their light
        // form, which suits a dark bar behind them.
        this.window?.run {
            WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = false
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initUI() {
        binding.apply {
            toolBarSpace.setVisible(true)
            back.setOnClickListener { finish() }
            // Confirm closes the panel, re-selects the item that was being edited before HSL,
            // restores that item's slider, and then commits the HSL values staged since the panel
            // opened.
            huePanel.confirm.setOnClickListener {
                huePanel.root.visibility = View.GONE
                viewModel.setCurrentItem(viewModel.editingItem())
                adapter.selectMenu(viewModel.editingItem().menu)
                viewModel.currentItem.value?.menu.let { menu ->
                    if (menu == AdjustMenu.Warmth) {
                        binding.twoWaySeekbar.visibility = View.GONE
                        binding.seekbar.visibility = View.GONE
                        binding.warmthSeekbarGroup.visibility = View.VISIBLE
                    } else {
                        val twoWay = menu != AdjustMenu.Vignette && menu != AdjustMenu.Fade
                        binding.twoWaySeekbar.visibility =
                            if (twoWay) View.VISIBLE else View.GONE
                        binding.seekbar.visibility =
                            if (twoWay) View.GONE else View.VISIBLE
                        binding.warmthSeekbarGroup.visibility = View.GONE
                    }
                }
                viewModel.commitHsl()
            }
            // Cancel rolls the HSL values back to the snapshot taken when the panel opened
            // (saveHslAdjustments) before it returns to the previously edited item.
            huePanel.cancel.setOnClickListener {
                huePanel.root.visibility = View.GONE
                viewModel.restoreHslAdjustments()
                viewModel.setCurrentItem(viewModel.editingItem())
                adapter.selectMenu(AdjustMenu.HSL)
                viewModel.currentItem.value?.menu.let { menu ->
                    if (menu == AdjustMenu.Warmth) {
                        binding.twoWaySeekbar.visibility = View.GONE
                        binding.seekbar.visibility = View.GONE
                        binding.warmthSeekbarGroup.visibility = View.VISIBLE
                    } else {
                        val twoWay = menu != AdjustMenu.Vignette && menu != AdjustMenu.Fade
                        binding.twoWaySeekbar.visibility =
                            if (twoWay) View.VISIBLE else View.GONE
                        binding.seekbar.visibility =
                            if (twoWay) View.GONE else View.VISIBLE
                        binding.warmthSeekbarGroup.visibility = View.GONE
                    }
                }
            }

            // The save runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // while saving.
            done.setOnClickListener {
                lifecycleScope.launch {
                    // Renders with the preview's current filter. A null result leaves the user on
                    // this screen with nothing else changed.
                    val savedPath = viewModel.saveImage(this@AdjustActivity, path, gpuImage.filter) ?: return@launch
                    if (fromEditor) {
                        setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_PATH, savedPath) })
                    } else {
                        EditorActivity.start(this@AdjustActivity, savedPath, template, source)
                    }
                    // super.finish bypasses the overridden finish, so a successful save closes the
                    // screen without the exit prompt.
                    super@AdjustActivity.finish()
                }
            }

            menuBar.adapter = adapter

            // A tap first updates the view model's current item, then shows the matching control,
            // then moves that control to the stored value.
            adapter.setOnItemSelected { item ->
                viewModel.setCurrentItem(item)
                when (item.menu) {
                    AdjustMenu.HSL -> {
                        binding.twoWaySeekbar.visibility = View.GONE
                        binding.seekbar.visibility = View.GONE
                        binding.warmthSeekbarGroup.visibility = View.GONE
                        huePanel.root.visibility = View.VISIBLE
                        // Snapshotting here, and only here, is what the panel's cancel button
                        // restores. Showing the panel from the currentItem collector takes no
                        // snapshot.
                        viewModel.saveHslAdjustments()
                        showHuePanel(viewModel.hueColor.value)
                    }
                    AdjustMenu.Warmth -> {
                        binding.twoWaySeekbar.visibility = View.GONE
                        binding.seekbar.visibility = View.GONE
                        binding.warmthSeekbarGroup.visibility = View.VISIBLE
                    }
                    else -> {
                        val twoWay =
                            item.menu != AdjustMenu.Vignette && item.menu != AdjustMenu.Fade
                        binding.twoWaySeekbar.visibility =
                            if (twoWay) View.VISIBLE else View.GONE
                        binding.seekbar.visibility =
                            if (twoWay) View.GONE else View.VISIBLE
                        binding.warmthSeekbarGroup.visibility = View.GONE
                    }
                }

                // A stored value v becomes the bar position min + v / 100 * (max - min). For
                // example, on a 0..100 bar a stored 30 gives progress 30. An unset value shows the
                // neutral position: 50 on two-way bars and 0 on one-way bars.
                when (item.menu) {
                    AdjustMenu.Brightness -> {
                        val progress =
                            viewModel.brightness.value?.let { v ->
                                twoWaySeekbar.min + v / 100f * (twoWaySeekbar.max - twoWaySeekbar.min)
                            } ?: 50f
                        // This call is programmatic, so the bar's listener sees fromUser false and
                        // does not write the value back.
                        twoWaySeekbar.setProgress(progress)
                    }
                    AdjustMenu.Contrast -> {
                        val progress =
                            viewModel.contrast.value?.let { v ->
                                twoWaySeekbar.min + v / 100f * (twoWaySeekbar.max - twoWaySeekbar.min)
                            } ?: 50f
                        twoWaySeekbar.setProgress(progress)
                    }
                    AdjustMenu.Saturation -> {
                        val progress =
                            viewModel.saturation.value?.let { v ->
                                twoWaySeekbar.min + v / 100f * (twoWaySeekbar.max - twoWaySeekbar.min)
                            } ?: 50f
                        twoWaySeekbar.setProgress(progress)
                    }
                    AdjustMenu.Warmth -> {
                        val progress =
                            viewModel.warmth.value?.let { v ->
                                warmthSeekbar.min + v / 100f * (warmthSeekbar.max - warmthSeekbar.min)
                            } ?: 50f
                        warmthSeekbar.setProgress(progress)
                    }
                    AdjustMenu.Shadow -> {
                        val progress =
                            viewModel.shadow.value?.let { v ->
                                twoWaySeekbar.min + v / 100f * (twoWaySeekbar.max - twoWaySeekbar.min)
                            } ?: 50f
                        twoWaySeekbar.setProgress(progress)
                    }
                    AdjustMenu.Highlight -> {
                        val progress =
                            viewModel.highlight.value?.let { v ->
                                twoWaySeekbar.min + v / 100f * (twoWaySeekbar.max - twoWaySeekbar.min)
                            } ?: 50f
                        twoWaySeekbar.setProgress(progress)
                    }
                    // Vignette and Fade use the one-way seekbar, whose neutral and unset position
                    // is 0 rather than 50.
                    AdjustMenu.Vignette -> {
                        val progress =
                            viewModel.vignetteValue.value?.let { v ->
                                seekbar.min + v / 100f * (seekbar.max - seekbar.min)
                            } ?: 0f
                        seekbar.setProgress(progress)
                    }
                    AdjustMenu.Sharpen -> {
                        val progress =
                            viewModel.sharpen.value?.let { v ->
                                twoWaySeekbar.min + v / 100f * (twoWaySeekbar.max - twoWaySeekbar.min)
                            } ?: 50f
                        twoWaySeekbar.setProgress(progress)
                    }
                    AdjustMenu.Fade -> seekbar.setProgress(viewModel.fade.value?.let { v -> seekbar.min + v / 100f * (seekbar.max - seekbar.min) } ?: 0f)
                    else -> Unit
                }
            }

            // Decides each menu item's enabled look: an item counts as set when its value is
            // non-null, or for HSL when any colour entry reports isModified. This when has no else
            // branch, so it must list every AdjustMenu value.
            adapter.setItemEnabledCheck { item ->
                when (item.menu) {
                    AdjustMenu.Brightness -> viewModel.brightness.value != null
                    AdjustMenu.Contrast -> viewModel.contrast.value != null
                    AdjustMenu.HSL -> viewModel.hslAdjustments.value.any { it.value.isModified() }
                    AdjustMenu.Saturation -> viewModel.saturation.value != null
                    AdjustMenu.Warmth -> viewModel.warmth.value != null
                    AdjustMenu.Shadow -> viewModel.shadow.value != null
                    AdjustMenu.Highlight -> viewModel.highlight.value != null
                    AdjustMenu.Vignette -> viewModel.vignetteValue.value != null
                    AdjustMenu.Sharpen -> viewModel.sharpen.value != null
                    AdjustMenu.Fade -> viewModel.fade.value != null
                }
            }

            // Both two-way bars treat exactly 50 as neutral and send null, which clears the
            // adjustment. Any other position is passed on as the raw progress value.
            twoWaySeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams == null) return
                    // Only user drags are applied. Positions set from code, such as on selection
                    // or reset, are ignored here.
                    if (seekParams.fromUser) {
                        val progress = seekParams.progressFloat
                        if (progress == 50f) {
                            applyAdjustment(null)
                        } else {
                            applyAdjustment(progress)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

            })

            warmthSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams == null) return
                    if (seekParams.fromUser) {
                        val progress = seekParams.progressFloat
                        if (progress == 50f) {
                            applyAdjustment(null)
                        } else {
                            applyAdjustment(progress)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

            })

            // One-way bar for Vignette and Fade: position 0 clears the value, and every other
            // position is applied as given.
            seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams == null) return
                    if (seekParams.fromUser) {
                        val progress = seekParams.progressFloat
                        if (progress == 0f) {
                            applyAdjustment(null)
                        } else {
                            applyAdjustment(progress)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

            })

            // Each swatch only changes the selected HueColor in the view model. The panel redraws
            // through the hue selection collector.
            huePanel.colorRed.setOnClickListener {
                viewModel.selectHueColor(HueColor.Red)
            }
            huePanel.colorOrange.setOnClickListener {
                viewModel.selectHueColor(HueColor.Orange)
            }
            huePanel.colorYellow.setOnClickListener {
                viewModel.selectHueColor(HueColor.Yellow)
            }
            huePanel.colorGreen.setOnClickListener {
                viewModel.selectHueColor(HueColor.Green)
            }
            huePanel.colorBlue.setOnClickListener {
                viewModel.selectHueColor(HueColor.Blue1)
            }
            huePanel.colorBlue2.setOnClickListener {
                viewModel.selectHueColor(HueColor.Blue2)
            }
            huePanel.colorPurple.setOnClickListener {
                viewModel.selectHueColor(HueColor.Purple)
            }
            huePanel.colorPink.setOnClickListener {
                viewModel.selectHueColor(HueColor.Pink)
            }

            // Holding the compare button shows the untouched original over the preview, and
            // lifting or cancelling the touch hides it again. INVISIBLE keeps the image's layout
            // space.
            origin.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        originImage.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        originImage.visibility = View.INVISIBLE
                    }
                }
                // Returning true consumes ACTION_DOWN, which is what makes the view receive the
                // matching ACTION_UP or ACTION_CANCEL.
                true
            }
            reset.setOnClickListener {
                // Reset clears the value, re-selects the menu item, and puts the bar back to neutral
                // from code. The seek listeners ignore that change because it is not from the
                // user.
                viewModel.currentItem.value?.run {
                    when (menu) {
                        AdjustMenu.Brightness -> {
                            viewModel.updateBrightness(null) { adapter.selectMenu(AdjustMenu.Brightness) }
                            binding.twoWaySeekbar.setProgress(50f)
                        }
                        AdjustMenu.Contrast -> {
                            viewModel.updateContrast(null) { adapter.selectMenu(AdjustMenu.Contrast) }
                            binding.twoWaySeekbar.setProgress(50f)
                        }
                        // Resetting HSL moves all three panel bars to the middle. Their listeners
                        // then recolour the thumbs but skip the view model, because the change is
                        // not from the user.
                        AdjustMenu.HSL -> {
                            viewModel.resetHsl()
                            binding.huePanel.hueSeekbar.setProgress(50f)
                            binding.huePanel.saturationSeekbar.setProgress(50f)
                            binding.huePanel.lightnessSeekbar.setProgress(50f)
                        }
                        AdjustMenu.Saturation -> {
                            viewModel.updateSaturation(null) { adapter.selectMenu(AdjustMenu.Saturation) }
                            binding.twoWaySeekbar.setProgress(50f)
                        }
                        AdjustMenu.Warmth -> {
                            viewModel.updateWarmth(null) { adapter.selectMenu(AdjustMenu.Warmth) }
                            binding.warmthSeekbar.setProgress(50f)
                        }
                        AdjustMenu.Shadow -> {
                            viewModel.updateShadow(null) { adapter.selectMenu(AdjustMenu.Shadow) }
                            binding.twoWaySeekbar.setProgress(50f)
                        }
                        AdjustMenu.Highlight -> {
                            viewModel.updateHighlight(null) { adapter.selectMenu(AdjustMenu.Highlight) }
                            binding.twoWaySeekbar.setProgress(50f)
                        }
                        AdjustMenu.Vignette -> {
                            viewModel.updateVignette(null) { adapter.selectMenu(AdjustMenu.Vignette) }
                            binding.seekbar.setProgress(0f)
                        }
                        AdjustMenu.Sharpen -> {
                            viewModel.updateSharpen(null) { adapter.selectMenu(AdjustMenu.Sharpen) }
                            binding.twoWaySeekbar.setProgress(50f)
                        }
                        AdjustMenu.Fade -> {
                            viewModel.updateFade(null)
                            binding.seekbar.setProgress(0f)
                        }
                    }
                }
            }

            // The hue bar maps progress to a 0..1 fraction for the view model. At 50 it sends 0.5.
            huePanel.hueSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams == null) return
                    if (seekParams.fromUser) {
                        viewModel.updateHue(seekParams.progressFloat / 100f)
                    }

                    // The thumb colour is recalculated on every change, from code or from the
                    // user. It blends the selected range's min and max hue at full saturation and
                    // half lightness, so at 50 it matches the centre colour set by showHuePanel.
                    viewModel.hueColor.value.run {
                        val minColor = ColorUtils.HSLToColor(floatArrayOf(minHue, 1f, 0.5f))
                        val maxColor = ColorUtils.HSLToColor(floatArrayOf(maxHue, 1f, 0.5f))
                        val blend =
                            ColorUtils.blendARGB(minColor, maxColor, seekParams.progressFloat / 100f)
                        huePanel.hueSeekbar.thumbColorStateList(ColorStateList.valueOf(blend))
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

            })

            // Saturation is sent to the view model as a 0..1 fraction of the bar position.
            huePanel.saturationSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams == null) return
                    if (seekParams.fromUser) {
                        viewModel.updateSaturationHsl(seekParams.progressFloat / 100f)
                    }
                    // The thumb fades from white at 0 to the range's max hue colour at 100,
                    // matching the gradient drawn behind the bar.
                    viewModel.hueColor.value.run {
                        val maxColor = ColorUtils.HSLToColor(floatArrayOf(maxHue, 1f, 0.5f))
                        val blend =
                            ColorUtils.blendARGB(Color.WHITE, maxColor, seekParams.progressFloat / 100f)
                        huePanel.saturationSeekbar.thumbColorStateList(ColorStateList.valueOf(blend))

                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

            })
            // Lightness is sent as a 0..1 fraction. Its thumb blends from the grey colour resource
            // at 0 to white at 100 and does not depend on the selected hue.
            huePanel.lightnessSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams == null) return
                    if (seekParams.fromUser) {
                        viewModel.updateLightnessHsl(seekParams.progressFloat / 100f)
                    }
                    val blend = ColorUtils.blendARGB(
                        getColor(R.color.color_818181),
                        Color.WHITE,
                        seekParams.progressFloat / 100f
                    )
                    huePanel.lightnessSeekbar.thumbColorStateList(ColorStateList.valueOf(blend))

                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

            })

            // The preview is sized from the image file: a 1080 by 1920 image gives the ratio
            // string "1080:1920", so the constraint layout keeps the photo's proportions.
            path?.let {
                val size = ImageUtils.getImageSize(it)

                val params = gpuImage.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "${size.width}:${size.height}"
                gpuImage.setImage(File(it))

                // The original shown by the compare button is loaded straight from the same file,
                // so it never carries the filter.
                originImage.setImageURI(Uri.fromFile(File(it)))

                // Assigning the modified params back triggers a new layout pass with the new
                // ratio.
                gpuImage.layoutParams = params
            }
        }
    }

    /**
     * Redraws the hue and saturation track backgrounds and thumb colours for the chosen colour
     * range. It does nothing while the panel is hidden.
     */
    internal fun showHuePanel(color: HueColor) {
        if (binding.huePanel.root.visibility != View.VISIBLE) return
        // Posting defers the drawing until after layout, so the seekbar width and height read
        // below are measured sizes and not zero.
        binding.huePanel.root.post {

            // 显示
            val minColor = ColorUtils.HSLToColor(floatArrayOf(color.minHue, 1f, 0.5f))
            val maxColor = ColorUtils.HSLToColor(floatArrayOf(color.maxHue, 1f, 0.5f))
            val center = ColorUtils.blendARGB(minColor, maxColor, 0.5f)

            // Hue track: a horizontal clamp gradient from the range's min hue to its max hue,
            // sized to the seekbar. The thumb gets the halfway blend, matching progress 50.
            ShapeDrawable(RoundRectShape(null, null, null)).also { shapeDrawable ->
                shapeDrawable.intrinsicWidth = binding.huePanel.hueSeekbar.width
                shapeDrawable.intrinsicHeight = binding.huePanel.hueSeekbar.height
                shapeDrawable.paint.shader = LinearGradient(
                    0f,
                    0f,
                    binding.huePanel.hueSeekbar.width.toFloat(),
                    binding.huePanel.hueSeekbar.height.toFloat(),
                    intArrayOf(
                        minColor,
                        maxColor
                    ), null, Shader.TileMode.CLAMP
                )
                binding.huePanel.hueBackground.background = shapeDrawable
                binding.huePanel.hueSeekbar.thumbColorStateList(ColorStateList.valueOf(center))
            }

            // 饱和度
            ShapeDrawable(RoundRectShape(null, null, null)).also { shapeDrawable ->
                shapeDrawable.intrinsicWidth = binding.huePanel.saturationSeekbar.width
                // Saturation track: the gradient runs from white to the range's max hue colour,
                // with the thumb at the halfway blend.
                shapeDrawable.intrinsicHeight = binding.huePanel.saturationSeekbar.height
                shapeDrawable.paint.shader = LinearGradient(
                    0f,
                    0f,
                    binding.huePanel.saturationSeekbar.width.toFloat(),
                    binding.huePanel.saturationSeekbar.height.toFloat(),
                    intArrayOf(
                        Color.WHITE,
                        maxColor
                    ), null, Shader.TileMode.CLAMP
                )
                binding.huePanel.saturationBackground.background = shapeDrawable
                val blend =
                    ColorUtils.blendARGB(Color.WHITE, maxColor, 0.5f)
                binding.huePanel.saturationSeekbar.thumbColorStateList(ColorStateList.valueOf(blend))
            }
        }
    }

    /**
     * Routes a slider value to the view model setter for the current menu. A null v clears the
     * adjustment.
     */
    private fun applyAdjustment(v: Float?) {

        when (viewModel.currentItem.value?.menu) {
            AdjustMenu.Brightness -> {
                // selectMenu is called only when the value switches between null and non-null,
                // which is exactly when this item's enabled check changes its answer. Drags that
                // stay on one side of neutral skip it.
                if (viewModel.brightness.value == null && v != null
                    || viewModel.brightness.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Brightness)
                }
                viewModel.updateBrightness(v)
            }
            AdjustMenu.Contrast -> {
                if (viewModel.contrast.value == null && v != null
                    || viewModel.contrast.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Contrast)
                }
                viewModel.updateContrast(v)
            }
            AdjustMenu.Saturation -> {
                if (viewModel.saturation.value == null && v != null
                    || viewModel.saturation.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Saturation)
                }
                viewModel.updateSaturation(v)
            }
            AdjustMenu.Warmth -> {
                if (viewModel.warmth.value == null && v != null
                    || viewModel.warmth.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Warmth)
                }
                viewModel.updateWarmth(v)
            }
            AdjustMenu.Shadow -> {
                if (viewModel.shadow.value == null && v != null
                    || viewModel.shadow.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Shadow)
                }
                viewModel.updateShadow(v)
            }
            AdjustMenu.Highlight -> {
                if (viewModel.highlight.value == null && v != null
                    || viewModel.highlight.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Highlight)
                }
                viewModel.updateHighlight(v)
            }
            AdjustMenu.Vignette -> {
                if (viewModel.vignetteValue.value == null && v != null
                    || viewModel.vignetteValue.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Vignette)
                }
                viewModel.updateVignette(v)
            }
            AdjustMenu.Sharpen -> {
                if (viewModel.sharpen.value == null && v != null
                    || viewModel.sharpen.value != null && v == null
                ) {
                    adapter.selectMenu(AdjustMenu.Sharpen)
                }
                viewModel.updateSharpen(v)
            }
            AdjustMenu.Fade -> viewModel.updateFade(v)
            else -> Unit
        }
    }

    companion object {

        /**
         * Intent extra keys. The exit dialog's result also uses EXTRA_PATH, so the caller reads
         * back the path under "path".
         */
        private const val EXTRA_PATH = "path"
        private const val EXTRA_TEMPLATE = "template"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_FROM_EDITOR = "fromEditor"

        /** The exit prompt's leave action ends here (QuitAdDialogAction). */
        internal fun finishAdjust(activity: AdjustActivity) = activity.closeScreen()

        /**
         * Opens the screen in standalone mode: fromEditor takes its default of false, so both
         * exits continue into the editor.
         */
        fun start(context: Context, path: String, template: PictureTemplate?, source: Source) {
            context.startActivity(createIntent(context, path, template, source))
        }

        /**
         * Builds the launch intent. Pass fromEditor as true when launching for a result from the
         * editor, so that this screen returns the path instead of starting a new editor.
         */
        fun createIntent(
            context: Context,
            path: String,
            template: PictureTemplate?,
            source: Source,
            fromEditor: Boolean = false
        ) =
            Intent(context, AdjustActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
                putExtra(EXTRA_TEMPLATE, template)
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_FROM_EDITOR, fromEditor)
            }
    }
}
