/*
 * Shows a centered popup over an activity with an image that spins while the popup is visible, as
 * a loading mask. The spin starts in onShowing on the view with id loading and is cancelled in
 * onDismiss. The back key does not close the popup, but a tap outside it does.
 */
package com.bramerel.handler.view

import android.app.Activity
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.bramerel.handler.R
import razerdp.basepopup.BasePopupWindow

class LoadingMaskView(val activity: Activity) : BasePopupWindow(activity) {

    private val rotateAnimation: RotateAnimation by lazy {
        // One turn per second around the image's center, repeated without end. It stops at 359 so
        // the last frame and the first frame (0) are not the same angle, and it is built on first
        // use.
        val rotateAnimation = RotateAnimation(
            0F,
            359F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
        rotateAnimation.duration = 1000L
        rotateAnimation
    }

    init {
        setContentView(R.layout.view_loading_mask)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setOutSideDismiss(true)
        setKeyboardAdaptive(true)
        hideKeyboardOnShow(true)
    }

    override fun onDismiss() {
        super.onDismiss()
        rotateAnimation.cancel()

    }

    override fun onShowing() {
        super.onShowing()
        contentView.findViewById<ImageView?>(R.id.loading)?.let { loading ->
            loading.startAnimation(rotateAnimation)
        }
    }

}
