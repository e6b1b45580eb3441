/*
 * Bottom sheet-style dialog that shows a cover image and offers recreate options based on the
 * user's VIP state and AI art usage count. Watch-ad and next post a watchAd boolean under TAG,
 * which callers decode with fromBundle into a RecreateResult. Go-pro opens the purchase screen
 * instead and posts nothing, and so does closing the dialog. A vipStatus observer re-evaluates
 * which buttons and free-use label are visible whenever the status emits.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogRecreateBinding

class RecreateDialog : BaseViewBindingDialogFragment<DialogRecreateBinding>() {
    companion object {
        const val TAG = "RecreateDialog"
        /**
         * A missing key reads as false, the same value the next button posts.
         */
        fun fromBundle(data: Bundle): RecreateResult {
            return RecreateResult(watchAd = data.getBoolean("watchAd", false))
        }

        fun newInstance(url: String) = RecreateDialog().apply {
            arguments = bundleOf(
                "url" to url
            )
        }
    }

    private val url by lazy {
        arguments?.getString("url") ?: ""
    }

    /**
     * The window styling matches EnhancerDialog: a transparent background, full width,
     * wrap-content height and bottom gravity.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {

            statusBarColor = Color.TRANSPARENT
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        // Observing with the fragment as the lifecycle owner runs updateButtons on each emission
        // while the fragment is active. The emitted value is ignored, and the state is re-read
        // from VipInfoManager and AiArtCounter.
        VipInfoManager.vipStatus().observe(this) {
            updateButtons()
        }
    }

    override fun createBinding(): DialogRecreateBinding {
        return DialogRecreateBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImageLoader.with(this)
            .load(url)
            .into(binding.cover)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Posts true so the caller can gate the recreate behind an ad.
        binding.watchAd.setOnClickListener {
            setFragmentResult(
                TAG,
                bundleOf(
                    "watchAd" to true
                )
            )

            dismissAllowingStateLoss()
        }

        // Starts the purchase screen with a source tag and dismisses without setting a result, so
        // no listener for TAG fires.
        binding.goPro.setOnClickListener {
            PurchaseActivity.start(requireActivity(), "ai_art_result_recreate")
            dismissAllowingStateLoss()
        }

        // Posts false, meaning the recreate can proceed without an ad.
        binding.next.setOnClickListener {
            setFragmentResult(
                TAG,
                bundleOf(
                    "watchAd" to false
                )
            )

            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    // Shows the buttons and free-use label matching the VIP state and remaining free uses
    private fun updateButtons() {
        // For a VIP, only next shows. INVISIBLE keeps the hidden buttons' layout space, whereas
        // GONE removes the label entirely.
        if (VipInfoManager.isVip()) {
            binding.goPro.visibility = View.INVISIBLE
            binding.watchAd.visibility = View.INVISIBLE
            binding.next.visibility = View.VISIBLE
            binding.freeTimes.visibility = View.GONE
        } else {
            // Once the limit is reached, the ad and purchase paths replace next, and no free-use
            // label shows.
            if (AiArtCounter.isLimitReached()) {
                binding.goPro.visibility = View.VISIBLE
                binding.watchAd.visibility = View.VISIBLE
                binding.next.visibility = View.INVISIBLE
                binding.freeTimes.visibility = View.GONE
            } else {
                // Below the limit, only the label changes, and button visibility stays as the
                // layout or an earlier call left it. For example, usedTimes 0 shows the freex2
                // label, 1 shows freex1, and any other count hides it.
                when (AiArtCounter.usedTimes()) {
                    0 -> {
                        binding.freeTimes.visibility = View.VISIBLE
                        binding.freeTimes.setImageResource(R.drawable.gem_img_freex2_lable)
                    }

                    1 -> {
                        binding.freeTimes.visibility = View.VISIBLE
                        binding.freeTimes.setImageResource(R.drawable.gem_img_freex1_lable)
                    }

                    else -> {
                        binding.freeTimes.visibility = View.GONE
                    }
                }
            }
        }
    }
}
