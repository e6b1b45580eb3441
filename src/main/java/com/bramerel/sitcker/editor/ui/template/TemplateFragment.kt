/*
 * Shows template categories and sends a tapped template either straight to the gallery or, for a
 * vip-only template when the user isn't vip, through a purchase screen first. initData asks the
 * view model to load templates, and initListener collects its category flow into the adapter. The
 * tapped template is kept in selectedTemplate, so the purchase result callback knows which one to
 * open. If the purchase screen returns without a buy, an unlock dialog can start a rewarded ad,
 * and the gallery opens from the second callback passed to showUnlockAd.
 */
package com.bramerel.sitcker.editor.ui.template

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.TemplateReporter
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.dialog.UnlockMaterialDialog
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.adapter.PictureTemplateAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.TemplateCategoryAdapter
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.viewmodel.TemplateViewModel
import com.bramerel.sitcker.editor.utils.RewardAdHelper as AdUnlocker
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.report.EventReporter as BaseReporter
import databinding.FragmentTemplateBinding
import kotlinx.coroutines.launch

class TemplateFragment : BaseViewBindingFragment<FragmentTemplateBinding>() {

    companion object {
        fun newInstance(): TemplateFragment {
            return TemplateFragment()
        }
    }

    /**
     * Set on every tap before any screen is launched. onPurchaseResult reads it after the purchase
     * screen returns and does nothing if it is null.
     */
    private var selectedTemplate: PictureTemplate? = null

    private val adapter by lazy { TemplateCategoryAdapter() }

    private val viewModel by viewModels<TemplateViewModel>()

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is started.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPurchaseResult(result)
        }

    /**
     * Only RESULT_OK with a selected template does anything. A missing data intent or a missing
     * "isBuy" extra counts as not bought and leads to the unlock dialog.
     */
    private fun onPurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val isBuy = result.data?.getBooleanExtra("isBuy", false) ?: false
            selectedTemplate?.let { tpl ->
                if (isBuy) {
                    GalleryActivity.start(requireContext(), tpl, Source.TEMPLATE)
                } else {
                    val dialog = UnlockMaterialDialog.newInstance(tpl.id)
                    dialog.show(childFragmentManager, null)
                    // A true "unlock" flag in the dialog's result starts the rewarded ad. Any
                    // other answer leaves the user on this screen.
                    dialog.setFragmentResultListener("unlock_material") { _, data ->
                        if (data.getBoolean("unlock", false)) {
                            val originalScene = "ad_scenes_unlock_pro_tpl"
                            AdUnlocker.showUnlockAd(requireActivity(), originalScene, {

                            }) {
                                // The gallery is opened from a coroutine in the fragment's
                                // lifecycle scope, so it does not run once the fragment is
                                // destroyed.
                                lifecycleScope.launch {
                                    GalleryActivity.start(requireContext(), tpl, Source.TEMPLATE)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel.loadTemplates()
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // The rows' shared pool outlives the screen, so the views recycled into it are let go here.
        PictureTemplateAdapter.pool.clear()
        super.onDestroyView()
    }

    override fun createBinding(container: ViewGroup?): FragmentTemplateBinding {
        return FragmentTemplateBinding.inflate(layoutInflater, container, false)
    }

    override fun initListener() {
        adapter.setOnItemClick { template ->
            BaseReporter.reportTemplateClick()
            TemplateReporter.clickPicture(template, TemplateReporter.preCategory)
            selectedTemplate = template
            // vipType 1 marks a template that non-vip users must buy. For example, vipType 1 with
            // isVip() true goes straight to the gallery, as does any other vipType.
            if (template.vipType == 1 && !VipInfoManager.isVip()) {
                // The purchase screen is launched for a result only when an ad is available, so
                // the user can fall back to the ad unlock. Otherwise it is started plainly, and
                // nothing follows when it closes.
                if (AdShowManager.isAdAvailable()) {
                    purchaseLauncher.launch(
                        PurchaseActivity.newIntent(
                            requireActivity(),
                            "picture_template_vip_tpl",
                            true
                        )
                    )
                } else {
                    PurchaseActivity.start(
                        requireActivity(),
                        "picture_template_vip_tpl"
                    )
                }
            } else {
                GalleryActivity.start(requireContext(), template, Source.TEMPLATE)
            }
        }

        // Tied to the view lifecycle and restarted on each STARTED, so collection pauses while the
        // view is stopped. Emissions with null data are skipped, which leaves the previous list in
        // place.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.templateCategories.collect {
                    it.data?.let { list ->
                        adapter.setList(list)
                    }
                }
            }
        }
    }
}
