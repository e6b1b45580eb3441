/*
 * Shows old-age style templates passed in through the fragment's arguments, with the shared view
 * model's original template put in front of them. A click on an item scrolls the list to that item
 * and hands the template to the listener that the host set through setTemplateListener. The
 * selected style in the adapter follows the view model's styleId flow while the fragment is at
 * least started.
 */
package com.bramerel.sitcker.editor.ui.oldage.fragment

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.oldage.adapter.OldAgeStyleAdapter as OldAgeAdapter
import com.bramerel.sitcker.editor.ui.oldage.viewmodel.OldAgeViewModel
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import databinding.FragmentOldageStyleBinding as OldAgeStyleBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.launch

class OldAgeStyleFragment: BaseViewBindingFragment<OldAgeStyleBinding>() {
    companion object{
        /**
         * Keeping the templates in the arguments bundle means the fragment still has them when the
         * system recreates it.
         */
        fun newInstance(templates: AiTemplateResponse) = OldAgeStyleFragment().apply {
            arguments = bundleOf("templates" to templates)
        }
    }

    /**
     * Stays null until setTemplateListener is called, and clicks before then only scroll.
     */
    private var templateListener: ((Template) -> Unit)? = null

    /**
     * Scoped to the activity, so the host and sibling fragments share this instance.
     */
    private val viewModel: OldAgeViewModel by activityViewModels()

    /**
     * Null when the arguments or the key are missing, and then initData submits no list.
     */
    private val templates by lazy { arguments?.getParcelable<AiTemplateResponse>("templates") }

    private val adapter by lazy { OldAgeAdapter() }


    override fun initUI() {
        binding.recyclerView.adapter = adapter
        // 10dp spacing, converted to pixels
        binding.recyclerView.addItemDecoration(SpaceItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        adapter.setOnItemClickListener{template,pos->
            binding.recyclerView.smoothScrollToPosition(pos)
            templateListener?.invoke(template)
        }
    }


    fun setTemplateListener(listener: (Template) -> Unit) {
        this.templateListener = listener
    }

    override fun initData() {
        templates?.let { response ->
            // The view model's default template always comes first
            val data = response.inspirations.toMutableList().apply {
                // This shifts every inspiration by one position, so inspiration 0 shows at adapter
                // position 1.
                add(0,viewModel.originalTemplate)
            }
            adapter.submitList(data)
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and starts again when the fragment returns.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.styleId.collect{
                    // A null styleId leaves the current selection as it is.
                    if (it!=null){
                        adapter.selectStyle(it)
                    }
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun createBinding(container: ViewGroup?): OldAgeStyleBinding {
        return OldAgeStyleBinding.inflate(layoutInflater,container,false)
    }

}
