/*
 * Builds the home template feed as one RecyclerView whose ConcatAdapter stacks a banner, the tools
 * row, five AI sections, the picture categories and a bottom banner, in that order. The view model
 * loads data in initData, and initListener collects its flows while the view is started, pushing
 * each section's data into its adapter. Every template click applies the same VIP gate: a
 * VIP-flagged item tapped by a non-VIP user opens the purchase screen, and anything else opens the
 * matching editor or gallery. Picture templates can return through purchaseLauncher, where the
 * result decides between opening the gallery and offering a reward-ad unlock. Scrolling fades in
 * the toolbar background and a lazily added blur, and a one-time guide overlay can highlight the
 * tools row.
 */
package com.bramerel.sitcker.editor.ui.template

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.TemplateReporter as TemplateReport
import com.bramerel.sitcker.editor.ui.ai_art.AiArtTemplateListActivity
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.ai_photo.AiTemplateListActivity
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.dialog.UnlockMaterialDialog
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.viewmodel.MainViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.adapter.AIToolAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.BannerAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.UpgradeBannerAdapter as BottomAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.HomeAgeCategoryAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.HomeAiArtAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.HomeAiCategoryAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.HomeFutureBabyCategoryAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.HomePictureCategoryAdapter
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.viewmodel.TemplateHomeViewModel
import com.bramerel.sitcker.editor.utils.RewardAdHelper as AdUnlockManager
import com.bramerel.sitcker.editor.views.GuideView
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.ext.setEnabledState
import com.bramerel.sticker.editor.base.ext.setVisible
import com.bramerel.sticker.editor.base.report.EventReporter as BaseReport
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.launch
import databinding.FragmentTemplateHomeBinding
import databinding.ViewTemplateGuideBinding as ViewAiTipsBinding

/**
 * Home tab fragment; its base class supplies binding and calls createBinding, initData, initUI and
 * initListener.
 */
class TemplateHomeFragment : BaseViewBindingFragment<FragmentTemplateHomeBinding>() {

    /**
     * Scoped to this fragment, so the template data lives as long as the fragment does.
     */
    private val viewModel: TemplateHomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so tab selection is shared with whatever else uses that
     * activity's MainViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * A banner click passes its value straight to selectTab, so a banner acts as a shortcut to
     * another tab.
     */
    private val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter()
            .apply {
                setOnItemClickListener { mainViewModel.selectTab(it) }
            }
    }
    private val allToolsAdapter: AIToolAdapter by lazy {
        AIToolAdapter()
    }
    /**
     * The titles come from getString, which needs an attached fragment; lazy delays construction
     * until initUI first touches the adapter.
     */
    private val aiPhotoAdapter: HomeAiCategoryAdapter by lazy {
        HomeAiCategoryAdapter(getString(R.string.ai_photo_big))
    }
    private val aiHairAdapter: HomeAgeCategoryAdapter by lazy {
        HomeAgeCategoryAdapter(getString(R.string.hair_salon))
    }
    private val aiBabyAdapter: HomeFutureBabyCategoryAdapter by lazy {
        HomeFutureBabyCategoryAdapter(getString(R.string.future_baby))
    }
    private val aiAgeAdapter: HomeAgeCategoryAdapter by lazy {
        HomeAgeCategoryAdapter(getString(R.string.home_menu_age_changes))
    }
    private val pictureAdapter: HomePictureCategoryAdapter by lazy {
        HomePictureCategoryAdapter()
    }
    private val aiArtAdapter: HomeAiArtAdapter by lazy {
        HomeAiArtAdapter(getString(R.string.home_menu_art_style))
    }

    private val bottomAdapter: BottomAdapter by lazy {
        BottomAdapter()
    }

    /**
     * Set by every picture click, before any purchase screen opens, so handlePurchaseResult knows
     * which template the result belongs to.
     */
    private var selectedTemplate: PictureTemplate? = null
    /**
     * Registered in a property initializer, which runs during construction, as the Activity Result
     * API requires registration before the fragment is created.
     */
    private val purchaseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handlePurchaseResult(result) }

    /**
     * Only RESULT_OK with a remembered template does anything. With isBuy true the gallery opens
     * at once; otherwise an unlock dialog shows the template image, and a positive answer leads to
     * a rewarded ad whose completion opens the gallery. For example, OK with no "isBuy" extra
     * reads as false and takes the dialog path.
     */
    private fun handlePurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without a data intent, or without the extra, counts as not bought.
            val isBuy = result.data?.getBooleanExtra("isBuy", false) ?: false
            selectedTemplate?.let { tpl ->
                if (isBuy) {
                    GalleryActivity.start(requireContext(), tpl, Source.TEMPLATE)
                } else {
                    val dialog = UnlockMaterialDialog.newInstance(tpl.imageUrl)
                    dialog.show(childFragmentManager, null)
                    // Waits for the dialog's "unlock_material" bundle; only "unlock" true
                    // continues, and a missing key reads as false.
                    dialog.setFragmentResultListener("unlock_material") { _, bundle ->
                        bundle.getBoolean("unlock", false).let { unlock ->
                            if (unlock) {
                                // Only the adCallBack path opens the gallery; if no ad is
                                // available, nothing happens.
                                AdUnlockManager.showRewardAd(
                                    requireActivity(),
                                    "ad_scenes_unlock_pro_tpl",
                                    adNotAvailableCallBack = {},
                                    adCallBack = {
                                        lifecycleScope.launch {
                                            GalleryActivity.start(
                                                requireContext(),
                                                tpl,
                                                Source.TEMPLATE
                                            )
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): TemplateHomeFragment {
            return TemplateHomeFragment()
        }
    }

    /**
     * Inflated with attachToParent false; the container only supplies layout parameters.
     */
    override fun createBinding(container: ViewGroup?): FragmentTemplateHomeBinding {
        return FragmentTemplateHomeBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        // Loading starts here; results reach the adapters through the templates flow collected in
        // initListener.
        viewModel.fetchData()
    }

    override fun initUI() {
        binding.apply {
            setEnabledState(toolbarBackground, true)
            setVisible(logo, true)
            setVisible(btnPro, true)
        }
        // The adapter order is the on-screen order, and adapter position 1 is expected to be the
        // tools row by showAiTipsIfNeeded.
        binding.recyclerView.adapter = ConcatAdapter(
            bannerAdapter,
            allToolsAdapter,
            aiPhotoAdapter,
            aiArtAdapter,
            aiBabyAdapter,
            aiAgeAdapter,
            aiHairAdapter,
            pictureAdapter,
            bottomAdapter
        )
        allToolsAdapter.setOnClickListener {
            // Using a tool while the guide is up closes the guide.
            guideView?.hide()
        }
        // The index selects from data.templates; vipType 1 without VIP opens the purchase screen,
        // and anything else opens the gallery in AI photo mode with its own purchase key.
        aiPhotoAdapter.setOnItemClickListener { index, data ->
            activity?.let {
                val template = data.templates[index]
                if (template.vipType == 1 && !VipInfoManager.isVip()) {
                    PurchaseActivity.launch(
                        it,
                        source = "ai_photo_vip_template"
                    )
                } else {
                    GalleryActivity.open(
                        it,
                        Source.AI_PHOTO,
                        template,
                        "sp_key_purchase_ai_photo"
                    )
                }
            }
        }

        aiPhotoAdapter.setOnHeaderClickListener {
            activity?.let {
                AiTemplateListActivity.start(it, AiTemplateCategory.AiPhoto)
            }
        }

        // Same VIP rule as AI photo, but free templates go to the baby editor, which receives only
        // styleId.
        aiBabyAdapter.setOnItemClickListener { index, data ->
            activity?.let {
                val template = data.templates[index]
                if (!VipInfoManager.isVip() && template.vipType == 1) {
                    PurchaseActivity.launch(it, "ai_photo_vip_template")
                } else {
                    AiBabyEditorActivity.start(
                        it,
                        template.styleId
                    )
                }
            }
        }

        aiBabyAdapter.setOnHeaderClickListener {
            activity?.let {
                AiTemplateListActivity.start(it, AiTemplateCategory.AiBaby)
            }
        }

        // Age and hair listeners receive the template itself rather than an index into a list.
        aiAgeAdapter.setOnTemplateClickListener { template ->
            activity?.let {
                if (!VipInfoManager.isVip() && template.vipType == 1) {
                    PurchaseActivity.launch(it, source = "picture_template_vip_tpl")
                } else {
                    GalleryActivity.open(
                        it,
                        Source.OLD_AGE,
                        template,
                        "sp_key_purchase_ai_oldage"
                    )
                }
            }
        }

        aiAgeAdapter.setOnMoreClickListener {
            activity?.let {
                AiTemplateListActivity.start(it, AiTemplateCategory.AiAge)
            }
        }

        aiHairAdapter.setOnTemplateClickListener { template ->
            activity?.let {
                if (!VipInfoManager.isVip() && template.vipType == 1) {
                    PurchaseActivity.launch(it, source = "picture_template_vip_tpl")
                } else {
                    GalleryActivity.open(
                        it,
                        Source.AI_HAIR,
                        template,
                        "sp_key_purchase_ai_hair"
                    )
                }
            }
        }

        aiHairAdapter.setOnMoreClickListener {
            activity?.let {
                AiTemplateListActivity.start(it, AiTemplateCategory.AiHair)
            }
        }

        // AI art uses isVipTpl rather than vipType for the VIP check, and the gallery gets a
        // response built only from id and coverWebp, plus tagId.
        aiArtAdapter.setOnStyleItemClickListener { index, data ->
            activity?.let {
                val style = data.templates[index]
                if (style.isVipTpl == 1 && !VipInfoManager.isVip()) {
                    PurchaseActivity.launch(it, source = "picture_template_ai_art")
                } else {
                    GalleryActivity.startAiArt(
                        it,
                        AiArtTemplateResponse(
                            id = style.id,
                            coverWebp = style.coverWebp
                        ),
                        style.tagId
                    )
                }
            }
        }

        aiArtAdapter.setOnStyleClickListener {
            activity?.let {
                AiArtTemplateListActivity.start(it)
            }
        }

        // Reports the click and remembers the template first. For VIP items, a ready reward ad
        // means the purchase screen is opened for a result (third argument true) that
        // handlePurchaseResult handles; with no ad ready, a plain launch is used and no result
        // comes back here.
        pictureAdapter.setOnItemClickListener { index, data ->
            val template = data[index]
            BaseReport.reportTemplateClick()
            TemplateReport.clickPicture(template, TemplateReport.preCategory)
            selectedTemplate = template
            if (template.vipType == 1 && !VipInfoManager.isVip()) {
                if (AdShowManager.isRewardReady()) {
                    purchaseLauncher.launch(
                        PurchaseActivity.createIntent(
                            requireActivity(),
                            "picture_template_vip_tpl",
                            true
                        )
                    )
                } else {
                    PurchaseActivity.launch(
                        requireActivity(),
                        source = "picture_template_vip_tpl"
                    )
                }
            } else {
                GalleryActivity.start(requireContext(), template, Source.TEMPLATE)
            }
        }

        pictureAdapter.setOnCategoryClickListener { data ->
            activity?.let {
                // The category is rebuilt from id and name, with an empty string as the third
                // field.
                TemplateListActivity.start(
                    it,
                    TemplateCategory(data.id, data.name, "")
                )
            }
        }

        VipInfoManager.vipState.observe(this) {
            // The Pro button shows only while the user is not VIP and updates whenever vipState
            // changes.
            binding.btnPro.visibility = if (it) View.GONE else View.VISIBLE
        }
        binding.btnPro.setOnClickListener(::onProClick)
        binding.btnTop.setOnClickListener(::onBackToTopClick)

        // The blur samples the activity's content view, with the window background as the frame
        // clear drawable and a radius of 10.
        val rootView: ViewGroup =
            requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
        val windowBackground = requireActivity().window.decorView.background
        val radius = 10f
        val blurRenderscript = RenderScriptBlur(requireContext())
        binding.blurView.setupWith(rootView, blurRenderscript)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(radius)
    }

    override fun initListener() {
        // The collectors live in the view's lifecycle scope; repeatOnLifecycle stops collection on
        // STOP and restarts it on START, so adapters update only while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission refreshes all six data sections at once; the banner, tools and
                // bottom adapters are not fed from this flow.
                viewModel.templates.collect { state ->
                    aiPhotoAdapter.updateData(state.aiPhoto)
                    aiBabyAdapter.updateData(state.aiBaby)
                    aiAgeAdapter.updateData(state.aiAge)
                    aiHairAdapter.updateData(state.aiHair)
                    aiArtAdapter.updateData(state.aiArtTemplate)
                    pictureAdapter.updateData(state.picture)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showBannerFlow.collect {
                    // The flag is inverted: while showBannerFlow emits true, the bottom adapter is
                    // hidden.
                    bottomAdapter.setShown(!it)
                }
            }
        }

        // The guide is scheduled only when this returns true, and the 500 ms delay lets the list
        // lay out first. If row 1 has no view holder by then, no guide appears.
        if (viewModel.consumeTemplateGuide()) {
            binding.recyclerView.postDelayed({
                showAiTipsIfNeeded()
            }, 500L)
            binding.recyclerView.post {}
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Running sum of dy since the listener was added, used as the scroll offset; scrolling
            // back up subtracts again.
            var scrollY = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // The blur is built once, on the first downward scroll; the child-count check
                // keeps later scrolls from adding another, and it relies on the toolbar background
                // having no children until then.
                if (scrollY > 0 && binding.blurContainer.childCount == 0) {
                    val rootView: ViewGroup =
                        requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
                    val windowBackground: Drawable =
                        requireActivity().window.decorView.background

                    val blurView = BlurView(requireContext())
                    // -1 is MATCH_PARENT, so the blur fills the toolbar background.
                    blurView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    binding.blurContainer.addView(blurView)
                    blurView.setupWith(rootView, RenderScriptBlur(requireContext()))
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(10f)
                }
                // Past one toolbar height the back-to-top button appears and the toolbar is fully
                // opaque.
                binding.btnTop.visibility =
                    if (scrollY > binding.toolbarBackground.height) View.VISIBLE else View.GONE
                if (scrollY > binding.toolbarBackground.height) {
                    binding.btnPro.elevation = 5F
                    binding.toolbarBackground.alpha = 1f
                    binding.blurContainer.alpha = 1f
                } else {
                    binding.btnPro.elevation = 0F
                    // Below the threshold, alpha grows linearly: with a toolbar 200 px tall,
                    // scrollY 50 gives 0.25 for both the background and the blur.
                    binding.toolbarBackground.alpha =
                        scrollY.toFloat() / binding.toolbarBackground.height
                    binding.blurContainer.alpha =
                        scrollY.toFloat() / binding.toolbarBackground.height
                }
            }
        })
    }

    private fun onBackToTopClick(view: View) {
        // The smooth scroll produces negative dy in the listener, which brings scrollY back down
        // and hides this button again.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The guide currently on screen, if any; showGuide hides the previous one before replacing it,
     * and the tools click, skip and target-touch handlers hide it.
     */
    private var guideView: GuideView? = null

    /** The container the scroll listener adds its blur to: the toolbar's background. */
    private val FragmentTemplateHomeBinding.blurContainer: ViewGroup get() = toolbarBackground

    // Touches inside the highlighted target close the guide and are passed on to the activity.
    private fun onTargetTouch(
        location: IntArray,
        view: View,
        fragment: TemplateHomeFragment,
        event: MotionEvent
    ) {
        // The location comes from getLocationOnScreen and is compared with rawX and rawY, so both
        // are screen coordinates; strict comparisons leave the exact edges outside.
        val x = location[0]
        val y = location[1]
        val endX = x + view.width
        val endY = y + view.height
        if (event.rawX > x &&
            event.rawX < endX &&
            event.rawY > y &&
            event.rawY < endY
        ) {
            guideView?.hide()
            view.performClick()
            activity?.dispatchTouchEvent(event)
        }
    }

    private fun onTipsCloseClick() {
        guideView?.hide()
    }

    private fun onSkipTipClick(view: View) {
    }

    private fun onTipsOkClick(view: View) {
    }

    private fun onProClick(view: View) {
        PurchaseActivity.launch(requireActivity(), source = "home_top")
    }

    /**
     * The tips layout is inflated against the decor view only for layout parameters. Its container
     * is sized and placed exactly over the target view's screen rectangle, and the tip bubble is
     * set 64 dp above the target's top.
     */
    private fun showGuide(view: View) {
        guideView?.hide()
        val inflater =
            LayoutInflater.from(activity)
        val decorView = activity?.window?.decorView as? ViewGroup
        val tips = ViewAiTipsBinding.inflate(inflater, decorView, false)

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val y = location[1]
        val layoutParams =
            tips.container.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            location[0],
            y,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        layoutParams.width = view.width
        layoutParams.height = view.height
        tips.container.layoutParams = layoutParams

        val aiTipsLayoutParams =
            tips.aiTips.layoutParams as ViewGroup.MarginLayoutParams
        aiTipsLayoutParams.setMargins(
            aiTipsLayoutParams.leftMargin,
            y - (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            aiTipsLayoutParams.rightMargin,
            aiTipsLayoutParams.bottomMargin
        )
        tips.aiTips.layoutParams = aiTipsLayoutParams

        tips.apply {
            aiTips.setOnClickListener(::onTipsOkClick)
            skip.setOnClickListener(::onSkipTipClick)

            setVisible(skip, true)
            setVisible(container, true)
            setVisible(aiTips, true)
            // Set after the method reference above, this listener replaces it, so tapping skip
            // hides the guide.
            skip.setOnClickListener { onTipsCloseClick() }
        }

        val guide = GuideView(requireActivity())
        guide.targetView = view
        guide.customGuideView = tips.root
        guide.shape = GuideView.MyShape.RECTANGULAR

        val strokeWidth = Resources.getSystem().displayMetrics.density

        // Density plus 0.5, truncated, is 1 dp rounded to pixels: 2.75 gives 3.
        guide.radiusOne = (strokeWidth + 0.5f).toInt()

        guide.textGuideView = TextView(requireActivity())
        guide.direction = GuideView.Direction.TOP
        guide.setContain(true)
        guide.setOnclickListener { event ->
            onTargetTouch(location, view, this, event)
        }
        guide.setBgColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_alpha70
            )
        )
        guideView = guide
        guide.show()
    }

    private fun showAiTipsIfNeeded() {
        // Any exception thrown while finding the row or building the guide is swallowed, so the
        // guide is simply skipped.
        runCatching {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(1)
            // The cast yields null unless position 1 really holds an AIToolAdapter row, which
            // requires the banner adapter to contribute exactly one item.
            holder?.let { it as? AIToolAdapter.ViewHolder }?.binding?.root?.let {
                showGuide(it)
            }
        }
    }
}
