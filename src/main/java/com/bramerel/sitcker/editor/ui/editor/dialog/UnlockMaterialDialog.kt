/*
 * Shows a dialog with a cover image loaded from the "url" argument and three buttons. Free try
 * posts a fragment result under UNLOCK_MATERIAL with "unlock" set to true, then dismisses.
 * Purchase opens PurchaseActivity with that same key and leaves the dialog showing. Close
 * dismisses without posting anything. onStart makes the window full width and turns off back-key
 * and outside-touch cancelling.
 */
package com.bramerel.sitcker.editor.ui.editor.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogUnlockMaterialBinding

class UnlockMaterialDialog : BaseViewBindingDialogFragment<DialogUnlockMaterialBinding>() {

  companion object {
    const val UNLOCK_MATERIAL = "unlock_material"

    fun newInstance(url: String): UnlockMaterialDialog {
      val dialog = UnlockMaterialDialog()
      // The "url" key must match the one read by the url property.
      dialog.arguments = bundleOf("url" to url)
      return dialog
    }
  }

  private val url: String by lazy {
    // If there are no arguments or the key is absent, this yields "".
    arguments?.getString("url", "") ?: ""
  }

  private fun onCloseClick(view: View) {
    dismissAllowingStateLoss()
  }

  private fun onPurchaseClick(view: View) {
    val activity = requireActivity()
    // The dialog is not dismissed here, so it is still showing when the purchase screen returns.
    PurchaseActivity.start(activity, UNLOCK_MATERIAL)
  }

  private fun onUnlockClick(view: View) {
    setFragmentResult(UNLOCK_MATERIAL, bundleOf("unlock" to true))
    dismissAllowingStateLoss()
  }

  override fun inflateBinding(): DialogUnlockMaterialBinding =
    DialogUnlockMaterialBinding.inflate(layoutInflater)

  override fun initView(savedInstanceState: Bundle?) {
    binding.close.setOnClickListener(::onCloseClick)
    binding.removeAds.setOnClickListener(::onPurchaseClick)
    binding.freeTry.setOnClickListener(::onUnlockClick)
    GlideApp.with(this).load(url).into(binding.cover)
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
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes = params
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
      // With both cancel paths off, only the three buttons can close the dialog.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
    }
  }


}
