/*
 * Shows a bottom-anchored dialog with a cover image loaded from the "url" argument and asks the
 * user how to make a new result. Callers create it with newInstance, listen for a fragment result
 * keyed by TAG, and turn the bundle into a CreateNewAgeResult with fromBundle. The watch-ad and
 * next buttons both post that result and then dismiss. Go-pro opens the purchase screen without
 * posting anything, and close only dismisses. Which buttons show follows VipInfoManager's live
 * data, so the buttons update if VIP status changes while the dialog is open.
 */
package com.bramerel.sitcker.editor.ui.oldage.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogCreateNewAgeBinding

class CreateNewAgeDialog : BaseViewBindingDialogFragment<DialogCreateNewAgeBinding>() {

    companion object {
        const val TAG = "CreateNewAgeDialog"

        /**
         * The values go into the arguments bundle rather than fields so they survive fragment
         * recreation; source may be null.
         */
        fun newInstance(url: String, source: Source?): CreateNewAgeDialog {
            return CreateNewAgeDialog().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putSerializable("source", source)
                }
            }
        }

        /**
         * A bundle without the watchAd key decodes as false, the same as the next button's choice.
         */
        fun fromBundle(data: Bundle): CreateNewAgeResult {
            return CreateNewAgeResult(
                watchAd = data.getBoolean("watchAd", false),
            )
        }
    }

    /**
     * Read lazily on first use from the arguments set by newInstance; the safe cast below gives
     * null when no source was passed.
     */
    private val url: String by lazy { arguments?.getString("url") ?: "" }
    private val source : Source? by lazy { arguments?.getSerializable("source") as? Source }

    // Non-VIP users choose between going pro and watching an ad; VIP users just continue.
    private fun refreshButtons() {
        if (!VipInfoManager.isVip()) {
            binding.goPro.isVisible = true
            binding.watchAd.isVisible = true
            // isInvisible keeps the hidden view's layout space, so the dialog's height stays the
            // same when VIP status flips.
            binding.next.isInvisible = true
        } else {
            binding.goPro.isInvisible = true
            binding.watchAd.isInvisible = true
            binding.next.isVisible = true
        }
    }
    
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onWatchAdClick(view: View) {
        setFragmentResult(TAG, bundleOf("watchAd" to true))
        dismissAllowingStateLoss()
    }

    private fun onNextClick(view: View) {
        setFragmentResult(TAG, bundleOf("watchAd" to false))
        dismissAllowingStateLoss()
    }
    
    private fun onGoProClick(view: View) {
        // No fragment result is posted on this path, so the caller's result listener is not
        // called.
        PurchaseActivity.start(requireActivity(), "ai_art_result_new_style")
        dismissAllowingStateLoss()
    }

    override fun createViewBinding(): DialogCreateNewAgeBinding {
        return DialogCreateNewAgeBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        GlideApp.with(this).load(this.url).into(binding.cover)

        // Observing with the fragment as owner reruns refreshButtons on each VIP change and stops
        // when the fragment is destroyed.
        VipInfoManager.vipLiveData().observe(this) { refreshButtons() }

        binding.close.setOnClickListener { onCancelClick(it) }
        binding.watchAd.setOnClickListener { onWatchAdClick(it) }
        binding.next.setOnClickListener { onNextClick(it) }
        binding.goPro.setOnClickListener { onGoProClick(it) }
    }

    /**
     * The window exists by onStart, so this is where it is pinned to the bottom at full width with
     * a transparent background.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.statusBarColor = Color.TRANSPARENT

            val layoutParams = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = layoutParams

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            window.setWindowAnimations(R.style.animate_dialog)
        }
        // The content text is replaced only for VIP users with a source: AI_HAIR gets the
        // hairstyle text, and any other source gets the different-ages text. Everyone else keeps
        // the layout's text.
        if(source!=null){
            if(VipInfoManager.isVip()){
                if(source==Source.AI_HAIR){
                    binding.content.text = getString(R.string.oldage_create_new_hairstyle_content)
                }else{
                    binding.content.text = getString(R.string.oldage_create_new_different_ages)
                }
            }
        }
    }

    /**
     * Click listeners are set in initData, so this hook is left empty.
     */
    override fun initListener() {
    }
}
