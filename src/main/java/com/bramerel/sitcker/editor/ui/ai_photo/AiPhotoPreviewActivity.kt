/*
 * Shows a set of AI photo templates as a paged preview with a selectable thumbnail strip, and
 * sends the user on to the gallery or the purchase screen. The templates, start index and source
 * come from intent extras that start writes and the lazy fields read. The strip and the pager stay
 * in step both ways: tapping a thumbnail moves the pager, and a page-change callback marks the
 * matching thumbnail as selected. The Pro button's visibility follows the observed VIP state.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.SelectableTemplateAdapter as AiPhotoAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.TemplateAdapter as AiPhotoPreviewAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.AiPhotoViewModel
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.applySpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adjustStatusBar
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.report.Label
import com.bramerel.sticker.editor.base.report.EventReporter as ReportManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityAiPhotoPreviewBinding
import kotlin.math.max

class AiPhotoPreviewActivity : BaseViewBindingActivity<ActivityAiPhotoPreviewBinding>() {

    companion object {
        /**
         * The extra keys written here must match the keys read by the lazy fields below; if the
         * index extra is absent, 0 is used when it is read.
         */
        fun start(
            context: Context,
            templates: AiTemplateResponse,
            index: Int?,
            source: Source
        ) {
            val intent = Intent(context, AiPhotoPreviewActivity::class.java).apply {
                putExtra("templates", templates)
                putExtra("index", index)
                putExtra("source", source)
            }
            context.startActivity(intent)
        }
    }
    /**
     * This is null if the extra is missing or is not an AiTemplateResponse; the screen then shows
     * an empty title and no items.
     */
    private val templates: AiTemplateResponse? by lazy {
        intent.getParcelableExtra<Parcelable>(
            "templates") as? AiTemplateResponse
    }

    private val index by lazy { intent.getIntExtra("index", 0) }

    /**
     * The source selects the report sent in onCreate and the gallery route taken by goCreate.
     */
    private val source by lazy {
        intent.getSerializableExtra("source") as Source
    }
    private val adapter:AiPhotoAdapter by lazy {
        AiPhotoAdapter(selectable = true)
    }

    private val previewAdapter: AiPhotoPreviewAdapter by lazy {
        AiPhotoPreviewAdapter()
    }

    private val aiPhotoViewModel:AiPhotoViewModel by viewModels()
    private fun viewModel(): AiPhotoViewModel = aiPhotoViewModel

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (source == Source.ART_STYLE) {
            ReportManager.reportShowStylePage()
        } else if (source == Source.AI_PHOTO) {
            ReportManager.reportAiPhotoClick(Label.AITool)
        }

    }

    override fun createBinding(): ActivityAiPhotoPreviewBinding {
        return ActivityAiPhotoPreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        VipInfoManager.vipState().observe(this){
            binding.btnPro.isVisible = !it
        }


    }

    override fun initUI() {
        adjustStatusBar(binding.toolbarBackground, true)

        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.title.text = templates?.tagName ?: ""

        // Converts 7dp to pixels, with +0.5f rounding to the nearest pixel; for example, a density
        // of 2.75 gives 19.25 + 0.5 = 19.75, which becomes 19.
        binding.recyclerView.applySpacing(
            (7 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        binding.recyclerView.adapter = adapter
        templates?.let {
            adapter.submitItems(it.templates)
        }
        adapter.setOnItemClickListener { position, _ ->
            binding.viewPager.setCurrentItem(position)
        }

        binding.btnPro.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            PurchaseActivity.start(
                this,
                "ai_photo_preview_top"
            )
        }

        binding.viewPager.apply {
            adapter = previewAdapter
            offscreenPageLimit = 5
            // Runs after layout so the pager's size is known
            post {
                // Each page is 0.7525 times as wide as the pager is tall.
                val itemWidth = height * 0.7525f
                val firstPx = (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                var itemPaddingHorizontal = firstPx
                val itemPaddingVertical: Int = 0
                val screenWidth = binding.root.width
                // This padding centres a page horizontally. For example, a root width of 1080 and
                // a pager height of 1200 give an item width of 903 and a padding of 88. At density
                // 3 the 30dp floor is 90px, so 90 is used.
                val minPadding = ((screenWidth - itemWidth) / 2).toInt()
                val itemPaddingFull = max(itemPaddingHorizontal, minPadding)
                itemPaddingHorizontal = itemPaddingFull

                (getChildAt(0) as RecyclerView).apply {
                    // Padding the pager's inner RecyclerView with clipToPadding off lets
                    // neighbouring pages show at the sides.
                    setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical)
                    clipToPadding = false
                }

                // Adds a 10dp gap between pages.
                setPageTransformer(MarginPageTransformer((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
                // The pages are loaded only after the padding has been set, inside the same post.
                templates?.let {
                    previewAdapter.setTemplates(it.templates)
                }
            }
            // The callback is registered here and removed in onDestroy.
            registerOnPageChangeCallback(pageChangeCallback)
        }

        binding.goCreate.setOnClickListener {
            // Without templates, the button does nothing.
            val templateResponse = templates ?: return@setOnClickListener

            // The pager's current position indexes the same list that was handed to the preview
            // adapter.
            val template = templateResponse
                .templates[binding.viewPager.currentItem]
            // A template with vipType 1 sends a non-VIP user to purchase instead of the gallery.
            if (template.vipType == 1 && !VipInfoManager.isVip()) {
                PurchaseActivity.start(
                    this,
                    "ai_photo_vip_template"
                )
                return@setOnClickListener
            }

            // For the art-style source, the template is repacked as an AiArtTemplateResponse; any
            // other source goes to the AI photo gallery.
            if (source == Source.ART_STYLE) {
                GalleryActivity.startAiArt(
                    this,
                    AiArtTemplateResponse(
                        name = template.name,
                        coverWebp = template.convertImage,
                        id = template.styleId,
                        tagId = templateResponse.tagId,
                        isVipTpl = template.isVipTpl
                        ),
                    tagId = templateResponse.tagId
                )
            } else {
                GalleryActivity.start(
                    this,
                    Source.AI_PHOTO,
                    aiTemplate = template,
                    sp_key = "sp_key_purchase_ai_photo"
                )
            }
        }

        // This is queued after the post that loads the pages, because posts on one view run in
        // order, so the jump targets a filled pager.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(index, false)
            binding.recyclerView.scrollToPosition(index)
        }
        // Marks the start thumbnail at once; the page-change callback selects it again after the
        // pager moves.
        adapter.select(index)
    }


    /**
     * Mirrors each page selection, whether made by swiping or by code, onto the thumbnail strip.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapter.select(position)
        }
    }

    override fun onDestroy() {
        // The callback is removed while the binding is still in use, before the base class is torn
        // down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

}
