package com.bramerel.sitcker.editor.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bramerel.sitcker.editor.R
import com.bramerel.sticker.editor.base.widget.dialog.base.BaseDialog
import databinding.DialogCorrectDemoBinding

/**
 * The photo tips shown from the AI crop screen's info button: which photos work (a whole, clear,
 * uncovered face) and the three kinds that do not. Its button or close icon dismisses it.
 */
class SizeInfoDialog(activity: FragmentActivity) : BaseDialog(activity) {

    private var binding: DialogCorrectDemoBinding? = null

    override fun layoutResId(): Int = R.layout.dialog_correct_demo

    override fun rootView(): View = findViewById<View>(R.id.container)!!

    override fun initViews() {
        val b = DialogCorrectDemoBinding.bind(rootView())
        binding = b
        b.txtTitile.setText(R.string.size_dialog_tittle)
        b.txtContent.setText(R.string.size_dialog_content)
        b.txInco.setText(R.string.size_dialog_incomplete)
        b.txOcclusion.setText(R.string.size_dialog_occlusion)
        b.txVague.setText(R.string.size_dialog_vague)
        b.close.setOnClickListener { dismiss() }
        b.btnSingle.setText(R.string.btn_gotit)
        b.btnSingle.setOnClickListener { dismiss() }
    }
}
