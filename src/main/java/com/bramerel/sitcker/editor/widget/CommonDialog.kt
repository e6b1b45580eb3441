/*
 * Builds a configurable modal dialog on top of BaseDialog. The setters store the title, content,
 * image and button texts with their callbacks, resolving string resources through the activity,
 * and return the dialog for chaining. initViews then finds the layout's views and applies the
 * stored state, so values stored after it has run don't reach the views. The exceptions are
 * setConfirmText and setConfirmEnabled, which also act on the live confirm button. A single button
 * with both text and callback set replaces the cancel and confirm pair, and show centres the
 * window at full width.
 */
package com.bramerel.sitcker.editor.widget

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.widget.dialog.base.BaseDialog

class CommonDialog(val activity: FragmentActivity) : BaseDialog(activity) {
    /**
     * When true, initViews returns before setting any button text, listener or visibility, so the
     * buttons keep whatever the layout defines.
     */
    private var buttonsHidden = false


    private var titleText: String? = null
    private var contentText: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var singleText: String? = null
    /**
     * Each callback receives this dialog, so a handler can dismiss or update it; a callback runs
     * only if initViews attached it to its button.
     */
    private var singleCallback: ((CommonDialog) -> Unit)? = null
    private var cancelCallback: ((CommonDialog) -> Unit)? = null
    private var confirmCallback: ((CommonDialog) -> Unit)? = null

    // Optional image resource to render inside the dialog
    private var imageRes: Int? = null

    // Image display widget
    private var imageView: android.widget.ImageView? = null

    // Close (X) button for header
    private var closeView: android.widget.ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var singleButton: TextView? = null

    fun hideButtons(hidden: Boolean): CommonDialog {
        this.buttonsHidden = hidden
        return this
    }

    /**
     * The !! throws if the inflated layout has no view with id dialog_common_root.
     */
    override fun rootView(): View = findViewById<View>(R.id.dialog_common_root)!!

    override fun layoutResId(): Int = R.layout.dialog_common

    fun setTitleText(@StringRes title: Int): CommonDialog {
        this.titleText = activity.resources.getString(title)
        return this
    }

    fun setContentText(@StringRes content: Int): CommonDialog {
        this.contentText = activity.resources.getString(content)
        return this

    }

    fun setSingleButton(@StringRes text: Int, callback: (CommonDialog) -> Unit): CommonDialog {
        singleText = activity.resources.getString(text)
        this.singleCallback = callback
        return this
    }

    fun setImageRes(@DrawableRes res: Int): CommonDialog {
        this.imageRes = res
        return this
    }

    override fun initViews() {
        imageView = findViewById(R.id.ivImage)
        closeView = findViewById(R.id.close)
        titleView = findViewById(R.id.txtTitile)
        contentView = findViewById(R.id.txtContent)
        cancelButton = findViewById(R.id.btnCancel)
        confirmButton = findViewById(R.id.btnCofirm)
        singleButton = findViewById(R.id.btnSingle)

        // Attach dismiss listener to close button
        closeView?.setOnClickListener { dismiss() }

        // If no image is provided, hide image and lift title a bit up.
        // If an image is provided, keep the default title margin and set the image.
        if (imageView == null || imageRes == null) {
            // This branch covers both a layout without the image view and a dialog with no image
            // set.
            imageView?.visibility = android.view.View.GONE
            titleView?.let { title ->
                val lp = title.layoutParams as android.view.ViewGroup.MarginLayoutParams
                // Uses the system display density to convert 50dp to pixels, with +0.5 rounding to
                // nearest; for example, density 3.0 gives (150 + 0.5).toInt() = 150 px.
                val density = Resources.getSystem().displayMetrics.density
                val liftPx = (50 * density + 0.5f).toInt() // ~50dp lift when no image
                // Only the top margin changes; the left, right and bottom margins keep their
                // layout values.
                lp.setMargins(lp.leftMargin, liftPx, lp.rightMargin, lp.bottomMargin)
                // Reassigning layoutParams makes the view lay out again, so the new margin takes
                // effect.
                title.layoutParams = lp
            }
        } else {
            // The !! is needed because a mutable property can't be smart-cast; the check above has
            // already excluded null.
            imageView?.setImageResource(imageRes!!)
        }

        // show title, if valid
        // Set conetnt
        titleText?.let {
            // The title and content become visible only when their text was set; otherwise they
            // keep their layout visibility.
            titleView?.visibility = android.view.View.VISIBLE
            titleView?.text = it
        }

        contentText?.let {
            contentView?.visibility = android.view.View.VISIBLE
            contentView?.text = it
        }

        // skip button setup, if hidden
        if (buttonsHidden) return

        // if both single, hide other buttons.
        if (singleText == null || singleCallback == null) {
            // Reached when the single button lacks text or callback. Cancel and confirm are each
            // set up only if their text exists, and their visibility is left as the layout has it.
            cancelText?.let {
                cancelButton?.text = it
                // The listener only forwards to the callback; the dialog stays open unless the
                // callback dismisses it.
                cancelButton?.setOnClickListener { cancelCallback?.invoke(this) }
            }
            confirmText?.let {
                confirmButton?.text = it
                confirmButton?.setOnClickListener { confirmCallback?.invoke(this) }
            }

        } else {
            // Both singleText and singleCallback are set here. The other two buttons are hidden
            // even if cancel or confirm were configured.
            singleButton?.text = singleText
            singleButton?.setOnClickListener { singleCallback?.invoke(this) }
            singleButton?.visibility = android.view.View.VISIBLE
            cancelButton?.visibility = android.view.View.GONE
            confirmButton?.visibility = android.view.View.GONE
        }
    }

    fun setCancelButton(@StringRes text: Int, callBack: (CommonDialog) -> Unit): CommonDialog {
        this.cancelText = activity.resources.getString(text)
        this.cancelCallback = callBack
        return this
    }

    fun setConfirmButton(@StringRes text: Int, callBack: (CommonDialog) -> Unit): CommonDialog {
        this.confirmText = activity.resources.getString(text)
        this.confirmCallback = callBack
        return this
    }

    /** Replaces the confirm button's text, e.g. with a countdown while the dialog waits. */
    fun setConfirmText(text: String): CommonDialog {
        // Storing the text lets initViews apply it if the button doesn't exist yet; an existing
        // button changes at once.
        this.confirmText = text
        confirmButton?.text = text
        return this
    }

    /** A disabled confirm button ignores taps until it is enabled again. */
    fun setConfirmEnabled(enabled: Boolean): CommonDialog {
        // Before initViews the button is null, so the call has no effect and the enabled state is
        // not stored.
        confirmButton?.isEnabled = enabled
        return this
    }

    override fun show() {
        // The window attributes are changed only after the base show has run.
        super.show()

        if(getWindow() != null) {
            val params = window?.attributes;
            params?.gravity = Gravity.CENTER;
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With full width, content height, centring and zero decor padding, the dialog spans
            // the screen width edge to edge.
            getWindow()?.getDecorView()?.setPadding(0, 0, 0, 0);
            window?.attributes = params;
        }
    }
}
