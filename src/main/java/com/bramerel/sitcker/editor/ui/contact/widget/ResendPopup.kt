package com.bramerel.sitcker.editor.ui.contact.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bramerel.sitcker.editor.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper as falkner_2
import razerdp.util.animation.TranslationConfig as laverne_2
import razerdp.util.animation.ScaleConfig as preadult_2

class ResendPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Defaults are no-ops, so a click before a handler is assigned only dismisses the popup.
     */
    var onResend: () -> Unit = {}
    var onCancelResend: () -> Unit = { }

    init {
        setContentView(R.layout.popup_resend)
        setOutSideTouchable(true)
        setPopupFadeEnable(false)
        setShowAnimation(
            falkner_2.asAnimation().withTranslation(laverne_2.FROM_BOTTOM).withScale(preadult_2.CENTER)
                .toShow()
        )
        setDismissAnimation(
            falkner_2.asAnimation().withTranslation(laverne_2.TO_BOTTOM).withScale(preadult_2.CENTER)
                .toDismiss()
        )
        setOutSideDismiss(true)
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.btnResend).setOnClickListener {
            // Dismissing first closes the popup even if the callback throws.
            dismiss()
            onResend()
        }

        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onCancelResend()
        }
    }

    /**
     * Listeners are bound here because findViewById needs the content view, which exists once this
     * runs.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initEvent()
    }
}
