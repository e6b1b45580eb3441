/*
 * Shows a paged list of picture templates for one category and sends a tapped template to the
 * gallery, or through a purchase or reward-ad unlock first when it needs VIP. The category arrives
 * in the fragment arguments; initData asks the view model to fetch by the category id, and
 * initListener collects the view model's paging stream into the adapter while the fragment is at
 * least STARTED. A click stores the template in selectedTemplate, and the purchase result callback
 * reads it back. The adapter's load states drive the loading and error views, and a scroll watcher
 * reports each newly visible item once.
 */
package com.bramerel.sitcker.editor.ui.template

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.TemplateReporter
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.dialog.UnlockMaterialDialog
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.adapter.PictureAdapter as TemplateAdapter
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.viewmodel.TemplateListViewModel
import com.bramerel.sitcker.editor.utils.VisibleItemWatcher as ItemShowDetector
import com.bramerel.sitcker.editor.utils.RewardAdHelper
import com.bramerel.sitcker.editor.utils.applySpacing as addItemSpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.report.EventReporter
import databinding.FragmentTemplateListBinding
import kotlinx.coroutines.launch

class TemplateListFragment : BaseViewBindingFragment<FragmentTemplateListBinding>() {

    /**
     * Written on every click and read when the purchase result returns; if it is null at that
     * point, the result callback does nothing.
     */
    private var selectedTemplate: PictureTemplate? = null

    private val template by lazy {
        // The key must match the one written in newInstance; with no arguments this is null and
        // initData fetches nothing.
        arguments?.getParcelable<TemplateCategory>("template")
    }
    private val viewModel: TemplateListViewModel by viewModels()

    private val adapter by lazy {
        TemplateAdapter()
    }

    /**
     * Positions already reported by the watcher, so each position is reported at most once for the
     * life of this fragment instance.
     */
    private val shownPositions = mutableListOf<Int>()

    private val tempItemShowDetector by lazy {
        // runCatching keeps a position that is out of range for the adapter snapshot from throwing
        // inside the scroll callback.
        ItemShowDetector(binding.recyclerView) { position ->
            kotlin.runCatching {
                if (!shownPositions.contains(position)) {
                    shownPositions.add(position)
                    val pictureTemplate = adapter.snapshot()[position]
                    if (pictureTemplate != null) {
                        TemplateReporter.showPicture(pictureTemplate, false, TemplateReporter.secondLevelList)
                    }
                }
            }
        }.apply {
            visibilityThreshold = 50
            updateOnScroll = true
            trackDetach = true
        }
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which the activity result API requires.
     */
    private val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Compared with true so that a missing result intent or extra counts as not
                // bought.
                val isBuy = result.data?.getBooleanExtra("isBuy", false) == true
                selectedTemplate?.let { tpl ->
                    if (isBuy) {
                        GalleryActivity.start(requireActivity(), tpl, Source.TEMPLATE)
                    } else {
                        // 解锁展示弹窗
                        val unlockMaterialDialog = UnlockMaterialDialog.newInstance(
                            tpl.preview
                        )
                        unlockMaterialDialog.show(
                            requireActivity().supportFragmentManager,
                            null
                        )
                        // The listener is registered on the dialog itself, so only a result set
                        // with the "unlock_material" key on that dialog reaches it.
                        unlockMaterialDialog.setFragmentResultListener(
                            "unlock_material"
                        ) { _, data ->
                            val isReward = data.getBoolean("unlock", false)
                            // 展示激励视频
                            if (isReward) {
                                // Only the last callback opens the gallery; the empty lambda
                                // passed before it leaves that path doing nothing.
                                RewardAdHelper.showRewardAd(
                                    requireActivity(),
                                    "ad_scenes_unlock_pro_tpl",
                                    {},
                                    { _ ->
                                        lifecycleScope.launch {
                                            GalleryActivity.start(
                                                requireActivity(),
                                                tpl,
                                                Source.TEMPLATE,
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

    override fun inflateBinding(container: ViewGroup?) =
        FragmentTemplateListBinding.inflate(layoutInflater, container, false)

    override fun initData() {
        template?.id?.toString()?.let {
            viewModel.fetchTemplateList(it)
        }
    }

    override fun initUI() {
        // Converts 10dp and 14dp to pixels with rounding using the system display density; for
        // example, density 2.75 gives 10*2.75+0.5=28 and 14*2.75+0.5=39.
        binding.recyclerView.addItemSpacing(
            (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(tempItemShowDetector)
        adapter.setOnItemClickListener { pictureTemplate ->
            EventReporter.reportTemplateClick()
            TemplateReporter.clickPicture(
                pictureTemplate,
                TemplateReporter.secondLevelList
            )
            selectedTemplate = pictureTemplate
            // Only vipType 1 is gated, and only for non-VIP users; any other value goes straight
            // to the gallery.
            if (pictureTemplate.vipType == 1 && !VipInfoManager.isVip()) {
                // When a reward ad can be shown, the purchase screen is opened for a result with
                // the flag set, so the user can later pick the ad unlock; otherwise it is opened
                // with no result path.
                if (AdShowManager.canShowRewardAd()) {
                    purchaseLauncher.launch(
                        PurchaseActivity.createIntent(
                            requireActivity(),
                            "picture_template_vip_tpl",
                            true,
                        )
                    )
                } else {
                    PurchaseActivity.start(
                        requireActivity(),
                        "picture_template_vip_tpl"
                    )
                }
            } else {
                GalleryActivity.start(requireActivity(), pictureTemplate, Source.TEMPLATE)
            }
        }
        // Only the refresh state is checked, so errors while appending pages do not show the error
        // view.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.Error) {
                binding.errorContainer.visibility = View.VISIBLE
            }
            if (it.refresh is LoadState.Loading) {
                binding.errorContainer.visibility = View.GONE
            }
            val isListEmpty = it.refresh is LoadState.NotLoading
            // hide loading once finished or failed
            if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
                // The loading view is only ever hidden here, so a refresh started by retry does
                // not show it again.
                binding.loadingContainer.visibility = View.GONE
            }
        }
        binding.retry.setOnClickListener {
            // Re-runs the failed load through the paging adapter; the Loading state that follows
            // hides the error view.
            adapter.retry()
        }
    }

    override fun initListener() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return, calling getTemplateList
            // again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getTemplateList()
                    .collect { pagingData ->
                        adapter.submitData(pagingData)
                    }
            }
        }
    }

    companion object {

        fun newInstance(template: TemplateCategory): TemplateListFragment {
            return TemplateListFragment().apply {
                // Stores the category under the same "template" key that the lazy template
                // property reads.
                arguments = bundleOf("template" to template)
            }
        }
    }
}
