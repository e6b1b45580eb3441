/*
 * Shows a centered exit-confirmation dialog with three buttons wired in initView. Only the exit
 * button posts a fragment result, under REQUEST_KEY with KEY_IS_EXIT set to true. Close and cancel
 * just dismiss, so a listener on REQUEST_KEY hears nothing unless the user chose exit. onStart
 * resizes the window to a fixed width and lets the back key or an outside touch cancel it.
 */
package com.bramerel.sitcker.editor.ui.editor.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogExitEditorBinding

class ExitEditorDialog : BaseViewBindingDialogFragment<DialogExitEditorBinding>() {

  companion object {
    const val REQUEST_KEY = "exit_editor_request_key"
    const val KEY_IS_EXIT = "is_exit"

    fun newInstance() = ExitEditorDialog()
  }

  private fun onExitClick(view: View) {
    // The result is set before dismissing, so it is already queued for the listener when the
    // dialog goes away.
    setFragmentResult(REQUEST_KEY, bundleOf(KEY_IS_EXIT to true))
    dismissAllowingStateLoss()
  }

  private fun onCloseClick(view: View) {
    dismissAllowingStateLoss()
  }

  private fun onCancelClick(view: View) {
    dismissAllowingStateLoss()
  }

  override fun inflateBinding(): DialogExitEditorBinding =
    DialogExitEditorBinding.inflate(layoutInflater)

  override fun initView(savedInstanceState: Bundle?) {
    binding.close.setOnClickListener(::onCloseClick)
    binding.exit.setOnClickListener(::onExitClick)
    binding.cancel.setOnClickListener(::onCancelClick)
  }

  override fun initData() {

  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      window?.apply {
        statusBarColor = Color.TRANSPARENT
        val params = attributes
        params.gravity = Gravity.CENTER
        // Fixed 320dp width, converted to pixels
        params.width = (320 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the params back to attributes makes the window apply the changed gravity and
        // size.
        attributes = params
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
      setCancelable(true)
      setCanceledOnTouchOutside(true)
    }
  }


}
