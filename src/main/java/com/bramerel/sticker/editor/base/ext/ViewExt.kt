/*
 * View helpers for bulk click listeners, rounded clipping, system-bar inset adjustments, click
 * debouncing and visibility, plus many aliases that forward to the inset routines. The height
 * routines post a one-time change after layout. The margin and padding routines instead install
 * the view's single window-insets listener, so the last of them called on a view replaces any
 * earlier one, and passing false removes it. Inset changes are skipped while the top Activity is
 * the ads AdActivity.
 */
package com.bramerel.sticker.editor.base.ext

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.google.android.gms.ads.AdActivity

/**
 * A single listener instance is shared by all the given views; null entries are skipped.
 */
fun setOnClickListeners(vararg v: View?, block: (view: View) -> Unit) {
    val clickListener = View.OnClickListener {
        block(it)
    }
    v.forEach {
        it?.setOnClickListener(clickListener)
    }
}

/**
 * The block's return value decides whether the long click is consumed.
 */
fun setOnLongClickListeners(vararg v: View?, block: (view: View) -> Boolean) {
    val clickListener = View.OnLongClickListener {
        block(it)
    }
    v.forEach {
        it?.setOnLongClickListener(clickListener)
    }
}

fun View.setRoundOutline(radius: Int = 0) {
    // Without clipToOutline the outline would shape only the shadow, not the drawn content.
    clipToOutline = true
    outlineProvider = RoundOutlineProvider(radius)
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
private fun navigationBarHeight(context: Context): Int {
    val resources = context.resources
    // Looks up the platform dimension by name; an id of 0 means it is absent, and the helper then
    // returns 0.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

/**
 * 顶部 Activity 不是广告页时才执行 [block]
 */
private fun isActivityNotAdActivity(block: () -> Unit) {
    // A null top Activity is not an AdActivity, so the block still runs.
    if (ActivityUtils.getTopActivity() !is AdActivity) {
        block()
    }
}

fun View.setTopInsetHeight(isWithTopInsets: Boolean) {
    // Posting defers the change until after layout, so the measured height is known.
    post {
        if (isWithTopInsets) {
            val height = height
            val isLandscape: Boolean =
                (resources.configuration.orientation == 2)
            val topInset = if (isLandscape) 0 else BarUtils.getStatusBarHeight()
            val layoutParams = layoutParams
            // Adds on top of the current height, e.g. 48px + 72px status bar = 120px; each call
            // adds it again.
            layoutParams.height = height + topInset
            // Reassigning the params makes the view request a new layout.
            this.layoutParams = layoutParams
        }
    }
}

fun View.setBottomInsetHeight(isWithBottomInsets: Boolean) {
    post {
        if (isWithBottomInsets) {
            val height = height
            val isLandscape: Boolean =
                (resources.configuration.orientation == 2)
            val bottomInset = if (isLandscape) 0 else BarUtils.getNavBarHeight()
            val layoutParams = layoutParams
            layoutParams.height = height + bottomInset
            this.layoutParams = layoutParams
        }
    }
}

fun View.setTopInsetMargin(isWithTopInsets: Boolean) {
    if (isWithTopInsets) {
        // Captured once at setup, so repeated inset dispatches don't pile up: with a 16px initial
        // margin and an 80px inset, the margin is always 96px.
        val initialTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            val isLandscape: Boolean =
                (resources.configuration.orientation == 2)
            val topInset = if (isLandscape) 0 else insets
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .top
            isActivityNotAdActivity {
                // Requires MarginLayoutParams; the cast throws for any other params type.
                val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    initialTopMargin + topInset,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                v.layoutParams = layoutParams
            }
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    } else {
        // Clears any insets listener on the view, including one set by another helper here.
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * 底部 inset 不超过导航栏高度时，为底部外边距加上该 inset
 */
fun View.setBottomInsetMargin(isWithBottomInsets: Boolean) {
    if (isWithBottomInsets) {
        val initialBottomMargin =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            val bottomInset = insets
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .bottom
            isActivityNotAdActivity {
                // Applied only when the inset is no larger than the navigation bar: with a 126px
                // bar, a 126px inset gives initial+126 and a 200px inset leaves the margin as it
                // was. If the resource is absent, only a 0 inset passes.
                if (bottomInset <= navigationBarHeight(v.context)) {
                    val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        layoutParams.rightMargin,
                        initialBottomMargin + bottomInset
                    )
                    v.layoutParams = layoutParams
                }
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

fun View.setTopInsetPadding(isWithTopInsets: Boolean) {
    if (isWithTopInsets) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            val isLandscape: Boolean =
                (resources.configuration.orientation == 2)
            val topInset = if (isLandscape) 0 else insets
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .top
            isActivityNotAdActivity {
                // Replaces the top padding rather than adding to it, so the view's own top padding
                // is lost, but repeated dispatches give the same result.
                v.setPadding(v.paddingLeft, topInset, v.paddingRight, v.paddingBottom)
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

fun View.setBottomInsetPadding(isWithBottomInsets: Boolean) {
    if (isWithBottomInsets) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            val bottomInset = insets
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .bottom
            isActivityNotAdActivity {
                if (bottomInset <= navigationBarHeight(v.context)) {
                    // Bottom padding is replaced by the inset, under the same navigation-bar limit
                    // as the margin form.
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
                }
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Tag key under which the view stores the time of the last accepted click.
 */
private const val DEBOUNCE_TAG_KEY = -2076695469

private const val DEFAULT_DEBOUNCE_MS = 500

/**
 * An interval of 0 selects the 500 ms default.
 */
fun View.checkDebounce(): Boolean = checkDebounce(0L)

/**
 * 防抖
 * 默认间隔500ms
 */
fun View.checkDebounce(intervalMillis: Long): Boolean {
    val interval = if (intervalMillis == 0L) DEFAULT_DEBOUNCE_MS.toLong() else intervalMillis
    val now = System.currentTimeMillis()
    // No tag reads as 0, so the first click is always accepted.
    val lastTimestamp = if (getTag(DEBOUNCE_TAG_KEY) != null) getTag(DEBOUNCE_TAG_KEY) as Long else 0L

    return when {
        // A stored time in the future, e.g. after the clock moved back, is reset to 0 and the
        // click is accepted.
        lastTimestamp > now -> {
            setTag(DEBOUNCE_TAG_KEY, 0L)
            false
        }

        // With the last accepted click at 1000 and now at 1300, 300 < 500 gives true; the stored
        // time stays, so the window counts from the last accepted click.
        now - lastTimestamp < interval -> {
            true
        }

        else -> {
            // The click is accepted: record its time and report that it was not too fast.
            setTag(DEBOUNCE_TAG_KEY, now)
            false
        }
    }
}

fun View.isFastClick(): Boolean = checkDebounce()

/** Same as [View.isFastClick]: true when the click came too soon after the last one. */
@JvmName("isFastClickOf")
fun isFastClick(view: View): Boolean = view.checkDebounce()

/** VISIBLE when [visible] is true, else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.visible(visible: Boolean) = setVisible(visible)

/** INVISIBLE when [invisible] is true, else VISIBLE. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

// Status-bar helpers under the names the screens call. A spacer or toolbar background grows by
// the status bar's height; the padding and margin forms move the content instead.

fun View.fitStatusBar(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

/**
 * Every alias down to setEnabledState posts a height change, so calling more than one on the same
 * view adds the status bar height more than once.
 */
fun View.fitStatusBarHeight(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.fitToStatusBar(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.fitsStatusBar(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.adaptStatusBar(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.adaptToStatusBar(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.adjustStatusBar(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

@JvmName("adjustStatusBarOf")
fun adjustStatusBar(view: View, isWithTopInsets: Boolean) = view.setTopInsetHeight(isWithTopInsets)

fun View.adjustStatusBarHeight(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.applyStatusBarHeight(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun View.applyTopInset(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

fun applyToolBarSpace(view: View, isWithTopInsets: Boolean) = view.setTopInsetHeight(isWithTopInsets)

/**
 * Changes no theme; it only adds the status bar height to the view.
 */
fun View.setDarkMode(isWithTopInsets: Boolean) = setTopInsetHeight(isWithTopInsets)

/**
 * Leaves the enabled state untouched; it only adds the status bar height to the view.
 */
fun setEnabledState(view: View, isWithTopInsets: Boolean) = view.setTopInsetHeight(isWithTopInsets)

/**
 * These forms install the insets listener, replacing any margin or padding listener already on the
 * view.
 */
fun View.fitStatusBarPadding(fitTop: Boolean) = setTopInsetPadding(fitTop)

fun View.applyStatusBarInset(applyTopPadding: Boolean) = setTopInsetPadding(applyTopPadding)

fun View.setPaddingTop(isWithTopInsets: Boolean) = setTopInsetPadding(isWithTopInsets)

fun View.setStatusBarMargin(isWithTopInsets: Boolean) = setTopInsetMargin(isWithTopInsets)
