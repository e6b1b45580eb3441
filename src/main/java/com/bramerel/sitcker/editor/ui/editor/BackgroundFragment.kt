/*
 * Shows either color or gradient backgrounds for the template editor and applies the tapped one
 * through the hosting TemplateEditorActivity. The type is stored as a boolean argument, which sets
 * the adapter's type and is passed to BackgroundViewModel in initData. Drawables from that view
 * model fill the list, while the shared TemplateEditorViewModel's backgroundFlow decides which
 * item is highlighted.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.ui.editor.adapter.BackgroundAdapter
import com.bramerel.sitcker.editor.ui.editor.viewmodel.BackgroundViewModel
import com.bramerel.sitcker.editor.ui.editor.viewmodel.TemplateEditorViewModel
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import telmelia.SpaceItemDecoration
import databinding.FragmentBackgroundBinding

class BackgroundFragment :
    BaseViewBindingFragment<FragmentBackgroundBinding>() {
    companion object {
        fun newInstance(type: BackgroundType): BackgroundFragment {
            return BackgroundFragment().apply {
                // Only a boolean is stored, so any type other than Gradient is read back as a
                // color list.
                arguments = bundleOf("isGradient" to (type == BackgroundType.Gradient))
            }
        }
    }

    private val backgroundViewModel: BackgroundViewModel by viewModels()

    private val backgroundAdapter by lazy {
        BackgroundAdapter(if (isGradient == true) BackgroundType.Gradient else BackgroundType.Color)
    }
    /**
     * This is null when the fragment has no arguments, and each use treats null as a color list.
     */
    private val isGradient: Boolean? by lazy {
        arguments?.getBoolean("isGradient", false)
    }

    private val editorViewModel by activityViewModels<TemplateEditorViewModel>()
    override fun initData() {
        backgroundViewModel.setIsGradient(isGradient ?: false)
    }

    override fun initView() {
        binding.recyclerView.adapter = backgroundAdapter
        // This converts 8 dp to pixels and rounds, e.g. a density of 3 gives 24 + 0.5 = 24.5,
        // which becomes 24 px of spacing.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration((8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )
    }

    override fun initListener() {
        // apply the selected background to the editor
        backgroundAdapter.setOnItemClickListener { position, item ->
            val type = if (isGradient == true) "Gradient" else "Color"
            (activity as? TemplateEditorActivity)?.applyBackground("${type}_$position", item)
        }

        // show the drawables and apply the default color background
        lifecycleScope.launch {
            backgroundViewModel.drawables.collect {
                backgroundAdapter.submitList(it)
                // Each emission waits half a second after submitting the list before the default
                // check.
                delay(500)

                // This applies only to color lists with at least two items, and only while the
                // editor has no background, so the item at index 1 becomes the default.
                if (isGradient == false && it.size > 1 && editorViewModel.backgroundFlow.value == null) {
                    (activity as? TemplateEditorActivity)?.applyBackground("Color_1", it[1])
                }
            }
        }

        // highlight the background currently applied in the editor
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editorViewModel.backgroundFlow.collect {
                    // A null value or a null first element leaves the current highlight unchanged.
                    it?.first?.let { item ->
                        backgroundAdapter.updateSelection(item)
                    }
                }
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentBackgroundBinding {
        return FragmentBackgroundBinding.inflate(layoutInflater, container, false)
    }

}
