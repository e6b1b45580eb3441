/*
 * Shows a cover image from a URL and lets the user pick an enhancement kind and a scale multiple,
 * then hands the choice back through the fragment result API. newInstance stores the URL in the
 * arguments, and initView loads it lazily into the cover view. The same method wires two toggle
 * pairs that update the kind and hdMultiple fields and restyle their buttons. Confirm writes both
 * fields into a bundle under TAG, and the caller turns that bundle back into an EnhancerResult
 * with fromBundle, so the keys on both sides must stay identical.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import android.content.res.ColorStateList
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
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogEnhancerBinding

/**
 * Bottom-anchored dialog for picking an enhancement kind and scale multiple. Confirm posts both
 * under TAG, and closing or cancelling posts nothing.
 */
// The dialog's names for its binding's views.
private val DialogEnhancerBinding.hd2x get() = size2X
private val DialogEnhancerBinding.hd3x get() = size3X
private val DialogEnhancerBinding.confirm get() = next

class EnhancerDialog : BaseViewBindingDialogFragment<DialogEnhancerBinding>() {
    companion object {
        const val TAG = "EnhancerDialog"
        /**
         * Reads the keys written by the confirm listener. If hdMultiple is absent, getInt returns
         * 0, and if kind is absent it falls back to "Reality".
         */
        fun fromBundle(data: Bundle): EnhancerResult {
            return EnhancerResult(
                hdMultiple = data.getInt("hdMultiple"),
                kind = data.getString("kind") ?: "Reality"
            )
        }

        /**
         * The URL goes into the arguments bundle rather than a field, so it comes back when the
         * fragment is recreated.
         */
        fun newInstance(url: String) = EnhancerDialog().apply {
            arguments = bundleOf(
                "url" to url
            )
        }
    }

    /**
     * Read once, on first access; a missing argument yields an empty string for the image loader.
     */
    private val url by lazy {
        arguments?.getString("url") ?: ""
    }

    /**
     * These starting values are what confirm posts if the user never taps a toggle, for example 2
     * and "Reality".
     */
    private var hdMultiple = 2
    private var kind = "Reality"

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, once the dialog window exists. The transparent window background
        // lets the layout's own shape show, and the full-width bottom gravity pins the dialog to
        // the screen edge.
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
        // The enter and exit animation comes from the app's animate_dialog style.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun createBinding(): DialogEnhancerBinding {
        return DialogEnhancerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImageLoader.with(this)
            .load(url)
            .into(binding.cover)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Each toggle pair follows the same pattern: the tapped button gets a white tint and the
        // primary text color, and its partner loses its tint and is greyed out. The styling
        // changes only on a tap, so the initial look comes from the layout.
        binding.reality.setOnClickListener {
            kind = "Reality"
            binding.reality.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            binding.reality.setTextColor(resources.getColor(R.color.primary_text_color))
            binding.anime.backgroundTintList = null
            binding.anime.setTextColor(resources.getColor(R.color.color_C1C4CC))
        }

        binding.anime.setOnClickListener {
            kind = "Anime"
            binding.anime.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            binding.anime.setTextColor(resources.getColor(R.color.primary_text_color))
            binding.reality.backgroundTintList = null
            binding.reality.setTextColor(resources.getColor(R.color.color_C1C4CC))
        }

        // The scale toggles only ever set hdMultiple to 2 or 3.
        binding.hd2x.setOnClickListener {
            hdMultiple = 2
            binding.hd2x.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            binding.hd2x.setTextColor(resources.getColor(R.color.primary_text_color))
            binding.hd3x.backgroundTintList = null
            binding.hd3x.setTextColor(resources.getColor(R.color.color_C1C4CC))
        }

        binding.hd3x.setOnClickListener {
            hdMultiple = 3
            binding.hd2x.backgroundTintList = null
            binding.hd2x.setTextColor(resources.getColor(R.color.color_C1C4CC))
            binding.hd3x.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            binding.hd3x.setTextColor(resources.getColor(R.color.primary_text_color))
        }

        // The result goes to whichever listener is registered for TAG on the parent fragment
        // manager. The dismiss that allows state loss avoids an exception if state has already
        // been saved.
        binding.confirm.setOnClickListener {
            setFragmentResult(
                TAG, bundleOf(
                    "hdMultiple" to hdMultiple,
                    "kind" to kind
                )
            )

            dismissAllowingStateLoss()
        }
    }

    /**
     * No data loading is needed, because all state comes from the arguments and from taps.
     */
    override fun initData() {
    }
}
