/*
 * Shows a centred dialog listing reasons for reporting an AI art result. Tapping a reason posts
 * that button's label text as a fragment result under TAG, then closes the dialog. The close
 * button, tapping outside and back all dismiss without posting anything. The receiver turns the
 * result bundle back into an AiArtReportResult with fromBundle.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.blankj.utilcode.util.ScreenUtils
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogAiArtReportBinding

class AiArtReportDialog :
    BaseViewBindingDialogFragment<DialogAiArtReportBinding>() {

    override fun inflateBinding(): DialogAiArtReportBinding {
        return DialogAiArtReportBinding.inflate(layoutInflater)
    }

    /**
     * Each reason button calls sendReport with its own TextView, so the handlers differ only in
     * which label they pass.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.poorResult.setOnClickListener(::onPoorResultClick)
        binding.graphicViolence.setOnClickListener(::onGraphicViolenceClick)
        binding.sensitiveContent.setOnClickListener(::onSensitiveContentClick)
        binding.unhealthyContent.setOnClickListener(::onUnhealthyContentClick)
        binding.others.setOnClickListener(::onOthersClick)
        binding.close.setOnClickListener(::onCloseClick)
    }

    private fun onGraphicViolenceClick(view: View?) {
        sendReport(binding.graphicViolence)
    }

    private fun onUnhealthyContentClick(view: View?) {
        sendReport(binding.unhealthyContent)
    }

    private fun onPoorResultClick(view: View?) {
        sendReport(binding.poorResult)
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onSensitiveContentClick(view: View?) {
        sendReport(binding.sensitiveContent)
    }

    private fun onOthersClick(view: View?) {
        sendReport(binding.others)
    }

    /**
     * The reported kind is the button's displayed text, so changing or translating a label changes
     * the value the receiver gets. The result is set before dismissing, and the listener must
     * register under TAG to receive it.
     */
    private fun sendReport(view: TextView) {
        setFragmentResult(TAG, bundleOf("kind" to view.text.toString()))
        dismissAllowingStateLoss()
    }

    /**
     * Layout params are reapplied each time the fragment starts, and the transparent background
     * lets the layout's own shape show.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            // The dialog is 40dp narrower than ScreenUtils.getScreenWidth(). The +0.5f rounds the
            // dp-to-px value, e.g. density 2.75 gives 110.5, stored as 110 px.
            params.width = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun onReleaseBinding() {
    }

    companion object {

        const val TAG = "AiArtReportDialog"

        fun newInstance() = AiArtReportDialog()

        /**
         * A bundle without "kind" gives an empty kind instead of null.
         */
        fun fromBundle(data: Bundle): AiArtReportResult {
            val kind = data.getString("kind", "")
            return AiArtReportResult(kind)
        }

    }

}
