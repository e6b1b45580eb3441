/*
 * Shows the filter materials of one category in a list, lets the user pick one and sets its
 * intensity with a seek bar. Materials come from a MaterialViewModel scoped to this fragment and
 * are fed to the adapter. The chosen material and the intensity live in a FilterViewModel scoped
 * to the activity, so the host and other fragments share them. A click on a pro material may first
 * need a purchase or a reward ad. A material is only selected after its image has been downloaded
 * and decoded. Create the fragment with newInstance, because initData needs the category argument.
 */
package com.bramerel.sitcker.editor.ui.filter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.request.RequestOptions
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.dialog.UnlockMaterialDialog
import com.bramerel.sitcker.editor.ui.editor.viewmodel.MaterialViewModel
import com.bramerel.sitcker.editor.ui.filter.adapter.MaterialAdapter as FilterAdapter
import com.bramerel.sitcker.editor.ui.filter.viewmodel.FilterViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.utils.applySpacing
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import databinding.FragmentFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterFragment : BaseViewBindingFragment<FragmentFilterBinding>() {
    companion object {
        fun newInstance(category: MaterialCategory) =
            FilterFragment().apply {
                arguments = bundleOf("category" to category)
            }
    }

    /**
     * Is null when the fragment was built without newInstance, and the `!!` in initData and
     * onSubmitClick would then throw.
     */
    private val category by lazy { arguments?.getParcelable<MaterialCategory>("category") }

    private val adapter by lazy { FilterAdapter() }
    private val materialViewModel: MaterialViewModel by viewModels()
    /**
     * The activity scope lets selection and intensity outlive this view and reach other screens.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()

    private fun onSubmitClick(view: View) {
        // Re-runs the same fetch as initData, so the retry button simply repeats the first load.
        materialViewModel.fetchMaterial(6, category!!.id)
    }

    override fun initData() {
        materialViewModel.fetchMaterial(6, category!!.id)
    }

    override fun initView() {
        // Turns 3dp into pixels with rounding from system metrics, e.g. density 2.75 gives 8.25 +
        // 0.5 = 8.75, so 8 px.
        val margin =
            (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recyclerView.applySpacing(margin)
        binding.recyclerView.adapter = adapter
    }

    override fun createBinding(container: ViewGroup?) =
        FragmentFilterBinding.inflate(layoutInflater, container, false)

    override fun initListener() {
        adapter.setOnItemClickListener { clickedBean ->
            viewLifecycleOwner.lifecycleScope.launch {
                // A null item clears the shared selection without any download.
                if (clickedBean == null) {
                    filterViewModel.selectMaterial(null)
                    return@launch
                }
                // Kept as a lambda so both the direct path and the reward-ad callback run the same
                // download-then-select steps.
                val processClick: suspend () -> Unit = {
                    adapter.markDownloading(clickedBean)
                    // Fetch the file into the cache first, then decode it as a bitmap
                    runCatching {
                        withContext(Dispatchers.IO) {
                            GlideApp.with(this@FilterFragment)
                                .asFile()
                                .load(clickedBean.materialUrl)
                                .apply(RequestOptions().skipMemoryCache(true))
                                .submit()
                                .get()
                        }
                    }.onFailure {
                        // A failed cache fetch only clears the downloading marker, and the bitmap
                        // load below still runs and decides the result.
                        adapter.unmarkDownloading(clickedBean)
                    }
                    val temp = withContext(Dispatchers.IO) {
                        runCatching {
                            GlideApp.with(this@FilterFragment)
                                .asBitmap()
                                .load(clickedBean.materialUrl)
                                .submit()
                                .get()
                        }.onFailure {
                            it.printStackTrace()
                        }.getOrNull()
                    }
                    adapter.unmarkDownloading(clickedBean)
                    temp?.let {
                        // Selection happens only when a bitmap was decoded, so a failed load
                        // leaves the earlier choice in place.
                        filterViewModel.selectMaterial(clickedBean)
                    }
                }
                // The unlock dialog is shown only when ads are on, proType is 1 and the user is
                // not VIP. All other cases come in here.
                if (!AdShowManager.isAdsEnabled || clickedBean.proType !=
                    1 || VipInfoManager.isVip()
                ) {
                    // Reached only with ads off, so a non-VIP user gets the purchase screen
                    // instead of the ad unlock.
                    if (clickedBean.proType == 1 && !VipInfoManager.isVip()) {
                        PurchaseActivity.start(requireActivity(), "material_vip")
                        return@launch
                    }
                    processClick()
                    return@launch
                }

                val unlockMaterialDialog =
                    UnlockMaterialDialog.newInstance(clickedBean.coverUrl.orEmpty().ifBlank { clickedBean.materialUrl })
                unlockMaterialDialog.show(childFragmentManager, null)
                // The dialog reports through the "unlock_material" result. When "unlock" is false
                // or missing, nothing happens.
                unlockMaterialDialog.setFragmentResultListener("unlock_material") { _, bundle ->
                    if (bundle.getBoolean("unlock", false)) {
                        RewardAdHelper.showRewardAd(
                            requireActivity(),
                            "ad_scenes_unlock_pro_tpl",
                            adNotAvailableCallBack = {},
                            adCallBack = {
                                lifecycleScope.launch {
                                    // Uses the fragment's own scope, not the view's, so the
                                    // download still starts when the ad's callback comes after the
                                    // view is gone.
                                    processClick()
                                }
                            }
                        )
                    }
                }
            }
        }

        binding.retry.setOnClickListener { view ->
            onSubmitClick(view)
        }

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.strokeWidthValue.text = progress.toString()
                binding.seekbarThumb.let { seekbarThumb ->
                    val lp = seekbarThumb.layoutParams as ConstraintLayout.LayoutParams
                    // Maps progress to a 0–1 bias. A progress of 45 puts the thumb at 0.45 of the
                    // track and stores 0.45 as the intensity.
                    lp.horizontalBias = progress / 100f
                    seekbarThumb.layoutParams = lp

                    filterViewModel.setIntensity(lp.horizontalBias)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Collected for as long as the view lives, not only while the fragment is started.
        viewLifecycleOwner.lifecycleScope.launch {
            materialViewModel.materials
                .collect { state ->
                    state.data?.materials?.let {
                        binding.root.isVisible = true
                        binding.seekbarGroup.isVisible = true
                        adapter.submitList(it)
                    }
                    binding.errorContainer.isVisible =
                        state.status == Status.ERROR
                    // The spinner shows only when nothing has loaded yet, so a reload keeps the
                    // list that is already shown.
                    binding.loadingContainer.isVisible =
                        state.status == Status.LOADING && state.data?.materials == null

                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterViewModel.intensity
                    .collect {
                        // Writes only when the value differs, so the bar does not feed its own
                        // intensity back into itself. For example, 0.45 and a bar already at 45
                        // cause no write.
                        if (binding.seekbar.progress != (it * 100).toInt()) {
                            binding.seekbar.progress = (it * 100).toInt()
                        }
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterViewModel.selectedMaterial
                    .collect {
                        // Shows the shared selection, so the highlight comes back after the view
                        // is recreated.
                        adapter.setSelectedBean(it)
                    }
            }
        }
    }
}
