/*
 * Lets the user pick a lookup-table filter for one image, previews it, and passes the filtered
 * image on. Intent extras written by createIntent are read lazily. initUI wires the pager and
 * buttons, and initData starts three jobs: the preview, which follows intensity and
 * selectedMaterial from FilterViewModel; the tabs, which follow categories; and image loading. The
 * live filter on gpuImage is shared state: the preview job sets it and confirm renders the
 * full-size file with it. confirm then either returns the new path to the caller or opens
 * TemplateEditorActivity, and every exit goes through onBackPressed.
 */
package com.bramerel.sitcker.editor.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.cache.storage.StorageManager as SpUtils
import com.bramerel.handler.handler.InterstitialAdLoader as AdEventHandler
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity
import com.bramerel.sitcker.editor.ui.filter.adapter.FilterPagerAdapter
import com.bramerel.sitcker.editor.ui.filter.dialog.FilterDemoDialog
import com.bramerel.sitcker.editor.ui.filter.viewmodel.FilterViewModel
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.setVisible
import com.bramerel.sticker.editor.base.utils.BitmapUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.ActivityFilterBinding
import databinding.TabPhotoBinding as ItemFilterTabBinding
import java.io.File

class FilterActivity : BaseViewBindingActivity<ActivityFilterBinding>() {
    /**
     * Read on first access; the keys must match those written in createIntent.
     */
    private val path: String? by lazy {
        intent.getStringExtra("path")
    }

    private val template: PictureTemplate? by lazy {
        // The safe cast gives null for a missing or foreign parcelable, and confirm then falls
        // back to a default PictureTemplate().
        intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate
    }

    private val source: Source by lazy {
        intent.getSerializableExtra("source") as Source
    }

    private val fromEditor: Boolean by lazy {
        // When true, confirm returns the result path to the caller instead of opening the editor;
        // it defaults to false.
        intent.getBooleanExtra("fromEditor", false)
    }

    private val filterViewPagerAdapter by lazy { FilterPagerAdapter(this) }

    /**
     * Kept so each categories emission can detach the old mediator before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    // Highlights the custom tab view that matches the selected page
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val size = binding.tabLayout.tabCount
            for (i in 0 until size){
                val tab = binding.tabLayout.getTabAt(i)

                tab?.customView?.let {view->
                    val tabBinding = ItemFilterTabBinding.bind(view)
                    if(position == i){
                        tabBinding.name.setTextColor(
                            resources.getColor(R.color.primary_text_color))
                        tabBinding.indicator.visibility = View.VISIBLE

                    }else{
                        tabBinding.name.setTextColor(
                            resources.getColor(R.color.txt_content_grey))
                        tabBinding.indicator.visibility = View.GONE

                    }
                }

            }
        }
    }

    private val viewModel by viewModels<FilterViewModel>()

    override fun createBinding(): ActivityFilterBinding {
        return ActivityFilterBinding.inflate(layoutInflater)
    }

    override fun initData() {
        lifecycleScope.launch {
            // combine waits until both flows have emitted, then re-emits on a change to either.
            // This job is not bound to repeatOnLifecycle, so it keeps collecting until
            // lifecycleScope is cancelled.
            viewModel.intensity.combine(viewModel.selectedMaterial) { progress, lookup ->
                progress to lookup
            }.collect { (progress, lookup) ->
                if (lookup == null) {
                    // No material selected: a plain GPUImageFilter passes pixels through and both
                    // views stay visible.
                    binding.gpuImage.filter = GPUImageFilter()
                    binding.originalImage.visibility = View.VISIBLE
                    binding.gpuImage.visibility = View.VISIBLE
                } else {
                    // The lookup bitmap is fetched with a blocking get on the IO dispatcher; any
                    // failure is logged and becomes null.
                    val result = withContext(Dispatchers.IO) {
                        kotlin.runCatching {
                            ImageLoader.with(this@FilterActivity)
                                .asBitmap()
                                .load(lookup.materialUrl)
                                .submit()
                                .get()
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }.getOrNull()
                    // If the lookup image fails to load, only the original shows, and gpuImage
                    // keeps whatever filter it had before.
                    if (result == null) {
                        binding.originalImage.visibility = View.VISIBLE
                        binding.gpuImage.visibility = View.INVISIBLE
                    } else {
                        binding.originalImage.visibility = View.INVISIBLE
                        binding.gpuImage.visibility = View.VISIBLE
                        // progress is passed as the lookup filter's intensity, so each intensity
                        // change rebuilds the filter with the same lookup bitmap.
                        val filter = GPUImageLookupFilter(progress)
                        filter.bitmap = result
                        binding.gpuImage.filter = filter
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the activity is at least STARTED; collection restarts when
                // it is started again.
                viewModel.categories.collect { categories ->
                    categories.data?.let {
                        // The pager is updated only when data is present, so an error or loading
                        // emission without data leaves the last pages in place.
                        filterViewPagerAdapter.updateCategories(it)

                    }
                    // The error view depends only on status, even if older data is still shown.
                    if(categories.status == Status.ERROR){
                        binding.errorContainer.visibility = View.VISIBLE
                    }else{
                        binding.errorContainer.visibility = View.GONE
                    }
                    // The spinner shows only on a first load with no data, so a reload over
                    // existing data keeps it hidden.
                    if (categories.status == Status.LOADING && categories.data == null) {
                        binding.loadingContainer.visibility = View.VISIBLE
                    } else {
                        binding.loadingContainer.visibility = View.GONE
                    }
                    tabLayoutMediator?.detach()
                    // The previous mediator is detached and a new one attached on every emission.
                    // Tabs read the current value, and
                    // runCatching leaves a tab without a custom view when data is null or the
                    // position is out of range.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                        runCatching {
                            val category = viewModel.categories.value.data!![position]
                            val tabBinding = ItemFilterTabBinding.inflate(
                                layoutInflater,
                                binding.tabLayout,
                                false
                            )
                            tabBinding.name.text = category.name
                            tab.customView = tabBinding.root
                            // The first tab starts highlighted; after that pageChangeCallback
                            // moves the highlight.
                            if (position == 0) {
                                tabBinding.name.setTextColor(
                                    resources.getColor(R.color.primary_text_color))
                                tabBinding.indicator.visibility = View.VISIBLE

                            }else{
                                tabBinding.name.setTextColor(
                                    resources.getColor(R.color.txt_content_grey))
                                tabBinding.indicator.visibility = View.GONE
                            }
                        }
                    }.also { tabLayoutMediator = it }.attach()
                }
            }
        }

        if(!path.isNullOrBlank()){
            lifecycleScope.launch {
                // Read only the image bounds to match the preview's aspect ratio
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // With inJustDecodeBounds this call returns no bitmap and only fills outWidth and
                // outHeight.
                BitmapFactory.decodeFile(path!!, options)
                binding.gpuImage.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // For a 3000×2000 file this gives "w,3000:2000", so ConstraintLayout works
                        // out the width from the height at that ratio.
                        dimensionRatio = "w," + options.outWidth + ":" + options.outHeight
                    }
                }
                val bitmap = withContext(Dispatchers.IO) {
                    // Bounds of 2000 and 2000 are passed for the original preview, while gpuImage
                    // below is given the file itself.
                    BitmapUtils.decodeSampled(path!!, 2000, 2000)
                }
                binding.gpuImage.setImage(File(path!!))
                binding.originalImage.setImageBitmap(bitmap)

            }
        }

        // Loading starts after the collectors are launched, so its emissions reach them.
        viewModel.loadCategories()
        // The flag defaults to true and is set to false before the dialog opens, so later launches
        // skip the demo while the stored value stays false.
        if (SpUtils.getBoolean("sp_key_show_filter_demo", true)) {
            SpUtils.putBoolean("sp_key_show_filter_demo", false, null)
            FilterDemoDialog.newInstance()
                .show(supportFragmentManager, null)
        }



    }

    override fun onBackPressed() {
        // The interstitial is requested only when ads are enabled; the activity then finishes in
        // either case.
        if (AdShowManager.isAdsEnabled) {
            AdEventHandler.showInterstitial(this, "ad_scenes_quit_filters_page", null)
        }
        // goBack and both branches of confirm also end here, so the ad check runs on every exit.
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Pairs with the registration in initUI.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun initUI() {
        binding.toolBarSpace.setVisible(true)
        // The adapter is set before categories arrive; updateCategories later fills it.
        binding.viewPager.adapter = filterViewPagerAdapter
        // CENTER_INSIDE fits the whole image inside the view without cropping.
        binding.gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        binding.back.setOnClickListener(::goBack)
        binding.done.setOnClickListener(::confirm)
        binding.demo.setOnClickListener(::showDemoDialog)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    private fun showDemoDialog(view: View) {
        FilterDemoDialog.newInstance()
            .show(supportFragmentManager, null)

    }

    private fun confirm(view: View) {
        lifecycleScope.launch {
            // With no material selected, the original path is returned untouched and nothing is
            // rendered.
            val resultPath = if (viewModel.selectedMaterial.value == null) {
                path
            } else {
                val result = withContext(Dispatchers.IO) {
                    // The full file is decoded without sampling and rendered with the filter
                    // currently on gpuImage; a null from decoding or rendering falls back to the
                    // original path.
                    BitmapFactory.decodeFile(path)?.let { FilterRenderer.render(it, binding.gpuImage.filter) }
                }
                if (result == null) {
                    path
                } else {
                    // The current millis in the name gives each confirm its own file in cacheDir.
                    val cache = File(cacheDir, "${System.currentTimeMillis()}.png")
                    withContext(Dispatchers.IO) {
                        // The arguments are the bitmap, 100 and the cache file.
                        BitmapUtils.saveBitmap(result, 100, cache)
                    }
                    cache.absolutePath
                }
            } ?: return@launch
            if(fromEditor){
                val intent = Intent()
                // The caller reads the new path from the "result" extra together with RESULT_OK.
                intent.putExtra("result", resultPath)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }else {

                val template = (template ?: PictureTemplate())

                    .copy(
                        ratio = BitmapUtils.getImageSize(resultPath).run {
                            "$width:$height"
                        }

                    )
                // The editor is started first, then this screen is closed through onBackPressed.
                TemplateEditorActivity.start(this@FilterActivity, resultPath, template, source)
                onBackPressed()
            }

        }
    }

    companion object {
        fun start(
            context: Context,
            path: String,
            template: PictureTemplate?,
            source: Source
        ) {
            // Always leaves fromEditor false, so confirm will open the editor.
            context.startActivity(createIntent(context, path, template, source))
        }

        fun createIntent(
            context: Context,
            path: String,
            template: PictureTemplate?,
            source: Source,
            fromEditor: Boolean = false

        ): Intent {
           return Intent(context, FilterActivity::class.java).apply {
                putExtra("path", path)
                putExtra("template", template)
                putExtra("source", source)
                // fromEditor true makes confirm reply with setResult instead of starting
                // TemplateEditorActivity.
                putExtra("fromEditor", fromEditor)
            }

        }
    }
}
