/*
 * Shows a paged list of AI art templates for one style tag passed in the fragment arguments.
 * initData asks the view model to fetch templates by the tag id. initListener feeds the view
 * model's paging flow into the adapter while the view is started. initUI ties the adapter's
 * refresh state to the loading and error overlays. A tap on a VIP template by a non-VIP user opens
 * purchase; any other tap opens the gallery with the template and tag id.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtTemplateAdapter
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtPageViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.applySpacing as setItemSpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import kotlinx.coroutines.launch
import databinding.FragmentAiArtTemplateListBinding

class AiArtTemplateListFragment : BaseViewBindingFragment<FragmentAiArtTemplateListBinding>() {
    companion object {
        fun newInstance(template: AiStyleResponse) = AiArtTemplateListFragment().apply {
            arguments = bundleOf("template" to template)
        }
    }

    /**
     * Null when the fragment is built without newInstance; then initData fetches nothing and taps
     * pass an empty tag id.
     */
    private val template by lazy {
        arguments?.getParcelable<AiStyleResponse?>("template")
    }

    private val getAdapter by lazy { AiArtTemplateAdapter() }

    private val getViewModel by viewModels<AiArtPageViewModel>()

    override fun initData() {
        template?.let {
            getViewModel.fetchAiArtTemplateList(it.tagId)
        }
    }

    override fun initUI() {
        // 10dp converted to pixels
        val spacing = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recyclerView.setItemSpacing(spacing)
        binding.recyclerView.adapter = getAdapter

        // Only the refresh state drives the overlays, so a failed append while scrolling leaves
        // the list on screen.
        getAdapter.addLoadStateListener {
            // Error screen
            if (it.refresh is LoadState.Error) {
                binding.errorContainer.visibility = View.VISIBLE
            }
            // A new refresh, such as one started by retry, hides a previously shown error overlay.
            if (it.refresh is LoadState.Loading) {
                binding.errorContainer.visibility = View.GONE
            }
            // Hide the loading screen once loading has finished or failed
            val isNotLoading = it.refresh is LoadState.NotLoading
            if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
                binding.loadingContainer.visibility = View.GONE
            }
        }
        getAdapter.setOnItemClickListener { it, position ->

            val activity = activity ?: return@setOnItemClickListener
            if (it.isVipTpl == 1 && !VipInfoManager.isVip()) {
                PurchaseActivity.start(activity, "picture_template_ai_art")
            } else {
                GalleryActivity.startAiArt(activity, it, this.template?.tagId ?: "")
            }
        }

        binding.retry.setOnClickListener {
            // After a failed refresh, retry moves it back to Loading, which hides the error
            // overlay through the listener above.
            getAdapter.retry()
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentAiArtTemplateListBinding {
        return FragmentAiArtTemplateListBinding.inflate(layoutInflater, container, false)
    }

    override fun initListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel.observeTemplates().collect {
                    getAdapter.submitData(it)
                }
            }
        }
    }

}
