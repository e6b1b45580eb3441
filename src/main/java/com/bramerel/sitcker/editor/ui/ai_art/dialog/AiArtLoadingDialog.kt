/*
 * Shows a full-screen loading dialog that can't be dismissed by back or outside touch, with a
 * blurred copy of the host activity behind it and a progress bar plus percent label driven by
 * ProgressTimer. The user can leave only through the cancel button, which opens a confirm prompt.
 * Confirming posts a fragment result under TAG with "cancel" true, which parseResult turns into an
 * AiArtLoadingResult, and dismisses this dialog. The timer is recreated in onViewCreated and
 * stopped in onDestroyView, before the binding its callback writes to goes away.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.utils.ProgressSimulator as ProgressTimer
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogAiArtLoadingBinding
import eightbitlab.com.blurview.RenderScriptBlur

class AiArtLoadingDialog : BaseViewBindingDialogFragment<DialogAiArtLoadingBinding>() {

    /**
     * Built lazily on the first cancel tap, when the fragment is attached and requireActivity()
     * can succeed. Its dismiss listener runs NoOpAction, and the prompt itself is made
     * non-cancelable.
     */
    private val exitDialog by lazy {
        CommonDialog(requireActivity())
            .setImageRes(R.drawable.photoedit_img_exit)
            .setTitleText(R.string.exit_title)
            .setContentText(R.string.exit_content)
            .setCancelButton(R.string.btn_cancel, CancelDialogAction)
            .setConfirmButton(R.string.btn_confirm, ConfirmExitAction(this))
            .apply { setOnDismissListener { NoOpAction(this) } }
            .apply { setCancelable(false) }
    }

    override fun onDestroyView() {
        progressTimer.stop()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AiArtLoadingDialog"

        fun newInstance() = AiArtLoadingDialog()

        /**
         * Reads the bundle posted by ConfirmExitAction; a missing "cancel" key reads as false.
         */
        fun parseResult(data: Bundle): AiArtLoadingResult = AiArtLoadingResult(
            data.getBoolean("cancel")
        )
    }

    override fun createViewBinding(): DialogAiArtLoadingBinding {
        return DialogAiArtLoadingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.cancel.setOnClickListener {
            exitDialog.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen with a transparent background and status bar so
        // the blur shows edge to edge. This is done in onStart, once the dialog and its window
        // exist.
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            attributes = attributes.also {
                it.gravity = Gravity.CENTER
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private var progressTimer: ProgressTimer = ProgressTimer()

    override fun initData() {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Blurs the activity's content view behind the dialog, using the window background to
        // clear each frame before drawing.
        val rootView: View = requireActivity().window.decorView
        val windBackground: Drawable? = rootView.background
        val group = rootView.findViewById<View>(android.R.id.content) as ViewGroup

        binding.blurView
            .setupWith(group, RenderScriptBlur(requireContext()))
            .setFrameClearDrawable(windBackground)
            .setBlurRadius(10f)
        // Each view gets a fresh timer; the callback receives the progress value, so 42 shows as
        // "42%" next to the bar.
        progressTimer = ProgressTimer()
        progressTimer.scheduleNext(15) { progress ->
            binding.progressBar.setProgress(progress)
            binding.progressText.text = "$progress%"
        }
    }
}
