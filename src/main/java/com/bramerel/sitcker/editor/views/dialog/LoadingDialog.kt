/*
 * Shows a small loading box that the user cannot close. The layout is inflated through the
 * binding. onStart, which runs once the dialog window exists, centres that window at 184 by 160 dp
 * and clears its background, so only the layout itself is drawn.
 */
package com.bramerel.sitcker.editor.views.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogLoadingBinding as LoadingDialogBinding

class LoadingDialog : BaseViewBindingDialogFragment<LoadingDialogBinding>() {
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun inflateBinding(): LoadingDialogBinding {
        return LoadingDialogBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // 设置diaogfragment的大小和位置
        val window = dialog?.window
        window?.let {
            it.statusBarColor = Color.TRANSPARENT
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER;
            // Converts dp to pixels with the system density and adds 0.5 before truncating, so the
            // result rounds; at density 2.0, 184 gives 368.5, stored as 368.
            layoutParams.width = (184 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            layoutParams.height = (160 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside taps are both ignored, so whoever shows this dialog must
        // dismiss it in code.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {

        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }
}
