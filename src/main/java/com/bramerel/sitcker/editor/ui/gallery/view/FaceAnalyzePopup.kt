/*
 * Sets up a transparent, non-fading popup from the face-analyze layout, centred horizontally
 * relative to an anchor. Outside taps are set not to dismiss it, so the close icon, which is wired
 * up once the content view is created, is how this code dismisses it.
 */
package com.bramerel.sitcker.editor.ui.gallery.view

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bramerel.sitcker.editor.R

import razerdp.basepopup.BasePopupWindow

class FaceAnalyzePopup(val activity: FragmentActivity) : BasePopupWindow(activity) {
    private var close: ImageView? = null
    init {
        setContentView(R.layout.dialog_face_analyze)
        setOutSideTouchable(true)
        setPopupFadeEnable(false)
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.CENTER_HORIZONTAL)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
    }
    private fun initView(){
        close = findViewById(R.id.close)
        close?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Runs initView after the content view exists, so findViewById can resolve the close icon.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }
}
