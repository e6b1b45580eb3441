/*
 * Animates a view's layout height between two pixel values over 300 ms. Each animated integer is
 * written into the view's LayoutParams, so the parent lays the view out again on every frame. Each
 * public method builds a ValueAnimator, adds a height-writing update listener and an end listener
 * that runs the caller's callback, then starts it. Expanding makes the view visible first.
 * Collapsing leaves visibility unchanged, so hiding the view is left to the callback.
 */
package com.bramerel.sitcker.editor.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

object AnimatorUtil {

    /**
     * Reassigning view.layoutParams after changing the height is what makes the view request a new
     * layout.
     */
    private fun setHeightForExpand(view: View, valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
    }

    private fun setHeightForCollapse(view: View, valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
    }

    private fun setHeightForExpandFromZero(view: View, valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
    }

    /**
     * Starts from the view's current height, so a partly open view continues from where it is. For
     * example, a height of 120 and a viewHeight of 400 animate 120→400. A view that has not been
     * laid out yet reports height 0 and grows from 0.
     */
    fun expandView2(view: View, viewHeight: Int, end: () -> Unit = {}) {
        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
        // 1、动画前准备
        val valueAnimator = ValueAnimator.ofInt(/* start = */
            view.height, /* end = */
            viewHeight
        )
        // 2、动画中动态修改View高度
        valueAnimator.addUpdateListener { setHeightForExpand(view, it) }
        valueAnimator.addListener(ExpandEndListener(end))
        // 3、动画相关配置
        valueAnimator.duration = 300
        // 4、启动
        valueAnimator.start()
    }

    /**
     * Always starts from 0, whatever the current height, so an already open view snaps shut and
     * then grows back to viewHeight.
     */
    fun expandView(view: View, viewHeight: Int, end: () -> Unit = {}) {
        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
        // 1、动画前准备
        val valueAnimator = ValueAnimator.ofInt(0, viewHeight)
        // 2、动画中动态修改View高度
        valueAnimator.addUpdateListener { setHeightForExpandFromZero(view, it) }
        valueAnimator.addListener(ExpandFromZeroEndListener(end))
        // 3、动画相关配置
        valueAnimator.duration = 300
        // 4、启动
        valueAnimator.start()
    }

    /**
     * Shrinks from the current height to viewHeight, which defaults to 0. With the default, the
     * view stays VISIBLE at zero height.
     */
    fun collapseView(view: View, viewHeight: Int = 0, endCallback: () -> Unit = {}) {
        // 1、动画前准备
        val valueAnimator = ValueAnimator.ofInt(/* start = */ view.height, /* end = */ viewHeight)
        // 2、动画中动态修改View高度
        valueAnimator.addUpdateListener { setHeightForCollapse(view, it) }
        valueAnimator.addListener(CollapseEndListener(endCallback))
        // 3、动画相关配置
        valueAnimator.duration = 300
        // 4、启动
        valueAnimator.start()
    }

    /**
     * Runs end from onAnimationEnd only. Android also calls onAnimationEnd after a cancel, so end
     * still runs when the animation is cancelled.
     */
    private class ExpandEndListener(
        private val end: () -> Unit,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            end.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }

    private class ExpandFromZeroEndListener(
        private val end: () -> Unit,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            end.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }

    private class CollapseEndListener(
        private val endCallback: () -> Unit,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            endCallback.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }

}
