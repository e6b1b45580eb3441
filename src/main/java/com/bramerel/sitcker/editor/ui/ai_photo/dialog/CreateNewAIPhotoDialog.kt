/*
 * Shows a bottom-anchored dialog with a cover image loaded from the "url" argument and buttons
 * that depend on VIP status. Callers build it through newInstance, listen for a fragment result
 * under TAG, and decode that bundle with parseResult. Watch-ad and next both post the result, with
 * watchAd true or false, and then dismiss. Go-pro opens the purchase screen and close only
 * dismisses, so in those two cases a listener receives nothing. Button visibility and body text
 * are refreshed each time the observed VIP status emits.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.dialog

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
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogCreateNewAiPhotoBinding as CreateNewAiPhotoBinding

class CreateNewAIPhotoDialog : BaseViewBindingDialogFragment<CreateNewAiPhotoBinding>() {

    companion object {
        // Also used as the fragment result key
        const val TAG = "CreateNewAIPhotoDialog"

        /**
         * Reads the bundle posted by onWatchAdClicked or onNextClicked; a bundle without the key
         * yields watchAd false.
         */
        fun parseResult(data: Bundle): CreateNewAiPhotoResult {
            return CreateNewAiPhotoResult(
                watchAd = data.getBoolean("watchAd", false),
            )
        }

        fun newInstance(url: String): CreateNewAIPhotoDialog {
            return CreateNewAIPhotoDialog().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }

    /**
     * Lazy, so the argument is read only when the image is first loaded; a missing argument falls
     * back to an empty string.
     */
    private val url: String by lazy {
        arguments?.getString("url") ?: String()
    }

    override fun createBinding(): CreateNewAiPhotoBinding {
        return CreateNewAiPhotoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImageLoader
            .with(this)
            .load(url)
            .into(binding.cover)

        // Observed with the dialog as lifecycle owner; the body text uses the emitted flag, while
        // updateButtons queries VipInfoManager.isVip() itself.
        VipInfoManager.vipStatus().observe(this) {
            updateButtons()

            binding.content.text = getString(
                if (it) R.string.create_new_ai_photo_content_vip else R.string.create_new_ai_photo_content
            )
        }

        binding.close.setOnClickListener {
            onCloseClicked(it)
        }

        binding.watchAd.setOnClickListener {
            onWatchAdClicked(it)
        }

        binding.next.setOnClickListener {
            onNextClicked(it)
        }

        binding.goPro.setOnClickListener {
            onGoProClicked(it)
        }
    }

    private fun onWatchAdClicked(view: View) {
        setFragmentResult(TAG, bundleOf("watchAd" to true))
        dismissAllowingStateLoss()
    }

    private fun onGoProClicked(view: View) {
        PurchaseActivity.start(requireActivity(), "ai_art_result_new_style")
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onNextClicked(view: View) {
        setFragmentResult(TAG, bundleOf("watchAd" to false))
        dismissAllowingStateLoss()
    }

    private fun updateButtons() {
        if (!VipInfoManager.isVip()) {
            binding.goPro.visibility = View.VISIBLE
            binding.watchAd.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden buttons' space, so the dialog height
            // stays the same when the status flips.
            binding.next.visibility = View.INVISIBLE
        } else {
            binding.goPro.visibility = View.INVISIBLE
            binding.watchAd.visibility = View.INVISIBLE
            binding.next.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after the dialog window exists, pinning it to the bottom at full width with a
     * transparent background, so only the inflated layout is drawn.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun onBindingCleared() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
