/*
 * A popup that asks whether to resend, sliding up from the bottom and scaling from the centre,
 * then sliding down when closed. The buttons are wired once the base class reports its content
 * view created. Each button closes the popup and then runs the callback the caller assigned; the
 * callbacks do nothing until the caller sets them.
 */
package com.bramerel.sitcker.editor.ui.contact.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bramerel.sitcker.editor.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.util.animation.ScaleConfig

class ResendPopup(context: Context) : BasePopupWindow(context) {

    /**
     * The default is a no-op, so a click before assignment only closes the popup.
     */
    var onResend: () -> Unit = {}
    var onCancelResend: () -> Unit = { }

    init {
        setContentView(R.layout.popup_resend)
        setOutSideTouchable(true)
        setPopupFadeEnable(false)
        setShowAnimation(
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).withScale(ScaleConfig.CENTER)
                .toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).withScale(ScaleConfig.CENTER)
                .toDismiss()
        )
        // Closing by an outside touch runs neither callback.
        setOutSideDismiss(true)
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.btnResend).setOnClickListener {
            dismiss()
            onResend()
        }

        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onCancelResend()
        }
    }

    /**
     * The buttons are looked up here, after the layout set in init has been created.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initEvent()
    }
}
