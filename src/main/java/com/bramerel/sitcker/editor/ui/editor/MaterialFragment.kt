/*
 * Shows one category's materials in a list and applies a tapped one to the hosting editor. The
 * list is filled from MaterialViewModel.materials, which initData starts fetching and the retry
 * button fetches again; each emission switches the list, error and loading views. A tap on a pro
 * item by a non-VIP user opens the purchase screen; when ads are enabled, the item is kept in
 * pendingMaterial so the purchase result can apply it or offer a reward-ad unlock. applyMaterial
 * loads the image through Glide off the main thread and hands the bitmap to TemplateEditorActivity
 * as a background or as a tagged sticker.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.adapter.MaterialAdapter
import com.bramerel.sitcker.editor.ui.editor.dialog.UnlockMaterialDialog
import com.bramerel.sitcker.editor.ui.editor.viewmodel.MaterialViewModel
import com.bramerel.sitcker.editor.ui.editor.viewmodel.TemplateEditorViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.model.MaterialBean
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import databinding.FragmentMaterialBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaterialFragment : BaseViewBindingFragment<FragmentMaterialBinding>() {

    private val category: MaterialCategory? by lazy { arguments?.getParcelable(ARG_CATEGORY) }
    private val kind: Int? by lazy { arguments?.getInt("kind") }
    private val isBackground: Boolean? by lazy { arguments?.getBoolean("isBackground", false) }
    private val materialViewModel by viewModels<MaterialViewModel>()
    private val templateEditorViewModel by activityViewModels<TemplateEditorViewModel>()

    /**
     * Maps the kind argument to a tag; for example, kind 4 gives HairStyle, while 2, 3, null or
     * any other value falls through to Media.
     */
    private fun stickerTag(): StickerTag = when (kind) {
        0 -> StickerTag.Background
        1 -> StickerTag.Sticker
        4 -> StickerTag.HairStyle
        5 -> StickerTag.Apparel
        else -> StickerTag.Media
    }

    private val adapter by lazy { MaterialAdapter() }
    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created; only RESULT_OK is handled, so backing out of the purchase
     * screen does nothing.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing Intent or a missing extra counts as not bought.
                val isBuy = result.data?.getBooleanExtra("isBuy", false) ?: false
                // pendingMaterial is set only on the ads-enabled click path; when it is null the
                // result is ignored, and it is not cleared afterwards.
                pendingMaterial?.let { material ->
                    if (isBuy) {
                        // 购买成功后，应用之前选中的素材
                        applyMaterial(material)
                    } else {
                        // Not bought: offer unlocking the material with a reward ad
                        val thumbnail = material.coverUrl ?: ""
                        // Shows the cover image in the dialog, falling back to the material URL
                        // when the cover is null or blank.
                        val dialog: DialogFragment = UnlockMaterialDialog.newInstance(
                            if (thumbnail.isBlank()) material.materialUrl else thumbnail
                        )
                        dialog.show(childFragmentManager, null)
                        // Only an "unlock_material" result carrying unlock=true starts the reward
                        // ad; any other answer leaves the material unapplied.
                        dialog.setFragmentResultListener("unlock_material") { _, data ->
                            if (data.getBoolean("unlock", false)) {
                                RewardAdHelper.showRewardAd(
                                    requireActivity(),
                                    "ad_scenes_unlock_pro_tpl",
                                    {}
                                ) {
                                    // The trailing lambda is the one that applies the material;
                                    // the empty lambda passed before it does nothing.
                                    lifecycleScope.launch {
                                        applyMaterial(material)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * The material waiting on the purchase result, written only in the click handler.
     */
    private var pendingMaterial: MaterialBean? = null

    override fun inflateBinding(container: ViewGroup?) =
        FragmentMaterialBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnMaterialClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Example: proType 1 by a non-VIP user with ads on goes to purchase-for-result;
                // the same item with ads off opens the purchase screen and is never applied;
                // proType 0 is applied directly.
                if (AdShowManager.isAdsEnabled && it.proType == 1 && !VipInfoManager.isVip()) {
                    pendingMaterial = it
                    val intent =
                        PurchaseActivity.newIntent(requireActivity(), "material_vip", true)
                    purchaseLauncher.launch(intent)
                } else {
                    if (it.proType == 1 && !VipInfoManager.isVip()) {
                        PurchaseActivity.start(requireActivity(), "material_vip")
                        return@launch
                    }
                    applyMaterial(it)
                }
            }
        }

        binding.retry.setOnClickListener {
            // category!! throws if the fragment was not built through newInstance; initData does
            // the same.
            materialViewModel.fetchMaterial(kind, category!!.id.toString())
        }

        // The collection is tied to the fragment's lifecycleScope, not the view's, so it runs
        // until the fragment is destroyed.
        lifecycleScope.launch {
            materialViewModel.materials.collect { result ->
                result.data?.materials?.let { data ->
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter.submitList(data)
                }
                // The error view can appear alongside a list that was already shown.
                binding.errorContainer.visibility =
                    if (result.status == Status.ERROR) View.VISIBLE else View.GONE
                // The spinner shows only while loading with no data yet, so a reload keeps the
                // current list visible.
                binding.loadingContainer.visibility =
                    if (result.status == Status.LOADING && result.data?.materials == null) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The first pass downloads to a file, skipping the memory cache, and a failure clears the
     * item's downloading state but does not stop execution; the second pass decodes a bitmap, and
     * if that fails the bitmap is null and nothing is applied.
     */
    private fun applyMaterial(material: MaterialBean) {
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    Glide.with(this@MaterialFragment).asFile().load(material.materialUrl)
                        .apply(RequestOptions().skipMemoryCache(true))
                        .submit()
                        .get()
                }
            }.onFailure {
                adapter.removeDownloading(material)
            }
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    Glide.with(this@MaterialFragment).asBitmap().load(material.materialUrl).submit()
                        .get()
                }.onFailure {
                    it.printStackTrace()
                }
            }.getOrNull()
            if (bitmap != null) {
                adapter.selectMaterial(material.materialUrl)
                // Returns quietly when the host is not a TemplateEditorActivity.
                val activity = activity as? TemplateEditorActivity ?: return@launch
                // Kind 0 replaces the background with both the URL and the bitmap; any other kind
                // adds a layer tagged by stickerTag.
                if (kind == 0) {
                    activity.applyBackground(material.materialUrl, bitmap)
                } else {
                    activity.addMaterial(bitmap, stickerTag())
                }
            }
        }
    }

    override fun initData() {
        materialViewModel.fetchMaterial(kind, category!!.id.toString())
        // Background lists mirror the editor's current background, passing the pair's first value
        // (or null) as the selected URL; collection restarts each time the fragment reaches
        // STARTED.
        if (isBackground == true) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    templateEditorViewModel.backgroundFlow.collect { path ->
                        adapter.selectMaterial(path?.first)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_CATEGORY = "category"
        /**
         * Stores the arguments under the same keys the lazy properties read.
         */
        fun newInstance(category: MaterialCategory, kind: Int, isBackground: Boolean) =
            MaterialFragment().apply {
                arguments = bundleOf(
                    ARG_CATEGORY to category,
                    "kind" to kind,
                    "isBackground" to isBackground
                )
            }
    }
}
