/*
 * Shows a bottom-anchored dialog that previews a style cover loaded from the "url" argument and
 * offers ways to create a new style. The buttons shown depend on VIP status and the AI art usage
 * counter, and they are refreshed whenever the VIP live data emits. "Next" and "watch ad" post a
 * boolean "watchAd" result under TAG, which fromBundle decodes. "Go pro" opens the purchase
 * screen, and close just dismisses; neither posts a result.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogCreateNewStyleBinding

class CreateNewStyleDialog : BaseViewBindingDialogFragment<DialogCreateNewStyleBinding>() {

    /**
     * Read lazily from arguments set by newInstance, so a missing argument gives an empty string
     * to the image loader.
     */
    private val url by lazy { arguments?.getString("url").orEmpty() }

    override fun inflateBinding(): DialogCreateNewStyleBinding {
        return DialogCreateNewStyleBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImageLoader.with(this).load(url).into(binding.cover)
        // The emitted value is ignored: updateButtons rereads isVip(). Because LiveData delivers
        // its current value to a new active observer, this also sets up the first button state.
        // Counter changes alone do not trigger a refresh.
        VipInfoManager.vipLiveData().observe(this) { vip ->
            updateButtons()
        }
        binding.close.setOnClickListener(::onCloseClick)
        binding.watchAd.setOnClickListener(::onWatchAdClick)
        binding.next.setOnClickListener(::onNextClick)
        binding.goPro.setOnClickListener(::onGoProClick)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window animation is set here, after the dialog and its window exist.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    fun onReleaseBinding() {
    }

    /**
     * No fragment result is posted, so the listener sees nothing on this path.
     */
    private fun onGoProClick(view: View?) {
        PurchaseActivity.start(requireActivity(), "ai_art_result_new_style")
        dismissAllowingStateLoss()
    }

    /**
     * Posts watchAd=false, telling the listener to proceed without an ad.
     */
    private fun onNextClick(view: View?) {
        setFragmentResult(TAG, bundleOf("watchAd" to false))
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Posts watchAd=true so the listener shows an ad before continuing.
     */
    private fun onWatchAdClick(view: View?) {
        setFragmentResult(TAG, bundleOf("watchAd" to true))
        dismissAllowingStateLoss()
    }

    /**
     * VIP users see only "next". Non-VIP users at the limit see "go pro" and "watch ad", with
     * "next" invisible so that it keeps its layout space. Below the limit, only the free-times
     * label changes, and the buttons keep their current visibility.
     */
    private fun updateButtons() {
        if (VipInfoManager.isVip()) {
            binding.goPro.isInvisible = true
            binding.watchAd.isInvisible = true
            binding.next.isVisible = true
            binding.freeTimes.isGone = true
        } else {
            if (AiArtCounter.isLimitReached()) {
                binding.goPro.isVisible = true
                binding.watchAd.isVisible = true
                binding.next.isInvisible = true
                binding.freeTimes.isGone = true
            } else {
                // For example, 0 uses shows the x2 label, 1 use shows the x1 label, and 2 or more
                // hide the label.
                when (AiArtCounter.usedTimes()) {
                    1 -> {
                        binding.freeTimes.isVisible = true
                        binding.freeTimes.setImageResource(R.drawable.gem_img_freex1_lable)
                    }
                    0 -> {
                        binding.freeTimes.isVisible = true
                        binding.freeTimes.setImageResource(R.drawable.gem_img_freex2_lable)
                    }
                    else -> {
                        binding.freeTimes.isGone = true
                    }
                }
            }
        }
    }

    companion object {

        const val TAG = "CreateNewStyleDialog"

        fun newInstance(url: String): CreateNewStyleDialog {
            return CreateNewStyleDialog().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }

        fun fromBundle(data: Bundle): CreateNewStyleResult {
            // A bundle without "watchAd" decodes as false, the same as the "next" path.
            return CreateNewStyleResult(data.getBoolean("watchAd", false))
        }
    }

}
