/*
 * Shows a scrolling list of tool cards, each of which reports its click and then starts a screen,
 * switches the host's tab and page, or posts an EventBus event. The card list is fixed and handed
 * to the adapter once in initView, and its click lambdas read activity and mainViewModel only when
 * a card is tapped. initListener sums the vertical scroll to attach a blur view behind the toolbar
 * once and fade the toolbar in over its own height. The Pro button opens the purchase screen and
 * is hidden while VipInfoManager's live data reports true.
 */
package com.bramerel.sitcker.editor.ui.alltools

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.enhancer.EnhancerEntranceActivity
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.viewmodel.MainViewModel
import com.bramerel.sitcker.editor.ui.oldage.OldAgeActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.applySpacing as setItemSpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.report.Label
import com.bramerel.sticker.editor.base.report.EventReporter as ToolReporter
import lannemex.ToolsAdapter as AllToolsAdapter
import lannemex.ToolsLottieItem as LottieToolItem
import lannemex.ToolItem
import events.OpenAiPhotoThirdPageEvent as OpenCollageTemplateEvent
import events.OpenAiHairEvent as OpenHairColorEvent
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import databinding.FragmentAllToolsBinding
import usmc.AllToolsViewModel

/** The frame behind the toolbar that holds the blur (id bgLogo). */
private val FragmentAllToolsBinding.blurContainer get() = bgLogo

/**
 * Gives the adapter's submitList the name setData used in initView.
 */
private fun AllToolsAdapter.setData(list: List<ToolItem>) = submitList(list)

/**
 * Tools tab: binds the list in initView and wires the scroll fade and Pro button in initListener.
 */
class AllToolsFragment : BaseViewBindingFragment<FragmentAllToolsBinding>() {

    companion object {

        /**
         * Takes no arguments, so nothing is put into a Bundle.
         */
        fun newInstance(): AllToolsFragment {
            return AllToolsFragment()
        }
    }

    private val viewModel by viewModels<AllToolsViewModel>()
    // Scoped to the host activity, so the tab and page switches made by the AI cards act on the
    // activity's instance, not on one owned by this fragment.
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val toolsAdapter by lazy { AllToolsAdapter() }
    // Built when the fragment is constructed, but each lambda runs only on a click. Most cards
    // guard with activity?.let, so a tap while the fragment is detached does nothing.
    private val toolsList: List<ToolItem> = listOf(
        ToolItem(
            R.drawable.gem_img_aiphoto_banner,
            "AI Photos\uD83D\uDD25",
            "Create your own AI avatar",
        ) {
            activity?.let {
                ToolReporter.reportAiPhotosClick(Label.AITool)
                // Both AI cards switch to tab 1 and differ only in the page index: 0 here, 1 for
                // Art Style.
                mainViewModel.switchTab(1)
                mainViewModel.switchAiPage(0)
            }
        },
        LottieToolItem(
            "Art Style\uD83D\uDD25",
            "Turn photos into art",
            "lottie/alltools_ai_art/gem_aitool_art_banner.json",
            "lottie/alltools_ai_art/images"
        ) {
            activity?.let {
                ToolReporter.reportArtStyleClick(Label.AITool)
                mainViewModel.switchTab(1)
                mainViewModel.switchAiPage(1)
            }
        },
        ToolItem(
            R.drawable.gem_img_baby_banner,
            "Future baby",
            "See what your baby looks like"
        ) {
            ToolReporter.reportFutureBabyClick(Label.AITool)
            activity?.let {
                AiBabyEditorActivity.start(it)
            }
        },
        ToolItem(
            R.drawable.gem_img_age_banner,
            "Age changes",
            "AI time machine to see your old self"
        ) {
            ToolReporter.reportAgeChangeClick(Label.AITool)
            // Unlike the other cards, requireActivity throws IllegalStateException if the fragment
            // is not attached when this is tapped.
            OldAgeActivity.start(requireActivity())
        },
        ToolItem(
            R.drawable.gem_img_hair_banner, "Hair color",
            "Try different hairstyle color"
        ) {
            ToolReporter.reportHairColorClick(Label.AITool)
            // Starts no screen itself; it posts an event for EventBus subscribers, as the collage
            // template card does.
            EventBus.post(OpenHairColorEvent())
        },
        ToolItem(
            R.drawable.gem_img_cutout_banner,
            "AI Cutout",
            "Remove Background",
        ) {
            ToolReporter.reportCutoutClick(Label.AITool)
            // Cutout and Eraser open the same gallery with a null second argument; only the Source
            // value tells the two flows apart.
            activity?.let { GalleryActivity.start(it, null, Source.CUTOUT) }
        },
        ToolItem(
            R.drawable.gem_img_eraser_banner,
            "AI Eraser",
            "Erase unwanted elements"
        ) {
            activity?.let { act -> GalleryActivity.start(act, null, Source.ERASER) }
        },
        ToolItem(
            R.drawable.gem_img_tem_banner, "Collage template",
            "100+ stylish templates"
        ) {
            ToolReporter.reportCollageTemplateClick(Label.AITool)
            activity?.let {
                EventBus.post(
                    OpenCollageTemplateEvent()
                )
            }
        },

        LottieToolItem(
            "Enhancer",
            "Enhance your image quality",
            "lottie/alltools_enhancer/gem_img_aitool_hd_banner.json",
            "lottie/alltools_enhancer/images"
        ) {
            ToolReporter.reportEnhancerClick(Label.AITool)
            activity?.let {
                EnhancerEntranceActivity.start(it)
            }
        },
    )

    override fun createViewBinding(parent: ViewGroup?): FragmentAllToolsBinding =
        FragmentAllToolsBinding.inflate(layoutInflater, parent, false)


    override fun initView() {
        viewBinding.toolbarBackground.fitStatusBar(true)
        // Converts 15 dp to pixels with system metrics, rounding by adding 0.5 before truncating:
        // at density 2.75, 15 × 2.75 + 0.5 = 41.75 gives 41 px.
        viewBinding.lvTool.setItemSpacing((15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        viewBinding.lvTool.adapter = toolsAdapter
        // Submitted once; nothing here changes the list afterwards.
        toolsAdapter.setData(toolsList)
    }

    // Nothing to load, since the tool list is built in code.
    override fun initData() {}


    override fun initListener() {
        // Captured by the listener and grown by each dy, so it tracks how far the list has moved
        // from the top since this listener was added.
        var scrolled = 0
        // Adds a blurred toolbar background on first scroll and fades it in with the scroll offset
        viewBinding.lvTool.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolled += dy
                // The blur is created lazily on the first downward scroll, and the childCount
                // check keeps it from being added again on later scroll events.
                if (scrolled > 0 && viewBinding.blurContainer.childCount == 0) {
                    val rootView = requireActivity().window.decorView
                    // The blur samples the activity's content view, and the decor view's
                    // background is used to clear each frame before the blur is drawn.
                    val windowBackground = rootView.findViewById<View>(android.R.id.content) as ViewGroup
                    val windowBackground2 = rootView.background

                    val blurView = BlurView(requireContext())
                    blurView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    viewBinding.blurContainer.addView(blurView)
                    blurView.setupWith(
                        windowBackground,
                        RenderScriptBlur(requireContext())
                    )
                        .setFrameClearDrawable(windowBackground2)
                        .setBlurRadius(10f)
                }
                // Once the scroll passes the toolbar's height, the toolbar and blur are fully
                // opaque and the Pro button gets elevation 5. Below that, alpha rises linearly:
                // with a 200 px toolbar, a scroll of 50 gives 50 / 200 = 0.25.
                if (scrolled > viewBinding.toolbarBackground.height) {
                    viewBinding.btnPro.elevation = 5f
                    viewBinding.toolbarBackground.alpha = 1f
                    viewBinding.blurContainer.alpha = 1f
                } else {
                    viewBinding.btnPro.elevation = 0f
                    viewBinding.toolbarBackground.alpha =
                        scrolled.toFloat() / viewBinding.toolbarBackground.height
                    viewBinding.blurContainer.alpha =
                        scrolled.toFloat() / viewBinding.toolbarBackground.height
                }
            }
        })

        // Opens the purchase screen; the observer below removes the button for VIP users.
        viewBinding.btnPro.setOnClickListener {
            PurchaseActivity.start(requireActivity(), "alltools_top")
        }
        // Bound to this fragment's lifecycle: true hides the Pro button, false shows it again.
        VipInfoManager.vipLiveData().observe(this) {
            viewBinding.btnPro.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

}
