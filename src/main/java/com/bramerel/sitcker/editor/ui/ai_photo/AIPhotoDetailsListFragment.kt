/*
 * Shows a vertical list of AI template categories, each row holding its templates, in one of two
 * modes picked by a string argument: AI photo or AI style. The mode is read from the arguments in
 * initUI and decides which view model fetch loadData starts, which flow initListener collects and
 * where clicks lead. Style data is reshaped into the photo models so one adapter renders both
 * modes. Category clicks open a full template list; template clicks route VIP templates to
 * purchase for non-VIP users and open the gallery otherwise.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.AiArtTemplateListActivity
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.AiPhotoAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.SelectableTemplateAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.AiPhotoViewModel
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import kotlinx.coroutines.launch
import databinding.FragmentAIPhotoDetailsListBinding as FragmentAiPhotoDetailsListBinding

class AIPhotoDetailsListFragment :
    BaseViewBindingFragment<FragmentAiPhotoDetailsListBinding>() {

    /**
     * Scoped to the host activity, so the fetched lists are shared with other fragments of that
     * activity and outlive this fragment's view.
     */
    private val viewModel: AiPhotoViewModel by activityViewModels()
    /**
     * Created once per fragment instance and reused if the view is rebuilt; both click listeners
     * and both collectors act on it.
     */
    private val aiPhotoAdapter by lazy {
        AiPhotoAdapter()
    }
    /**
     * Holds AI_PHOTO until initUI reads the argument, so any method that checks it before then
     * takes the photo branch.
     */
    private var type = AI_PHOTO

    /**
     * Only starts a fetch; results arrive through the flows collected in initListener.
     */
    override fun loadData() {
        if (type == AI_PHOTO) {
            viewModel.fetchAiPhoto()
        } else {
            viewModel.fetchAiStyleList()
        }
    }

    override fun initUI() {
        // A missing or null argument falls back to photo mode.
        type = arguments?.getString(TYPE) ?: AI_PHOTO
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = aiPhotoAdapter
        // Here position is the category row's index, passed on so the list screen can open at that
        // category.
        aiPhotoAdapter.setOnItemClickListener { position ->
            if (type == AI_PHOTO) {
                activity?.let {
                    AiTemplateListActivity.start(
                        it,
                        AiTemplateCategory.AiPhoto,
                        position
                    )
                }
            } else {
                activity?.let {
                    AiArtTemplateListActivity.start(it, position)
                }
            }
        }
        // Here position indexes aiTemplate.templates, not the outer list; for example position 2
        // picks the third template of that category.
        aiPhotoAdapter.setOnTemplateClickListener { position, aiTemplate ->
            activity?.let {
                if (type == AI_PHOTO) {
                    // A template counts as VIP only when isVipTpl is exactly 1; the string passed
                    // to PurchaseActivity names where the purchase came from.
                    if (aiTemplate.templates[position].isVipTpl == 1 && !VipInfoManager.isVip()) {
                        PurchaseActivity.start(it, "ai_photo_vip_template")
                    } else {
                        GalleryActivity.open(
                            it,
                            Source.AI_PHOTO,
                            aiTemplate.templates[position],
                            "sp_key_purchase_ai_photo"
                        )
                    }
                } else {
                    if (aiTemplate.templates[position].isVipTpl == 1 && !VipInfoManager.isVip()) {
                        PurchaseActivity.start(it, "picture_template_ai_art")
                    } else {
                        // Only the style id and cover are carried over, since the art template is
                        // rebuilt from the reshaped Template fields.
                        GalleryActivity.startAiArt(
                            it,
                            AiArtTemplateResponse(
                                id = aiTemplate.templates[position].styleId,
                                coverWebp = aiTemplate.templates[position].convertImage
                            ),
                            aiTemplate.tagId
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the list returns to its first category.
        binding.rvContent.scrollToPosition(0)
    }

    override fun onDestroyView() {
        // The rows' shared pool outlives the screen, so the views recycled into it are let go here.
        SelectableTemplateAdapter.sharedPool().clear()
        super.onDestroyView()
    }

    override fun inflateBinding(container: ViewGroup?): FragmentAiPhotoDetailsListBinding {
        return FragmentAiPhotoDetailsListBinding.inflate(layoutInflater, container, false)
    }

    override fun initListener() {
        lifecycleScope.launch {
            if (type == AI_PHOTO) {
                // Collection runs only while the view is at least STARTED, and is cancelled and
                // begun again as the lifecycle crosses that state.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.observePhotos().collect {
                        // The spinner shows only for a first load: status LOADING with nothing
                        // shown yet and no data. A refresh while rows are already listed keeps it
                        // hidden.
                        binding.loadingView.isVisible =
                            it.status == Status.LOADING && aiPhotoAdapter.itemCount == 0 && it.data.isNullOrEmpty()
                        // Data is submitted as is, so a null list here clears the adapter.
                        aiPhotoAdapter.submitList(it.data)
                    }
                }
            } else {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.observeStyles().collect {
                        binding.loadingView.isVisible =
                            it.status == Status.LOADING && aiPhotoAdapter.itemCount == 0 && it.data.isNullOrEmpty()
                        // Each style response and its templates are mapped field by field into
                        // AiTemplateResponse and Template so the shared adapter can display them.
                        val styles = it.data?.map { templateResponse ->
                            AiTemplateResponse(
                                templateResponse.tagId,
                                templateResponse.tagName,
                                templateResponse.templates.map { response ->

                                    Template(
                                        styleId = response.id,
                                        name = response.name,
                                        convertImage = response.coverWebp,
                                        tagId = response.tagId,
                                        isVipTpl = response.isVipTpl
                                    )
                                }
                            )
                        }

                        // A null style list is skipped, leaving the rows already shown in place.
                        styles?.let { list -> aiPhotoAdapter.submitList(list) }
                    }
                }
            }
        }
    }

    companion object {
        const val AI_STYLE = "ai_style"
        const val AI_PHOTO = "ai_photo"
        /**
         * Its value serves as the bundle key, so newInstance and initUI read and write the mode
         * under the same key only while it keeps that value.
         */
        private var TYPE = AI_PHOTO
        /**
         * params is expected to be AI_PHOTO or AI_STYLE; any other value takes the style branches,
         * since the code checks only for AI_PHOTO.
         */
        fun newInstance(params: String): AIPhotoDetailsListFragment {
            return AIPhotoDetailsListFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, params)
                }
            }
        }
    }
}
