/*
 * Shows generated AI art results in a RecyclerView, diffed by id. Each item gets one of three view
 * types from its placeholder and error flags, and only the result type is bound to data. Binding a
 * result starts a Glide load whose listener switches between the loading, error, watermark and
 * report views, and a retry button reruns that same load. The click callbacks live in nullable
 * fields that the setters fill and that are read at tap time, so they can be set before or after
 * items are submitted.
 */
package com.bramerel.sitcker.editor.ui.ai_art.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as AiArtResultItem
import eightbitlab.com.blurview.RenderScriptBlur
import databinding.ItemAiArtResultNsfwBinding as ItemAiArtErrorBinding
import databinding.ItemAiArtResultNsfwBinding as ItemAiArtPlaceholderBinding
import databinding.ItemAiArtResultBinding

/**
 * hideReport is fixed at construction and keeps the report button hidden even after a successful
 * load.
 */
class AiArtResultAdapter(val hideReport: Boolean = false) :
    ListAdapter<AiArtResultItem, RecyclerView.ViewHolder>(ResultDiffCallback()) {

    companion object {
        /**
         * Placeholder and error use distinct negative values, so neither matches the ordinary item
         * type 0.
         */
        const val VIEW_TYPE_PLACEHOLDER = -1
        const val VIEW_TYPE_ERROR = -2
        const val VIEW_TYPE_ITEM = 0
    }

    // Callbacks for taps on the item, its watermark and its report button
    private var onItemClickListener: ((AiArtResultItem) -> Unit)? = null
    private var onWatermarkClickListener: ((AiArtResultItem) -> Unit)? = null
    private var onReportClickListener: ((AiArtResultItem) -> Unit)? = null

    fun setOnWatermarkClickListener(listener: (AiArtResultItem) -> Unit) {
        this.onWatermarkClickListener = listener
    }

    /**
     * Placeholder is checked first, so an item with both flags set shows as a placeholder. An item
     * with neither flag is an ordinary result.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item.isPlaceholder -> VIEW_TYPE_PLACEHOLDER
            item.isError -> VIEW_TYPE_ERROR
            else -> VIEW_TYPE_ITEM
        }
    }

    fun setOnItemClickListener(listener: (AiArtResultItem) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setOnReportClickListener(listener: (AiArtResultItem) -> Unit) {
        this.onReportClickListener = listener
    }

    /**
     * Only ResultViewHolder receives data here. Placeholder and error holders keep their inflated
     * layout as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when(holder) {
            is ResultViewHolder -> { // Normal Item
                holder.binding.apply {
                    // Every overlay is reset first because holders are recycled. Without the
                    // reset, a view could still show the watermark, report or error state of the
                    // item it was bound to before.
                    loadingContainer.visibility = View.VISIBLE
                    errorContainer.root.visibility = View.GONE
                    watermark.visibility = View.GONE
                    closeWatermark.visibility = View.GONE
                    report.visibility = View.GONE

                    // Loads the result image
                    fun loadImage() {
                        // Glide loads into background, while image only gets the drawable inside
                        // onResourceReady. The retry click calls this same local function, reusing
                        // the item and listener from this bind.
                        ImageLoader
                            .with(holder.itemView)
                            .load(item.imageUrl)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // In the failure case the views switch to the error container,
                                    // and the watermark, its close button and report stay hidden.
                                    e?.printStackTrace()
                                    // Handle load failure here
                                    loadingContainer.visibility = View.GONE // Hide loading container
                                    errorContainer.root.visibility = View.VISIBLE // Show error container
                                    watermark.visibility = View.GONE
                                    closeWatermark.visibility = View.GONE
                                    report.visibility = View.GONE
                                    return false // Return false to let Glide handle the error
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    loadingContainer.visibility = View.GONE // Hide loading container
                                    // Because onResourceReady returns false, Glide also sets the
                                    // drawable on its target, so the same drawable ends up on both
                                    // image and background.
                                    image.setImageDrawable(resource) // Set the loaded image

                                    // Show watermark if required
                                    watermark.visibility =
                                        if (item.showWatermark == true) View.VISIBLE else View.GONE
                                    // showWatermark is nullable, so only an explicit true shows
                                    // the watermark and its close button. Null or false hides
                                    // both.
                                    closeWatermark.visibility =
                                        if (item.showWatermark == true) View.VISIBLE else View.GONE

                                    // The report button appears only once the image has loaded,
                                    // and only when hideReport is false.
                                    report.visibility = if (hideReport) View.GONE else View.VISIBLE
                                    return false // Return false to let Glide handle the resource
                                }
                            })
                            .into(background)
                    }

                    // Initial load attempt
                    loadImage()

                    // Retry button click listener
                    errorContainer.retry.setOnClickListener {
                        // The retry tap undoes the error state before reloading. If the load fails
                        // again, onLoadFailed restores the error state.
                        loadingContainer.visibility = View.VISIBLE // Show loading container
                        errorContainer.root.visibility = View.GONE // Hide error container
                        loadImage() // Retry loading the image
                    }

                    // Set up blur view
                    val radius = 10f
                    // The item view's context is cast to Activity to reach its window. The content
                    // root under android.R.id.content is what blurView blurs, and the window
                    // background fills the frame areas.
                    val activity = holder.itemView.context as Activity
                    val decorView = activity.window.decorView
                    val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
                    val windowBackground = decorView.background

                    // This runs on every bind, so a recycled holder sets up its blur again with
                    // the radius of 10.
                    blurView.setupWith(rootView, RenderScriptBlur(activity))
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(radius)
                    // Set up report, watermark, and item click listeners
                    if (hideReport) report.visibility = View.GONE
                    // Each listener captures this bind's item. Rebinding a recycled holder
                    // replaces the listeners with ones for the new item, and a null callback makes
                    // the tap do nothing.
                    report.setOnClickListener { onReportClickListener?.invoke(item) }
                    watermark.setOnClickListener { onWatermarkClickListener?.invoke(item) }
                    closeWatermark.setOnClickListener { onWatermarkClickListener?.invoke(item) }

                    root.setOnClickListener {
                        onItemClickListener?.invoke(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two negative ones inflates the result layout.
        return when (viewType) {
            VIEW_TYPE_PLACEHOLDER -> {
                val binding = ItemAiArtPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaceholderViewHolder(binding)
            }
            VIEW_TYPE_ERROR -> {
                val binding = ItemAiArtErrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ErrorViewHolder(binding)
            }
            else -> {
                val binding = ItemAiArtResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResultViewHolder(binding)
            }
        }
    }

    // ViewHolder for placeholder cards
    class PlaceholderViewHolder(val binding: ItemAiArtPlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ViewHolder for error cards
    class ErrorViewHolder(val binding: ItemAiArtErrorBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ViewHolder for generated result images
    class ResultViewHolder(val binding: ItemAiArtResultBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Items match by id. Contents are compared with the item's equals, so a matched item whose
     * compared fields differ is rebound, which starts its image load again.
     */
    class ResultDiffCallback: DiffUtil.ItemCallback<AiArtResultItem>() {
        override fun areItemsTheSame(
            oldItem: AiArtResultItem,
            newItem: AiArtResultItem
        ): Boolean = oldItem.id == newItem.id // Check if items represent the same data

        override fun areContentsTheSame(
            oldItem: AiArtResultItem,
            newItem: AiArtResultItem): Boolean = oldItem == newItem // Check if contents are the same

    }
}
