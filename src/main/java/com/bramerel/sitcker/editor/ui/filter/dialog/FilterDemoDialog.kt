/*
 * Shows the filter how-to dialog on a view-binding base dialog. inflateBinding supplies the layout
 * binding, and initView fills it with the filter title, hides the animation and makes both buttons
 * close the dialog.
 */
package com.bramerel.sitcker.editor.ui.filter.dialog

import android.os.Bundle
import android.view.View
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogFilterDemoBinding

/** The filter screen's how-to dialog, shown on the first visit and from the demo button. */
class FilterDemoDialog : BaseViewBindingDialogFragment<DialogFilterDemoBinding>() {

    override fun inflateBinding() = DialogFilterDemoBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.home_menu_filter)
        binding.lottie.visibility = View.GONE
        // Closing uses dismissAllowingStateLoss, so a tap after the activity has saved its state
        // does not throw.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.done.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance() = FilterDemoDialog()
    }
}
