/*
 * Supplies the single banner row at the top of the home list, which holds three buttons and a
 * nested ToolsAdapter. Each button first reports its click to EventReporter with the HomePage
 * label. It then either posts an event on the EventBus or opens GalleryActivity with a Source. Int
 * selections from the nested tools list are forwarded to the callback set through
 * setOnItemClickListener.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sticker.editor.base.report.Label
import com.bramerel.sticker.editor.base.report.EventReporter as ReportManager
import events.OpenAiPhotoFirstPageEvent as HomeEvent
import databinding.LayoutTemplateBannerBinding as ItemBannerBinding

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    private val toolsAdapter by lazy { ToolsAdapter() }
    private var onItemClickListener: ((item: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.btnAiPhoto.setOnClickListener {
            ReportManager.reportAiPhotoClick(Label.HomePage)
            EventBus.post(HomeEvent())
        }
        holder.binding.btnPhoto.setOnClickListener {
            ReportManager.reportPhotoEditClick(Label.HomePage)
            // The photo and collage buttons open the same gallery screen and differ only in the
            // Source passed, EDIT here and PUZZLE below.
            GalleryActivity.open(holder.binding.btnCollage.context, source = Source.EDIT)
        }
        holder.binding.btnCollage.setOnClickListener {
            ReportManager.reportCollageClick(Label.HomePage)
            GalleryActivity.open(holder.binding.btnCollage.context, source = Source.PUZZLE)
        }

        holder.binding.toolsRecyclerView.adapter = toolsAdapter
        // The outer callback is looked up when a tool is tapped, not when this row is bound, so it
        // can be registered later. While it is null, the selection is dropped.
        toolsAdapter.setListener {
            onItemClickListener?.invoke(it)
        }
    }

    fun setOnItemClickListener(listener: (item: Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Always one row, whatever data the nested tools list holds.
     */
    override fun getItemCount() = 1
}
