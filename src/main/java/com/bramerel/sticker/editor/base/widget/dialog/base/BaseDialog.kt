package com.bramerel.sticker.editor.base.widget.dialog.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bramerel.sitcker.editor.R

/**
 * The app's layout dialog. A subclass names its layout (layoutId or layoutResId) and the layout's
 * root view (rootView or provideRootView), and finds its views in initViews, which runs once the
 * content is set. Showing, dismissing and cancelling are skipped while the activity finishes
 * (FragmentAlertDialog).
 *
 * It is a LifecycleOwner, so lifecycleScope work started from it is cancelled when it is
 * dismissed: each showing is one lifecycle, from onCreate to onStop.
 */
abstract class BaseDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    themeResId: Int = R.style.TransparentDialog
) : FragmentAlertDialog(activity, themeResId), LifecycleOwner {

    private var lifecycleRegistry: LifecycleRegistry? = null

    private fun registry(): LifecycleRegistry =
        lifecycleRegistry ?: LifecycleRegistry(this).also { lifecycleRegistry = it }

    override val lifecycle: Lifecycle
        get() = registry()

    /** The layout resource set as content. Subclasses override this or [layoutResId]. */
    open fun layoutId(): Int = layoutResId()

    open fun layoutResId(): Int = 0

    /** The root view of the layout. Subclasses override this or [provideRootView]. */
    open fun rootView(): View = provideRootView()

    open fun provideRootView(): View =
        throw IllegalStateException("${javaClass.name} names no root view")

    /** Finds and sets up the views; runs once the content view is set. */
    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // A layout of 0 sets no content and skips initViews.
        val layout = layoutId()
        if (layout != 0) {
            setContentView(layout)
            // The root view must exist once the content is set, so a wrong layout fails here.
            rootView()
            initViews()
        }
    }

    override fun onStart() {
        super.onStart()
        registry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        // A dismissed dialog ends its lifecycle; the next showing starts a new one.
        registry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null
        super.onStop()
    }
}
