package com.bramerel.sitcker.editor.views.dialog

import android.os.Bundle
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import events.OpenAiPhotoFirstPageEvent
import databinding.DialogAiPhotoGuideBinding

/** The AI-photo guide MainActivity shows on the second cold start: try it opens the AI photo tab. */
class AIPhotoGuideDialog : BaseViewBindingDialogFragment<DialogAiPhotoGuideBinding>() {

    override fun inflateBinding(): DialogAiPhotoGuideBinding = DialogAiPhotoGuideBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnTry.setOnClickListener {
            EventBus.post(OpenAiPhotoFirstPageEvent())
            dismissAllowingStateLoss()
        }
    }
}
