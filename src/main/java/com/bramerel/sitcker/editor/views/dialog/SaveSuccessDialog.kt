/*
 * Shows a 160 by 160 dp success box in the middle of the screen with the TransparentDialog theme
 * and no dimming behind it. All window setup happens in onStart, after the dialog window exists.
 * Back presses and outside taps are ignored, so the caller has to dismiss it in code.
 */
package com.bramerel.sitcker.editor.views.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogSaveSuccessBinding as SaveSuccessDialogBinding

class SaveSuccessDialog : BaseViewBindingDialogFragment<SaveSuccessDialogBinding>() {
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun inflateBinding(): SaveSuccessDialogBinding {
        return SaveSuccessDialogBinding.inflate(layoutInflater)
    }

    override fun getTheme(): Int {
        return R.style.TransparentDialog
    }
    override fun onStart() {
        super.onStart()
        // 设置diaogfragment的大小和位置
        val window = dialog?.window
        window?.let {
            it.setDimAmount(0f) // 关键：去除背景灰层
            it.statusBarColor = Color.TRANSPARENT
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER;
            // Width and height use the same rounding from dp: at density 3.0, 160 × 3.0 + 0.5 =
            // 480.5, which truncates to 480 pixels.
            layoutParams.width = (160 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            layoutParams.height = (160 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        fun newInstance(): SaveSuccessDialog {
            return SaveSuccessDialog()
        }
    }
}
