/*
 * Shows the templates from one parcelled AiTemplateResponse as a horizontal, selectable list and
 * keeps its highlight in step with the activity-scoped view model's current template. newInstance
 * stores the response in the arguments, initData submits its templates and then follows
 * viewModel.current, and item clicks are forwarded to whatever listener setTemplateListener
 * installed.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtResultViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.SelectableTemplateAdapter as TemplateAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.utils.applySpacing as addItemDecorationHorizontal
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import kotlinx.coroutines.launch
import databinding.FragmentAiTemplatePagerBinding

class AiTemplatePagerFragment : BaseViewBindingFragment<FragmentAiTemplatePagerBinding>() {
    /**
     * Read once from the arguments; without them it stays null, so the list is left empty and the
     * selection is cleared.
     */
    private val adapter by lazy { TemplateAdapter(selectable = true) }
    /**
     * Clicks arriving before a listener is set are dropped; the listener lives only in this
     * instance's field.
     */
    private var templateListener: ((Template) -> Unit)? = null
    private val viewModel: AiArtResultViewModel by activityViewModels()

    private val templateResponse by lazy {
        arguments?.getParcelable<AiTemplateResponse>(ARG_TEMPLATE)
    }

    override fun initUI() {
        // 7dp spacing between items
        binding.recyclerView.addItemDecorationHorizontal((7 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, templateItem ->
            templateListener?.invoke(templateItem)
        }
    }

    fun setTemplateListener(listener: (Template) -> Unit) {
        templateListener = listener
    }

    override fun createViewBinding(parent: ViewGroup?) = FragmentAiTemplatePagerBinding.inflate(layoutInflater, parent, false)

    override fun initData() {
        templateResponse?.templates?.let {
            adapter.submitItems(it)
        }
        lifecycleScope.launch {
            this@AiTemplatePagerFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.current.collect { template ->
                    val idx = templateResponse?.templates?.indexOfFirst { it.templateId == template?.templateId }
                    if (idx != null && idx != -1) {
                        adapter.select(idx)
                        binding.recyclerView.scrollToPosition(idx)
                    } else {
                        // No matching template, or no templates, clears the selection.
                        adapter.select(-1)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_TEMPLATE = "template"

        fun newInstance(
            templateResponse: AiTemplateResponse,
        ): AiTemplatePagerFragment {
            val fragment = AiTemplatePagerFragment()
            fragment.arguments = bundleOf(
                ARG_TEMPLATE to templateResponse,
            )
            return fragment
        }
    }

    override fun initListener() {
    }
}
