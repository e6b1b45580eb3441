/*
 * Shows a full-screen dialog where the user types text, picks its color from a list held by the
 * shared editor view model, and sets its size with a seek bar, while a preview view mirrors each
 * change. Arguments from newInstance fill the preview when existing text is edited; for new text,
 * the first color from the view model and the seek bar's starting size are applied instead.
 * Pressing done reads text, color and pixel size back from the preview, posts them under the
 * "text_input" result key and dismisses the dialog. The color and keyboard buttons switch between
 * the color list and the soft keyboard and swap which button is highlighted.
 */
package com.bramerel.sitcker.editor.ui.editor.dialog

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.editor.adapter.ColorAdapter as TextColorsAdapter
import com.bramerel.sitcker.editor.ui.editor.viewmodel.TemplateEditorViewModel
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment

import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.launch
import telmelia.SpacingItemDecoration
import databinding.DialogTextInputBinding

class TextInputDialog : BaseViewBindingDialogFragment<DialogTextInputBinding>() {

    /**
     * Read once, on first use, from the bundle built in newInstance; these are null only when the
     * dialog has no arguments bundle.
     */
    private val text by lazy { arguments?.getString("text") }
    private val size by lazy { arguments?.getFloat("size") }
    private val color by lazy { arguments?.getInt("color") }
    private val textColorsAdapter by lazy { TextColorsAdapter() }
    private val viewModel by activityViewModels<TemplateEditorViewModel>()

    companion object {
        fun newInstance(
            text: String? = null,
            size: Float? = null,
            color: Int? = null
        ): TextInputDialog {
            return TextInputDialog().apply {
                // Omitted values go into the bundle as null entries.
                arguments = bundleOf("text" to text, "size" to size, "color" to color)
            }
        }
    }

    override fun initData() {
        // Collection runs only while the dialog is at least STARTED and restarts each time it
        // returns to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.colorList.collect {
                    // For new text the preview takes the first color; runCatching absorbs the
                    // exception first() throws on an empty list.
                    if (text.isNullOrBlank()) runCatching { binding.text.setTextColor(it.first()) }
                    textColorsAdapter.submitList(it)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Starts in keyboard mode, matching showText: the keyboard button gets the white tint and
        // the color button gets none.
        binding.color.colorFilter = null
        binding.color.backgroundTintList = null
        binding.keyboard.setColorFilter(ColorUtils.getColor(R.color.primary_text_color))
        binding.keyboard.backgroundTintList = ColorStateList.valueOf(
            ColorUtils.getColor(R.color.white)
        )
        if (!text.isNullOrBlank()) {
            binding.editText.setText(text)
            binding.text.text = text
            // runCatching absorbs the exception from !! when size or color was not passed, leaving
            // the view's default.
            runCatching { binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size!!) }
            runCatching { binding.text.setTextColor(color!!) }
        }
        // The 350 ms delay gives the dialog time to appear before focus and the keyboard are
        // requested.
        binding.editText.postDelayed({ focusEditText() }, 350L)
        binding.color.setOnClickListener { showColors() }
        binding.keyboard.setOnClickListener { showText() }
        binding.done.setOnClickListener { confirm() }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.text.text = s.toString()
            }
        })
        // A tapped color only recolors the preview; confirm reads the final color back from it.
        textColorsAdapter.setOnColorClickListener { binding.text.setTextColor(it) }
        binding.colorRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
        )
        binding.colorRecyclerView.adapter = textColorsAdapter
        // Posted so that the blur is set up after the views are attached and laid out.
        binding.blurView.post { setupBlur() }
        // Preview text size in px is the seek bar progress plus 36
        if (text.isNullOrBlank()) binding.text.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.seekbar.progress + 36f
        )
        // The thumb's horizontal bias follows progress over 108; progress 54 gives bias 0.5, which
        // centers the thumb.
        binding.seekbarThumb.apply {
            layoutParams = layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).horizontalBias =
                    (binding.seekbar.progress) / 108f
            }
        }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                binding.seekbarThumb.apply {
                    layoutParams = layoutParams.apply {
                        (this as ConstraintLayout.LayoutParams).horizontalBias = progress / 108f
                    }
                }
                // Size in px is progress plus 36, so progress 54 gives 90 px, which the label
                // below also shows.
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress + 36f)
                binding.textSizeValue.text = (progress + 36).toString()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
    }

    /**
     * Blurs the activity's content view behind the blur view at radius 10 and clears each frame
     * with the window background; runCatching swallows any failure, so the dialog still shows
     * without blur.
     */
    private fun setupBlur() {
        runCatching {
            val decorView: View = requireActivity().window.decorView
            val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            val windowBackground = decorView.background
            binding.blurView.setupWith(rootView, RenderScriptBlur(requireContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(10f)
        }
    }

    /**
     * Focuses the input and opens the keyboard, then after a further 350 ms registers the
     * keyboard-height listener on the dialog window.
     */
    private fun focusEditText() {
        binding.editText.requestFocus()
        KeyboardUtils.showSoftInput(binding.editText)
        KeyboardUtils.showSoftInput(binding.editText)
        binding.editText.postDelayed({ registerKeyboardListener() }, 350L)
    }

    /**
     * Hides the color list, gives the keyboard button the white tint and reopens the soft
     * keyboard.
     */
    private fun showText() {
        binding.colorGroup.visibility = View.GONE
        binding.color.colorFilter = null
        binding.keyboard.backgroundTintList = ColorStateList.valueOf(
            ColorUtils.getColor(R.color.white)
        )
        binding.color.backgroundTintList = null
        binding.keyboard.setColorFilter(ColorUtils.getColor(R.color.primary_text_color))
        KeyboardUtils.showSoftInput(binding.editText)
    }

    /**
     * Shows the color list, closes the keyboard and moves the white tint to the color button.
     */
    private fun showColors() {
        binding.colorGroup.visibility = View.VISIBLE
        KeyboardUtils.hideSoftInput(binding.editText)
        binding.color.colorFilter = null
        binding.keyboard.backgroundTintList = null
        binding.color.backgroundTintList = ColorStateList.valueOf(
            ColorUtils.getColor(R.color.white)
        )
        binding.keyboard.setColorFilter(ColorUtils.getColor(R.color.primary_text_color))
    }

    /**
     * Sends the preview's text, the default color of its color state list and its size in px, then
     * dismisses even if the fragment state is already saved.
     */
    private fun confirm() {
        setFragmentResult(
            requestKey = "text_input",
            result = bundleOf(
                "text" to binding.text.text.toString(),
                "color" to binding.text.textColors.defaultColor,
                "textSize" to binding.text.textSize
            )
        )
        dismissAllowingStateLoss()
    }

    private fun registerKeyboardListener() {
        dialog?.window?.let { KeyboardUtils.registerSoftInputChangedListener(it, this::onSoftInputChanged) }
    }

    private fun onSoftInputChanged(height: Int) {
    }

    override fun inflateBinding() = DialogTextInputBinding.inflate(layoutInflater)

    /**
     * Window attributes are applied here because the dialog window exists by onStart; the
     * transparent background and MATCH_PARENT size let the layout fill the screen, and back
     * presses or outside touches do not close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
