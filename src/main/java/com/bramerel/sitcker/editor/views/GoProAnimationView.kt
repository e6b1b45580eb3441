/*
 * Adds a shake between sweeps of the base light band. When a sweep repeats, the sweep is paused,
 * the view wiggles sideways, and the end of the shake resumes the sweep. One shake animator is
 * built on first use and then reused, and detaching cancels it and puts the view back at offset
 * zero.
 */
package com.bramerel.sitcker.editor.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.bramerel.sitcker.editor.R

/**
 * The purchase button: a [LightingAnimationView] read from R.styleable.GoProAnimationView
 * (pro_* attributes, same meaning as la_*) that also gives a short shake between two sweeps to
 * draw the eye.
 */
class GoProAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LightingAnimationView(context, attrs, defStyleAttr, R.styleable.GoProAnimationView) {

    private var shake: ObjectAnimator? = null

    override fun onSweepRepeat(sweep: ValueAnimator) {
        sweep.pause()
        // The pixel offsets shrink from 12 to 4 and end at 0, over 800 ms.
        val anim = shake ?: ObjectAnimator.ofFloat(
            this, "translationX", 0f, -12f, 12f, -8f, 8f, -4f, 4f, 0f
        ).apply { duration = 800 }.also { shake = it }
        anim.removeAllListeners()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // If the view has been detached, the sweep stays paused.
                if (isAttachedToWindow) sweep.resume()
            }
        })
        anim.start()
    }

    override fun onDetachedFromWindow() {
        shake?.removeAllListeners()
        shake?.cancel()
        shake = null
        translationX = 0f
        super.onDetachedFromWindow()
    }
}
