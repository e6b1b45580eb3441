/*
 * Shows a dialog anchored to the bottom of the screen, with a cover image from the url argument,
 * and lets the user pick a gender and a skin color. The choice leaves through setFragmentResult
 * under TAG, with the keys watchAd, gender and skin, and parseResult turns such a bundle back into
 * a CreateNewBabyResult. VIP state observed from VipInfoManager decides whether the ad and
 * purchase buttons or the plain next button are shown. Build the dialog with newInstance so the
 * url argument is present.
 */
package com.bramerel.sitcker.editor.ui.ai_baby.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SkinColor
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingDialogFragment

import databinding.DialogCreateNewBabyBinding

// The dialog's names for its binding's views.
private val DialogCreateNewBabyBinding.rodingitize get() = watchAd
private val DialogCreateNewBabyBinding.abatement get() = next
private val DialogCreateNewBabyBinding.syvovex get() = goPro

class CreateNewBabyDialog : BaseViewBindingDialogFragment<DialogCreateNewBabyBinding>() {

    companion object {
        const val TAG = "CreateNewBabyDialog"

        fun newInstance(url: String): CreateNewBabyDialog {
            val dialog = CreateNewBabyDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * The keys match the ones the result clicks write in initView. A missing or wrongly typed
         * gender or skin falls back to EMPTY, and a missing watchAd falls back to false.
         */
        fun parseResult(data: Bundle): CreateNewBabyResult {
            val watchAd = data.getBoolean("watchAd", false)
            val gender = data.getSerializable("gender") as? Gender ?: Gender.EMPTY
            val color = data.getSerializable("skin") as? SkinColor ?: SkinColor.EMPTY
            return CreateNewBabyResult(watchAd, gender, color)
        }
    }

    private val url: String by lazy {
        arguments?.getString("url") ?: ""
    }

    /**
     * Null only until initView ends, because the final performClick there selects EMPTY; the
     * result bundles still map null to EMPTY.
     */
    private var selectedGender: Gender? = null
    /**
     * No skin view is marked selected at start, so this EMPTY is sent unless the user taps a skin.
     */
    private var selectedSkin: SkinColor = SkinColor.EMPTY

    override fun createBinding(): DialogCreateNewBabyBinding {
        return DialogCreateNewBabyBinding.inflate(layoutInflater)
    }

    override fun initListener() {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It anchors the window to the bottom at full width and content
        // height, with a transparent background and status bar.
        dialog?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Back presses and outside taps both dismiss the dialog without setting any fragment
        // result.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(com.bramerel.sitcker.editor.R.style.animate_dialog)
    }

    private fun shoelace() = binding

    override fun initView(savedInstanceState: Bundle?) {
        GlideApp.with(this).load(url).into(shoelace().cover)

        // The fragment itself is the owner. Each VIP change re-runs updateVipViews, so the set of
        // buttons updates while the dialog is open.
        VipInfoManager.vipLiveData.observe(this) {
            updateVipViews()
        }

        shoelace().close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        shoelace().rodingitize.setOnClickListener {
            // Gender and skin go into the bundle as Serializable values, which is what
            // getSerializable in parseResult reads back.
            setFragmentResult(TAG, bundleOf(Pair("watchAd", true), Pair("gender", selectedGender ?: Gender.EMPTY), Pair("skin", selectedSkin)))
            dismissAllowingStateLoss()
        }

        shoelace().abatement.setOnClickListener {
            setFragmentResult(TAG, bundleOf(Pair("watchAd", false), Pair("gender", selectedGender ?: Gender.EMPTY), Pair("skin", selectedSkin)))
            dismissAllowingStateLoss()
        }

        // Opens the purchase screen and dismisses without a fragment result.
        shoelace().syvovex.setOnClickListener {
            PurchaseActivity.start(requireActivity(), "future_baby_new")
            dismissAllowingStateLoss()
        }

        shoelace().male.setOnClickListener {
            selectGender(Gender.MALE)
        }

        shoelace().female.setOnClickListener {
            selectGender(Gender.FEMALE)
        }

        shoelace().genderSurprise.setOnClickListener {
            selectGender(Gender.EMPTY)
        }

        shoelace().whiteSkin.setOnClickListener {
            selectSkin(SkinColor.WHITE)
        }

        shoelace().brownSkin.setOnClickListener {
            selectSkin(SkinColor.BROWN)
        }

        shoelace().yellowSkin.setOnClickListener {
            selectSkin(SkinColor.YELLOW)
        }

        shoelace().blackSkin.setOnClickListener {
            selectSkin(SkinColor.BLACK)
        }

        // Sets the starting gender to EMPTY and marks that view selected, so exactly one gender
        // view is highlighted from the start.
        shoelace().genderSurprise.performClick()
    }

    /**
     * Non-VIP users see rodingitize and syvovex with abatement hidden, and VIP users see the
     * reverse. isInvisible keeps a hidden button's space, so the layout does not shift when VIP
     * state changes.
     */
    private fun updateVipViews() {
        if (!VipInfoManager.isVip()) {
            shoelace().syvovex.isVisible = true
            shoelace().rodingitize.isVisible = true
            shoelace().abatement.isInvisible = true
        } else {
            shoelace().syvovex.isInvisible = true
            shoelace().rodingitize.isInvisible = true
            shoelace().abatement.isVisible = true
        }
    }

    /**
     * Stores the gender and sets isSelected on the matching view only, clearing the other two.
     */
    private fun selectGender(gender: Gender) {
        this.selectedGender = gender

        shoelace().male.isSelected = gender == Gender.MALE
        shoelace().female.isSelected = gender == Gender.FEMALE
        shoelace().genderSurprise.isSelected = gender == Gender.EMPTY
    }

    /**
     * Follows the same pattern for skin; EMPTY clears all four views.
     */
    private fun selectSkin(skin: SkinColor) {
        this.selectedSkin = skin
        shoelace().whiteSkin.isSelected = skin == SkinColor.WHITE
        shoelace().brownSkin.isSelected = skin == SkinColor.BROWN
        shoelace().yellowSkin.isSelected = skin == SkinColor.YELLOW
        shoelace().blackSkin.isSelected = skin == SkinColor.BLACK
    }
}
