/*
 * Shows one picture full screen with the FullScreenDialog theme. newInstance stores the image
 * source in the arguments under "picture", and initView reads it from there and loads it with
 * Glide, tied to this fragment. Tapping the back button, the image or the root view closes the
 * dialog.
 */
package com.bramerel.sitcker.editor.views.dialog

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import com.bramerel.sticker.editor.base.ext.setVisible
import androidx.core.os.bundleOf
import databinding.DialogPhotoBinding as PhotoDialogBinding

class PhotoDialog : BaseViewBindingDialogFragment<PhotoDialogBinding>() {
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    private val picture: String by lazy {
        // lazy reads the argument once, on first use in initView, and orEmpty turns a missing
        // value into an empty string instead of null.
        arguments?.getString("picture").orEmpty()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setVisible(true)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.picture.setOnClickListener {
            dismiss()
        }
        Glide.with(this).load(picture).into(binding.picture)
        binding.back.setOnClickListener {
            dismiss()
        }
    }

    override fun inflateBinding(): PhotoDialogBinding {
        return PhotoDialogBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    companion object {
        fun newInstance(picture: String): PhotoDialog {
            return PhotoDialog().apply {
                arguments = bundleOf("picture" to picture)
            }
        }
    }
}
