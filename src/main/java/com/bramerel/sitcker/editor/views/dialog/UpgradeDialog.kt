/*
 * Asks the user to update the app, using an UpgradeResponse that newInstance puts into the
 * arguments bundle. initView fills in the title, the button text and the description. When the
 * title or button text is blank, it uses fixed English text instead. The button opens the app's
 * store listing through MarketUtils. onStart makes the window 320 dp wide with a height that
 * follows the content. It also decides from the response whether the dialog can be dismissed.
 */
package com.bramerel.sitcker.editor.views.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.bramerel.sitcker.editor.utils.MarketUtils
import com.bramerel.sticker.editor.base.cloud.UpgradeResponse
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import androidx.core.os.bundleOf
import databinding.DialogUpgradeBinding as UpgradeDialogBinding

class UpgradeDialog : BaseViewBindingDialogFragment<UpgradeDialogBinding>() {

    private val upgradeResponse: UpgradeResponse? by lazy {
        // as? turns a missing or wrongly typed value into null instead of throwing. With a null
        // response, the layout's own text stays in place and the dialog can be dismissed.
        arguments?.getSerializable("upgradeResponse") as? UpgradeResponse
    }

    override fun initView(savedInstanceState: Bundle?) {
        upgradeResponse?.let {
            binding.title.text = if (it.mUpdateTitle.isBlank()) "Version Upgrade" else it.mUpdateTitle
            binding.upgradeNoe.text = if (it.mBtnTitle.isBlank()) "Upgrade Now" else it.mBtnTitle
            binding.content.text = it.mDesc
        }
        binding.upgradeNoe.setOnClickListener {
            // The package name is a fixed string here rather than read from the context.
            MarketUtils.openMarket(it.context, "com.bramerel.sitcker.editor")
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置diaogfragment的大小和位置
        val window = dialog?.window
        window?.let {
            it.statusBarColor = Color.TRANSPARENT
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = (320 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (upgradeResponse == null) {
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        } else {
            // For a forced version, back presses and outside taps do nothing. The upgrade button
            // only opens the store and does not dismiss the dialog, so it stays on screen.
            dialog?.setCancelable(!upgradeResponse!!.mIsForceVersion)
            dialog?.setCanceledOnTouchOutside(!upgradeResponse!!.mIsForceVersion)
        }
    }

    override fun inflateBinding(): UpgradeDialogBinding {
        return UpgradeDialogBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    companion object {
        fun newInstance(upgradeResponse: UpgradeResponse): UpgradeDialog {
            return UpgradeDialog().apply {
                arguments = bundleOf("upgradeResponse" to upgradeResponse)
            }
        }
    }
}
