package com.bramerel.sitcker.editor.ui.ai_baby.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogUnlockFutureBabyBinding

/**
 * Offered to a non-VIP user who taps generate in the future-baby editor: watch a rewarded ad to
 * unlock this generation, or go Pro. Only the ad choice sends a result (key [TAG], "watchAd");
 * going Pro opens the purchase page and closing sends nothing.
 */
class UnlockFutureBabyDialog : BaseViewBindingDialogFragment<DialogUnlockFutureBabyBinding>() {

    companion object {
        const val TAG = "UnlockFutureBabyDialog"

        fun newInstance() = UnlockFutureBabyDialog()

        fun resultFrom(data: Bundle) = UnlockFutureBabyResult(watchAd = data.getBoolean("watchAd", false))
    }

    override fun createBinding() = DialogUnlockFutureBabyBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.watchAd.setOnClickListener {
            setFragmentResult(TAG, bundleOf("watchAd" to true))
            dismissAllowingStateLoss()
        }
        binding.goPro.setOnClickListener {
            PurchaseActivity.start(requireActivity(), "future_baby_unlock")
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Docked full-width at the bottom on a clear window, like the other create dialogs.
        dialog?.window?.apply {
            attributes = attributes.also {
                it.gravity = Gravity.BOTTOM
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
