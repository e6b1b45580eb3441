/*
 * Shows AI art templates in a RecyclerView list, each row with a name, a cover image, a pro badge
 * and a selected highlight. Rows are diffed by template id and drawn in onBindViewHolder from the
 * item and the current selected id. Taps go to the listener set through setOnItemClickListener.
 * setSelectedId moves the highlight by rebinding only the old and new rows, so the caller sets the
 * selection rather than the tap itself.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import databinding.ItemRecommendAiArtBinding as AiArtItemBinding

class AiArtTemplateAdapter(
    private val withOverlay: Boolean = false,
) : ListAdapter<AiArtTemplateResponse, AiArtTemplateAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Rows count as the same template when their ids match; full equality then decides whether a
     * matched row must be redrawn.
     */
    class DiffCallback : DiffUtil.ItemCallback<AiArtTemplateResponse>() {
        override fun areItemsTheSame(
            oldItem: AiArtTemplateResponse,
            newItem: AiArtTemplateResponse,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AiArtTemplateResponse,
            newItem: AiArtTemplateResponse,
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: AiArtItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private var onItemClick: ((AiArtTemplateResponse) -> Unit)? = null
    /**
     * Id of the highlighted template: every row whose id equals it is drawn as selected, and only
     * setSelectedId changes it.
     */
    private var selectedId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AiArtItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setOnItemClickListener(listener: (AiArtTemplateResponse) -> Unit) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.name.text = item.name

        val isSelected = item.id == selectedId
        holder.binding.background.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        val context = holder.itemView.context
        // The pro badge shows only when isVipTpl equals 1; any other value removes it from layout
        // with GONE.
        holder.binding.proIcon.visibility = if (item.isVipTpl == 1) View.VISIBLE else View.GONE
        holder.binding.name.setTextColor(
            context.getColor(if (isSelected) R.color.color_FF10B520 else R.color.color_FF63697D)
        )
        // With the overlay on, Glide shows the coverPreview request as a thumbnail while the
        // coverWebp image is still loading.
        if (withOverlay) {
            ImageLoader.with(holder.itemView)
                .load(item.coverWebp)
                .thumbnail(
                    ImageLoader.with(holder.itemView)
                        .load(item.coverPreview)
                )
                .into(holder.binding.cover)
        } else {
            ImageLoader.with(holder.itemView).load(item.coverWebp).into(holder.binding.cover)
        }

        // The listener is read at tap time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    fun setSelectedId(templateId: String) {
        val oldId = selectedId
        selectedId = templateId
        // Scans the whole list and notifies only rows whose id matches the previous or the new
        // selection; moving from id a to id b rebinds those rows, including every row that shares
        // either id.
        for (index in 0 until this.currentList.size) {
            if (currentList[index].id == oldId || currentList[index].id == templateId) {
                notifyItemChanged(index, -1)
            }
        }
    }
}
