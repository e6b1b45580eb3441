/*
 * Builds a bottom-sheet dialog with an optional image, title, body text, close icon, cancel and
 * confirm actions, and a loading spinner. The set* builders do not touch views: they store
 * resolved strings, a drawable id and callbacks in fields and return the dialog for chaining.
 * Nothing reaches the views until onCreate inflates the layout and bindViews copies the stored
 * values in, so configuration has to happen before the dialog is first shown. setConfirmText,
 * showLoading and hideLoading act on bound views and have no effect before then. show() then pins
 * the window to the bottom edge at full width.
 */
package com.bramerel.sitcker.editor.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramerel.sitcker.editor.R

/**
 * The activity is kept for string lookup and animation loading.
 */
class CommonBottomSheetDialog(private val activity: Activity) :
    BottomSheetDialog(activity, R.style.BootomSheetDialog) {

    fun getActivity(): Activity {
        return activity
    }

    /**
     * Fires after the base cancel, such as on back press. The close icon calls dismiss(), which
     * does not pass through here, so cancelCallback does not run for it.
     */
    override fun cancel() {
        super.cancel()
        cancelCallback?.invoke(this)
    }

    /**
     * onCreate skips inflation and binding when this returns 0.
     */
    fun getLayoutRes(): Int {
        return R.layout.dialog_common_bottom_sheet
    }

    fun setTitleRes(@StringRes title: Int): CommonBottomSheetDialog {
        // The string is resolved now, so later resource or locale changes are not picked up.
        this.titleText = activity.resources.getString(title)
        return this
    }

    /**
     * Only read in bindViews; calling with no argument hides the background view.
     */
    fun setBackgroundVisible(bgVisible: Boolean = false) {
        backgroundShown = bgVisible
    }

    fun setCancelCallback(callBack: (CommonBottomSheetDialog) -> Unit): CommonBottomSheetDialog {
        cancelCallback = callBack
        return this
    }

    fun setCloseable(canClose: Boolean): CommonBottomSheetDialog {
        this.closable = canClose
        return this
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
        loadingView?.clearAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests a full-size window before inflation; show() later narrows the height to
        // WRAP_CONTENT.
        window!!.attributes.apply {
            height = android.view.WindowManager.LayoutParams.MATCH_PARENT
            width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            // Assigning attributes back is what makes the window apply the edited params.
            window!!.attributes = this
        }
        if (getLayoutRes() == 0) return
        setContentView(getLayoutRes())
        // The returned view is unused; the !! makes onCreate throw if the layout has no root with
        // that id.
        getRootView()
        bindViews()
    }

    fun setImageRes(@DrawableRes image: Int): CommonBottomSheetDialog {
        imageResId = image
        return this
    }

    fun setConfirmButton(
        @StringRes title: Int,
        callBack: (CommonBottomSheetDialog) -> Unit
    ): CommonBottomSheetDialog {
        confirmText = activity.resources.getString(title)
        confirmCallback = callBack
        return this
    }

    /**
     * Every lookup is nullable and every use goes through ?., so an id missing from the layout is
     * silently skipped.
     */
    fun bindViews() {
        closeButton = findViewById(R.id.close)
        imageView = findViewById(R.id.ivImage)
        titleView = findViewById(R.id.txtTitile)
        contentView = findViewById(R.id.txtContent)
        cancelLabel = findViewById(R.id.btnCancel)
        confirmButton = findViewById(R.id.btnCofirm)
        confirmLabel = findViewById(R.id.tvConfirm)
        loadingView = findViewById(R.id.ivLoading)
        bgColorView = findViewById(R.id.bgColor)
        spacer = findViewById(R.id.spacer)

        bgColorView?.visibility = if (backgroundShown) View.VISIBLE else View.GONE

        // closable defaults to true, so the icon is wired unless setCloseable(false) ran before
        // show.
        if (closable) {
            closeButton?.setOnClickListener {
                onCloseClick(it)
            }
        } else {
            closeButton?.visibility = View.GONE
        }

        imageResId?.let {
            imageView?.setImageResource(it)
        }

        // Title and body are made visible only when text was set; otherwise they keep the layout's
        // own visibility.
        titleText?.let {
            titleView?.visibility = View.VISIBLE
            titleView?.text = it
        }

        contentText?.let {
            contentView?.visibility = View.VISIBLE
            contentView?.text = it
        }

        // Either missing action hides the shared spacer. For example, a dialog with only a confirm
        // button loses both the cancel label and the spacer.
        if (cancelButtonCallback == null) {
            cancelLabel?.visibility = View.GONE
            spacer?.visibility = View.GONE
        } else {
            cancelText?.let {
                cancelLabel?.text = it
                cancelLabel?.setOnClickListener { view ->
                    onCancelClick(view)
                }
            }
        }

        if (confirmCallback == null) {
            confirmButton?.visibility = View.GONE
            spacer?.visibility = View.GONE
        } else {
            // The click listener goes on the confirmButton container, while the text goes on
            // confirmLabel inside it.
            confirmText?.let {
                confirmLabel?.text = it
                confirmButton?.setOnClickListener { view ->
                    onConfirmClick(view)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelButtonCallback?.invoke(this)
    }

    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke(this)
    }

    fun getRootView(): View {
        return findViewById<View>(R.id.dialog_bottomsheet_common_root)!!
    }

    override fun show() {
        super.show()
        // Runs after super.show(), once the window exists, and overrides the onCreate sizing to
        // bottom gravity, full width and content height, with no decor padding.
        window?.apply {
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setCancelButton(
        @StringRes title: Int,
        callBack: (CommonBottomSheetDialog) -> Unit
    ): CommonBottomSheetDialog {
        cancelText = activity.resources.getString(title)
        cancelButtonCallback = callBack
        return this
    }

    fun setContentRes(@StringRes content: Int): CommonBottomSheetDialog {
        contentText = activity.resources.getString(content)
        return this
    }

    fun showLoading() {
        // A spinner that is already running is not restarted. hideLoading clears the animation, so
        // the next showLoading loads a fresh one.
        if (loadingView?.animation == null) {
            val loadingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation)
            loadingView?.startAnimation(loadingAnim)
        }
        loadingView?.visibility = View.VISIBLE
    }

    fun setConfirmText(str: String): CommonBottomSheetDialog {
        confirmLabel?.text = str
        return this
    }

    // The names the purchase page (as TipsDialog) calls the setters by.
    fun setDialogImage(@DrawableRes image: Int) = setImageRes(image)
    fun setDialogTitle(@StringRes title: Int) = setTitleRes(title)
    fun setDialogContent(@StringRes content: Int) = setContentRes(content)
    fun setPositiveButton(@StringRes title: Int, callBack: (CommonBottomSheetDialog) -> Unit) = setConfirmButton(title, callBack)
    fun setNegativeButton(@StringRes title: Int, callBack: (CommonBottomSheetDialog) -> Unit) = setCancelButton(title, callBack)
    fun setCloseVisible(visible: Boolean) = setCloseable(visible)

    private var titleText: String? = null
    private var contentText: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var imageResId: Int? = null
    private var confirmCallback: ((CommonBottomSheetDialog) -> Unit)? = null
    private var cancelButtonCallback: ((CommonBottomSheetDialog) -> Unit)? = null
    /**
     * This is separate from cancelButtonCallback: it fires on dialog cancel, while
     * cancelButtonCallback fires only on a cancel-label click.
     */
    private var cancelCallback: ((CommonBottomSheetDialog) -> Unit)? = null
    private var closable = true
    private var backgroundShown = false
    /**
     * These view references stay null until bindViews runs in onCreate.
     */
    private var closeButton: ImageView? = null
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelLabel: TextView? = null
    private var confirmButton: LinearLayout? = null
    private var confirmLabel: TextView? = null
    private var loadingView: ImageView? = null
    private var bgColorView: View? = null
    private var spacer: View? = null
}
