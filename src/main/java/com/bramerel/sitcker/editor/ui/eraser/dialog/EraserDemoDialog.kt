/*
 * Shows the eraser how-to dialog with the eraser title and its animation view hidden; the close
 * and done buttons both dismiss it.
 */
package com.bramerel.sitcker.editor.ui.eraser.dialog

import android.os.Bundle
import android.view.View
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogEraserDemoBinding

/** The eraser screen's how-to dialog, shown on the first visit and from the help button. */
class EraserDemoDialog : BaseViewBindingDialogFragment<DialogEraserDemoBinding>() {

    override fun inflateBinding() = DialogEraserDemoBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.home_menu_eraser)
        binding.lottie.visibility = View.GONE
        // dismissAllowingStateLoss lets a tap after the host has saved its state close the dialog
        // without throwing, at the cost of that dismissal not being restored.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.done.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance() = EraserDemoDialog()
    }
}
