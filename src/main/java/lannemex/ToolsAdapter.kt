/*
 * Shows ToolItem entries in a RecyclerView using one of two row layouts. A ToolsLottieItem gets
 * the Lottie layout (view type 1) and every other item gets the image layout (view type 2).
 * getItemViewType picks the type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it in by checking which binding class the holder carries. Both layouts
 * put a blur view over the activity's content view. List changes come through ListAdapter's
 * submitList and are diffed with ToolsDiffCallback.
 */
package lannemex

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil

import eightbitlab.com.blurview.RenderScriptBlur

import databinding.ItemToolsBinding
import databinding.ItemLottieToolsBinding

class ToolsAdapter :
    ListAdapter<ToolItem, ToolsAdapter.ToolsViewHolder>(ToolsDiffCallback()) {
    override fun onBindViewHolder(holder: ToolsViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        if (binding is ItemToolsBinding) {
            binding.cover.setImageResource(item.iconRes)
            // The listener looks up the item at the holder's current position when clicked, not when bound.
            binding.cover.setOnClickListener { holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it).onItemClickListener.invoke() } }
            binding.title.text = item.name
            binding.subTitle.text = item.content
            // The host context must be an Activity, or this cast throws. The blur samples the
            // window's content view and clears each frame with the window's background drawable.
            val decorView = (holder.itemView.context as Activity).window.decorView
            val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            val windowBackground = decorView.background
            binding.blurView.setupWith(rootView, RenderScriptBlur(holder.itemView.context as Activity))
                .setFrameClearDrawable(windowBackground).setBlurRadius(10f)
        } else if (binding is ItemLottieToolsBinding) {
            // The animation is loaded by the file name in lottieRes, and the images it refers to
            // are read from lottieFolder.
            binding.lottie.setImageAssetsFolder((item as ToolsLottieItem).lottieFolder)
            binding.lottie.setAnimation(item.lottieRes)
            binding.lottie.setOnClickListener { holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it).onItemClickListener.invoke() } }
            binding.title.text = item.name
            binding.subTitle.text = item.content
            val decorView = (holder.itemView.context as Activity).window.decorView
            val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            val windowBackground = decorView.background
            binding.blurView.setupWith(rootView, RenderScriptBlur(holder.itemView.context as Activity))
                .setFrameClearDrawable(windowBackground).setBlurRadius(10f)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is for ToolsLottieItem only, so the cast when binding a ToolsLottieItem always holds.
        return if (getItem(position) is ToolsLottieItem) 1 else 2
    }

    /**
     * Only viewType 1 gives the Lottie layout; any other value falls through to the image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsViewHolder {
        return if (viewType == 1) {
            LottieViewHolder(
                ItemLottieToolsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ImageViewHolder(
                ItemToolsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The binding is kept as the base ViewBinding type, so onBindViewHolder has to test its
     * concrete class to reach the views.
     */
    abstract class ToolsViewHolder(val binding: androidx.viewbinding.ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ImageViewHolder(binding: ItemToolsBinding) : ToolsViewHolder(binding)
    class LottieViewHolder(binding: ItemLottieToolsBinding) : ToolsViewHolder(binding)

    class ToolsDiffCallback : DiffUtil.ItemCallback<ToolItem>() {
        /**
         * Items are matched by icon alone. Every ToolsLottieItem passes -1 as its icon, so any two
         * Lottie items count as the same item.
         */
        override fun areItemsTheSame(oldItem: ToolItem, newItem: ToolItem): Boolean {
            return oldItem.iconRes == newItem.iconRes
        }

        /**
         * Neither shown class overrides equals, so == compares references. A new instance with
         * identical fields counts as changed and its row is bound again.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ToolItem, newItem: ToolItem): Boolean {
            return oldItem == newItem
        }
    }
}
