/*
 * A fragment that lists the AI templates carried in its arguments and sends a tapped template to
 * the next screen. The category chooses between two adapters: AiAge and AiHair use the age
 * adapter, and everything else, including a null category, uses the aspect-ratio adapter.
 * initView, initListener and bindData each make that same choice on the same lazily created
 * instances, so all three must stay in step. If they differ, the list ends up in an adapter that
 * isn't shown, or taps go unhandled. On a tap, a template with vipType 1 opens the purchase screen
 * for users who aren't VIP; otherwise it opens the preview, the baby editor or the gallery.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.TemplateListAdapter as AgeAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.AspectRatioTemplateAdapter as AiTemplateAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.applySpacing as addSpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import databinding.FragmentTemplateListBinding as FragmentAiTemplateListBinding

class AiTemplateListFragment : BaseViewBindingFragment<FragmentAiTemplateListBinding>() {

    /**
     * Read once from the arguments; it is null when the fragment wasn't built through newInstance,
     * and then onItemClick and bindData do nothing.
     */
    private val template by lazy { arguments?.getParcelable<AiTemplateResponse>("template") }
    /**
     * The safe cast gives null for a missing or mistyped value; a null category falls to the else
     * branches, so the list shows but taps are ignored.
     */
    private val category by lazy { arguments?.getSerializable("category") as? AiTemplateCategory }
    private val adapter by lazy {
        // Only AiBaby gets "1:1"; every other category, null included, gets "16:20".
        AiTemplateAdapter(if (category == AiTemplateCategory.AiBaby) "1:1" else "16:20")
    }
    private val ageAdapter by lazy { AgeAdapter() }

    override fun initView() {
        when (category) {
            AiTemplateCategory.AiAge, AiTemplateCategory.AiHair -> {
                binding.recyclerView.adapter = ageAdapter
            }
            else -> {
                binding.recyclerView.adapter = adapter
            }
        }
        // 10dp converted to pixels
        binding.recyclerView.addSpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
    }

    override fun initListener() {
        when (category) {
            AiTemplateCategory.AiAge, AiTemplateCategory.AiHair -> {
                ageAdapter.setOnItemClickListener { index, templates ->
                    onItemClick(index, templates)
                }
            }
            else -> {
                adapter.setOnItemClickListener { index, templates ->
                    onItemClick(index, templates)
                }
            }
        }
    }

    private fun onItemClick(index: Int, templates: List<Template>) {
        // Stops when there is no response or the fragment is no longer attached to an activity.
        val aiTemplateResponse = template ?: return
        val activity = activity ?: return
        when (category) {
            AiTemplateCategory.AiPhoto -> {
                // This branch indexes the response's own list rather than the adapter's list; it
                // relies on bindData having submitted that same list.
                val template = aiTemplateResponse.templates[index]
                // Only vipType 1 is gated, and only for users who aren't VIP; any other vipType
                // opens the preview directly.
                if (template.vipType == 1 && !VipInfoManager.isVip()) {
                    PurchaseActivity.start(
                        activity,
                        "picture_template_ai_art"
                    )
                } else {
                    // The large preview of the category, opened at this template; its "use" opens the gallery.
                    AiPhotoPreviewActivity.start(activity, aiTemplateResponse, index, Source.AI_PHOTO)
                }
            }
            AiTemplateCategory.AiBaby -> {
                // The same gate as in AiPhoto, with the condition inverted.
                if (VipInfoManager.isVip() || templates[index].vipType != 1) {
                    AiBabyEditorActivity.start(activity, templates[index].templateId)
                } else {
                    PurchaseActivity.start(
                        activity,
                        "ai_photo_vip_template"
                    )
                }
            }
            AiTemplateCategory.AiHair -> {
                if (VipInfoManager.isVip() || templates[index].vipType != 1) {
                    // The last argument is a key string the gallery receives together with the
                    // chosen template.
                    GalleryActivity.open(
                        activity,
                        Source.AI_HAIR,
                        templates[index],
                        "sp_key_purchase_ai_hair"
                    )
                } else {
                    PurchaseActivity.start(
                        activity,
                        "picture_template_vip_tpl"
                    )
                }
            }
            AiTemplateCategory.AiAge -> {
                if (VipInfoManager.isVip() || templates[index].vipType != 1) {
                    GalleryActivity.open(
                        activity,
                        Source.OLD_AGE,
                        templates[index],
                        "sp_key_purchase_ai_oldage"
                    )
                } else {
                    // AiAge sends the same purchase source string as AiHair.
                    PurchaseActivity.start(
                        activity,
                        "picture_template_vip_tpl"
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun bindData() {
        val aiTemplateResponse = template
        // When templates is null, neither adapter receives a list, so the list stays empty.
        if (aiTemplateResponse?.templates != null) {
            when (category) {
                AiTemplateCategory.AiAge, AiTemplateCategory.AiHair -> {
                    ageAdapter.submitList(aiTemplateResponse.templates)
                }
                else -> {
                    adapter.submitList(aiTemplateResponse.templates)
                }
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentAiTemplateListBinding {
        return FragmentAiTemplateListBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        /**
         * The template is stored as a Parcelable and the category as a Serializable, matching the
         * getters used by the lazy properties above.
         */
        fun newInstance(
            template: AiTemplateResponse,
            category: AiTemplateCategory?
        ): AiTemplateListFragment {
            return AiTemplateListFragment().apply {
                arguments = bundleOf(
                    "template" to template,
                    "category" to category
                )
            }
        }
    }
}
