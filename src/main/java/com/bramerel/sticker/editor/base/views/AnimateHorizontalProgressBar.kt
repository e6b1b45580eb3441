package com.bramerel.sticker.editor.base.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * Horizontal progress bar (splash and hot-start screens). Progress can be set directly, which is
 * what ObjectAnimator.ofInt(bar, "progress", ...) does, or moved there smoothly by
 * [animateProgressTo].
 */
class AnimateHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    init {
        isIndeterminate = false
    }

    /**
     * Moves the bar from its current progress to [target] (clamped to 0..max) over [durationMs].
     */
    fun animateProgressTo(target: Int, durationMs: Long = 300L) {
        animator?.cancel()
        val end = target.coerceIn(0, max)
        animator = ValueAnimator.ofInt(progress, end).apply {
            duration = durationMs
            interpolator = DecelerateInterpolator()
            addUpdateListener { progress = it.animatedValue as Int }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
