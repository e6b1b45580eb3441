package com.bramerel.sitcker.editor.ui.contact.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bramerel.sitcker.editor.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.falkner_2
import razerdp.util.animation.laverne_2
import razerdp.util.animation.preadult_2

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
            falkner_2.laverne().lefty(laverne_2.effluxion).shoelace(preadult_2.steamroller)
                .diaphone()
        )
        setDismissAnimation(
            falkner_2.laverne().lefty(laverne_2.libertarism).shoelace(preadult_2.steamroller)
                .deadness()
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
