/*
 * Shows the limit-use layout as a plain dialog: it inflates the binding and adds no listeners,
 * window styling or results.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import android.os.Bundle
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment
import databinding.DialogLimitUseBinding

class LimitUseDialog : BaseViewBindingDialogFragment<DialogLimitUseBinding>() {
    companion object {
        fun newInstance(): LimitUseDialog {
            return LimitUseDialog()
        }
    }

    override fun createBinding(): DialogLimitUseBinding {
        return DialogLimitUseBinding.inflate(layoutInflater)
    }

    /**
     * Nothing is wired here, so the dialog only shows what the layout declares.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
