/*
 * Shows a full-screen five-star rating dialog. Each star's click goes through selectRating, which
 * keeps the checked boxes and the rating index in step. A rating that is set rather than cleared
 * hides the dialog after a short delay and opens the store page. Every show resets all stars and
 * the rating to unrated.
 */
package com.bramerel.sitcker.editor.ui.mine.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.utils.MarketUtils
import com.bramerel.sitcker.editor.utils.SoundPlayer
import com.bramerel.sticker.editor.base.widget.dialog.base.BaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateUsDialog(val activity: FragmentActivity) : BaseDialog(activity) {
    /**
     * Star boxes in display order, so list index i is star i + 1. selectRating indexes into this
     * list.
     */
    val stars = mutableListOf<CheckBox>()
    /**
     * Index of the highest checked star, or -1 when no rating is set.
     */
    var rating = -1

    override fun provideRootView(): View {
        return findViewById<View>(R.id.dialog_reteus_root)!!
    }

    override fun initViews() {
        val btnClose = findViewById<ImageView>(R.id.btnClose)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val cbStar1 = findViewById<CheckBox>(R.id.cbStar1)
        val cbStar2 = findViewById<CheckBox>(R.id.cbStar2)
        val cbStar3 = findViewById<CheckBox>(R.id.cbStar3)
        val cbStar4 = findViewById<CheckBox>(R.id.cbStar4)
        val cbStar5 = findViewById<CheckBox>(R.id.cbStar5)

        // The non-null assertions make a layout without any of the five stars fail here rather
        // than on a later tap.
        stars.addAll(listOf(cbStar1!!, cbStar2!!, cbStar3!!, cbStar4!!, cbStar5!!))

        btnClose?.setOnClickListener {
            dismiss()
        }

        cbStar1.setOnClickListener { selectRating(0) }
        cbStar2.setOnClickListener { selectRating(1) }
        cbStar3.setOnClickListener { selectRating(2) }
        cbStar4.setOnClickListener { selectRating(3) }
        cbStar5.setOnClickListener { selectRating(4) }
    }

    // Tapping the current star clears the rating; any other star checks the stars up to it
    // and then opens the store page after a short delay.
    fun selectRating(index: Int) {
        SoundPlayer.play()
        // For a higher star, every box up to it is checked. For example, with rating -1, tapping
        // index 4 checks boxes 0 to 4.
        if (index > rating) {
            for (i in 0..index) {
                stars[i].isChecked = true
            }
            rating = index
        } else if (index == rating) {
            for (rating in 0..rating) {
                stars[rating].isChecked = false
            }
            rating = -1
            return
        } else {
            for (i in 0..index) {
                stars[i].isChecked = true
            }
            for (i in (index + 1)..rating) {
                stars[i].isChecked = false
            }
            rating = index
        }

        // Runs in the lifecycle scope, waits 400 ms, hides the dialog and then opens the store
        // page.
        lifecycleScope.launch {
            delay(400)
            hide()

            MarketUtils.openMarket(
                context,
                "com.bramerel.sitcker.editor"
            )
        }
    }


    override fun show() {
        super.show()
        // Makes the window fill the screen with no decor padding around the content.
        window?.let { window ->
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = wlp
        }
        // Clears every star and the rating on each show, but skips this while the star list is
        // still empty.
        if (stars.isEmpty()) return
        for (i in 0 until stars.size) {
            stars[i].isChecked = false
        }
        rating = -1
    }

    override fun layoutId(): Int {
        return R.layout.dialog_rete_us
    }
}
