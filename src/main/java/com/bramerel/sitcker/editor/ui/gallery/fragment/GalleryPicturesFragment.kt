/*
 * Shows one gallery page as a RecyclerView grid of either device pictures or model pictures,
 * chosen by the arguments set in the companion factories. initUI attaches the adapter, forwards
 * item taps to the host's onPictureSelected callback and requests the next page when scrolling
 * stops at the bottom. initListener submits whichever list the mode observes, then hides the
 * loading view, applies any pending scroll to the top and, after a delay, may show a guide overlay
 * on the first visible item. initData starts the first load. Selected items and refresh events
 * come from the activity-scoped GalleryViewModel, so they are shared with the other pages.
 */
package com.bramerel.sitcker.editor.ui.gallery.fragment

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.gallery.adapter.BasePhotoAdapter as BaseGalleryAdapter
import com.bramerel.sitcker.editor.ui.gallery.adapter.PictureAdapter as ModelAdapter
import com.bramerel.sitcker.editor.ui.gallery.fragment.PictureSelectListener as OnGalleryItemClickListener
import com.bramerel.sitcker.editor.ui.gallery.adapter.PhotoSelectAdapter as PictureAdapter
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult as GalleryItem
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.GalleryPageViewModel
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.GalleryViewModel
import com.bramerel.sitcker.editor.views.GuideView
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.ext.visible
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetPathEntity
import databinding.FragmentGalleryPicturesBinding
import databinding.ViewGalleryGuideBinding as ShaderGuideLayoutBinding
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryPicturesFragment : BaseViewBindingFragment<FragmentGalleryPicturesBinding>() {
    /**
     * Null for fragments made by newModelInstance, which puts no entity in the arguments; every
     * load that needs it runs through entity?.let and is skipped then.
     */
    private val entity by lazy {
        arguments?.getSerializable(EXTRA_ENTITY) as AssetPathEntity?
    }
    /**
     * Scoped to this fragment, so each page keeps its own picture list and paging state, while
     * galleryViewModel below is shared by the whole activity.
     */
    private val pageViewModel by viewModels<GalleryPageViewModel>()
    private val galleryViewModel by activityViewModels<GalleryViewModel>()
    /**
     * The Boolean is the multi-select flag for picture taps and the isDelete flag for model taps;
     * a tap made while this is null is dropped.
     */
    private var onPictureSelected: ((GalleryItem, Boolean) -> Unit)? = null

    private val multMode by lazy {
        arguments?.getBoolean(EXTRA_MULT_MODE) ?: false
    }
    private val isModel by lazy {
        arguments?.getBoolean(EXTRA_IS_MODEL) ?: false
    }
    /**
     * Chosen once, on first access, from isModel; initListener later narrows it with as? to the
     * adapter type that matches the mode.
     */
    private val adapter: BaseGalleryAdapter<out Any, out RecyclerView.ViewHolder> by lazy {
        if (isModel)
            ModelAdapter(multMode)
        else
            PictureAdapter(multMode)
    }

    private var guideView: GuideView? = null
    /**
     * The overlay draws a dotted frame 4dp outside the item on every side: margins are position
     * minus 4dp and size is plus 8dp, e.g. at density 3, 4*3+0.5 rounds down to 12px and 8*3+0.5
     * to 24px.
     */
    private fun showGuideFor(itemView: View) {
        // Nothing is shown while consumeGalleryGuide returns false.
        if (pageViewModel.consumeGalleryGuide().not()) {
            return
        }
        // Hides any guide already on screen before the reference is replaced, so an older overlay
        // is not left behind.
        guideView?.hide()

        // The decor view is passed only so the inflated root gets matching layout params;
        // attachToRoot is false and GuideView attaches the layout itself.
        val guideBinding = ShaderGuideLayoutBinding.inflate(
            LayoutInflater.from(getActivity()),
            getActivity()?.window?.decorView as? ViewGroup?,
            false
        )
        // Screen coordinates are used so they match the rawX/rawY of touch events in the click
        // handler below.
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val dottedDev = guideBinding.dottedDev
        val layoutParams = dottedDev.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            location[0] - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt(),
            location[1] - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        layoutParams.width =
            itemView.width + (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        layoutParams.height =
            itemView.height + (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        dottedDev.layoutParams = layoutParams
        // A tap on the frame closes the guide and replays the tap on the real item, so the guided
        // action still happens.
        guideBinding.dottedDev.setOnClickListener {
            guideView?.hide()
            itemView.performClick()
        }
        guideBinding.skip.visible(true)
        guideBinding.skip.setOnClickListener {
            guideView?.hide()
        }


        guideView = GuideView(getActivity())
        guideView?.run {
            setTargetView(itemView)
            setCustomGuideView(guideBinding.getRoot())
            setShape(GuideView.MyShape.RECTANGULAR)
            setRadiusOne(((Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()))
            setTextGuideView(TextView(getActivity()))
            setDirection(GuideView.Direction.TOP)
            setContain(true)
            // 点击落在目标 item 范围内时转发点击
            setOnclickListener { event ->
                val x = location[0]
                val y = location[1]
                val height = itemView.height + y
                val width = itemView.width + x
                if (event.rawX > x && event.rawX < width && event.rawY > y && event.rawY < height) {
                    itemView.performClick()
                }
                guideView?.hide()
            }
            setBgColor(ContextCompat.getColor(requireContext(), R.color.black_alpha70))  // 设置默认的背景颜色
            setClickInfo()
        }
        guideView?.show()
    }

    /**
     * Set by the refresh callback in initData and cleared after the next list submission, so the
     * scroll to the top runs once, after the new list is in place.
     */
    var pendingScrollToTop = false

    override fun inflateBinding(container: ViewGroup?): FragmentGalleryPicturesBinding {
        return FragmentGalleryPicturesBinding.inflate(layoutInflater, container, false)
    }

    override fun initUI() {
        // Spacing of 10dp is converted to pixels with rounding, e.g. at density 2.75, 27.5+0.5
        // gives 28px.
        requireBinding().rvPictures.run {
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt(),
                    (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
                )
            )
            this.adapter = this@GalleryPicturesFragment.adapter

        }
        adapter.setSelectListener(object : OnGalleryItemClickListener {
            // Picture taps need no loading step, so the URI is wrapped and passed on at once.
            override fun onPictureClick(imagePath: Uri, isMultiSelected: Boolean) {
                onPictureSelected?.invoke(GalleryItem(uri = imagePath), isMultiSelected)
            }

            override fun onModelClick(model: PictureModelsBean, isDelete: Boolean) {
                // Runs in the fragment's lifecycleScope; the loading dialog is shown only when a
                // model is being added, not removed.
                lifecycleScope.launch {
                    var loadingDialog: LoadingDialog? = null
                    if (isDelete.not()) {
                        loadingDialog = LoadingDialog.newInstance()
                        loadingDialog.showDialog(childFragmentManager, null)
                    }
                    // Glide fetches the model into a local file off the main thread; runCatching
                    // turns any failure into a null result, so the callback below is skipped.
                    val uri = withContext(Dispatchers.IO) {
                        runCatching {
                            val target = GlideApp.with(BaseApplication.app)
                                .asFile()
                                .load(model.model)
                                .submit()
                            try {
                                android.net.Uri.fromFile(target.get())
                            } finally {
                                // Clearing the target in finally releases the Glide request
                                // whether get() returned or threw.
                                GlideApp.with(BaseApplication.app).clear(target)
                            }
                        }
                    }
                    if (isDelete.not()) {
                        // State loss is allowed because the download can finish after the
                        // fragment's state has been saved.
                        loadingDialog?.dismissAllowingStateLoss()
                    }
                    uri.getOrNull()?.let {
                        // Model results are marked with true and carry the model, and isDelete is
                        // passed through as the second argument.
                        onPictureSelected?.invoke(GalleryItem(true, it, model), isDelete)
                    }
                }
            }
        })
        // Keeps this page's selection marks in step with selections made on any page of the
        // activity.
        galleryViewModel.selectedItems
            .observe(viewLifecycleOwner) { selectedItemsList ->
                adapter.setSelectedItems(selectedItemsList)
            }
        requireBinding().rvPictures.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Waiting for idle and for the list to be unable to scroll further down requests
                // one page per fling, not one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        entity?.let { pageViewModel.loadMorePictures(it) }
                    }
                }
            }
        })
    }

    override fun initListener() {
        if (isModel) {
            galleryViewModel.pictureModels.observe(viewLifecycleOwner) {
                val modelAdapter = adapter as? ModelAdapter
                // The completion callback runs after the diff is applied, so visible positions are
                // read from the new list.
                modelAdapter?.submitList(it) { // 等待rv刷新完成再展示，此时visibleItemPosition才准确
                    // An empty list leaves the loading view visible.
                    if (it.isNotEmpty()) {
                        requireBinding().loadingContainer.isVisible = false
                    }
                    if (pendingScrollToTop) {
                        pendingScrollToTop = false
                        requireBinding().rvPictures.smoothScrollToPosition(0)
                    }
                    val layoutManager = requireBinding().rvPictures.layoutManager as LinearLayoutManager
                    lifecycleScope.launch {
                        // The 500ms delay lets the layout and any smooth scroll settle; if no view
                        // is laid out at the first visible position, findViewByPosition returns
                        // null and no guide is shown.
                        delay(500)
                        layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                            ?.run {
                                showGuideFor(this)
                            }
                    }
                }
            }
        } else {
            // Same flow as the model branch, but fed from this page's own picture list.
            pageViewModel.pictures.observe(viewLifecycleOwner) {
                val pictureAdapter = adapter as? PictureAdapter
                pictureAdapter?.submitList(it) { // 等待rv刷新完成再展示，此时visibleItemPosition才准确
                    if (it.isNotEmpty()) {
                        requireBinding().loadingContainer.isVisible = false
                    }
                    if (pendingScrollToTop) {
                        pendingScrollToTop = false
                        requireBinding().rvPictures.smoothScrollToPosition(0)
                    }
                    val layoutManager = requireBinding().rvPictures.layoutManager as LinearLayoutManager
                    lifecycleScope.launch {
                        delay(500)
                        layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                            ?.run {
                                showGuideFor(this)
                            }
                    }
                }
            }
        }


    }

    override fun initData() {
        if (isModel) {
            // Model mode loads through the shared view model and ignores entity.
            galleryViewModel.fetchModelsPicture()
        } else {
            if (multMode) {
                // In multi-select mode every refresh event re-queries from the start and asks for
                // a scroll to the top once the new list is submitted.
                galleryViewModel.getRefreshEvent().observe(viewLifecycleOwner) {
                    entity?.let { pageViewModel.requeryPictures(it) { pendingScrollToTop = true } }
                }
            } else {
                // Single-select mode loads its first page here; later pages come from the scroll
                // listener.
                entity?.let { pageViewModel.loadMorePictures(it) }
            }
        }
    }

    /**
     * The host should call this before the user can tap, since taps made earlier are lost.
     */
    fun setOnPictureSelectedListener(listener: (GalleryItem, Boolean) -> Unit) {
        onPictureSelected = listener
    }

    companion object {
        /**
         * Bundle keys shared by the factories and the lazy argument readers above.
         */
        const val EXTRA_ENTITY: String = "entity"
        const val EXTRA_MULT_MODE: String = "multMode"
        const val EXTRA_IS_MODEL: String = "isModel"

        /**
         * Leaves EXTRA_IS_MODEL unset, so isModel reads false and the picture adapter is used.
         */
        fun newInstance(
            gallery: AssetPathEntity,
            multMode: Boolean,
        ): GalleryPicturesFragment {
            return GalleryPicturesFragment().apply {
                arguments = bundleOf(
                    EXTRA_ENTITY to gallery,
                    EXTRA_MULT_MODE to multMode
                )
            }
        }

        /**
         * Puts no entity in the bundle, so entity is null and every load that depends on it is
         * skipped.
         */
        fun newModelInstance(
            multMode: Boolean,
            isModel: Boolean
        ): GalleryPicturesFragment {
            return GalleryPicturesFragment().apply {
                arguments = bundleOf(
                    EXTRA_IS_MODEL to isModel,
                    EXTRA_MULT_MODE to multMode
                )
            }
        }
    }
}
