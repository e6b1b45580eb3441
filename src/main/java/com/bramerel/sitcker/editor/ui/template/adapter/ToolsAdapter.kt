/*
 * Drives a fixed set of home-screen tool entries, each an icon, a title and an action run on tap.
 * The list is built once when the adapter is created, and titles are read through StringUtils at
 * that moment. Tapping a row passes the row view's context to that entry's action. The action may
 * start an activity, post an event on the app's EventBus or, for the last entry, call the host
 * listener with 2. The host receives the tap only if setListener has been called by then; until
 * that happens, the last entry does nothing.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.enhancer.EnhancerEntranceActivity
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.oldage.OldAgeActivity
import com.bramerel.sitcker.editor.ui.template.model.ToolItem
import com.bramerel.sticker.editor.base.report.Label
import com.bramerel.sticker.editor.base.report.EventReporter as Report
import events.OpenAiPhotoSecondPageEvent as ArtStyleEvent
import events.OpenAiHairEvent as HairSalonEvent
import databinding.ItemBarEntranceBinding as ToolItemBinding

class ToolsAdapter : RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    /**
     * Nine entries in a fixed order, and each one's index here is its adapter position. Order
     * changes move the entries on screen.
     */
    private val items = listOf(
        ToolItem(R.drawable.gem_ic_home_cutout, StringUtils.getString(R.string.home_menu_cutout)) { context ->
            Report.reportCutoutClick(Label.HomePage)
            GalleryActivity.start(context, null, Source.CUTOUT)
        },
        ToolItem(R.drawable.gem_ic_home_art, StringUtils.getString(R.string.home_menu_art_style)) {
            Report.reportArtStyleClick(Label.HomePage)
            // This entry and the hair salon one ignore the context and post an event instead of
            // starting an activity here.
            EventBus.post(ArtStyleEvent())
        },
        ToolItem(R.drawable.gem_ic_home_age, StringUtils.getString(R.string.guide_title3)) { context ->
            Report.reportAgeChangeClick(Label.HomePage)
            OldAgeActivity.start(context)
        },
        ToolItem(R.drawable.gem_ic_home_baby, StringUtils.getString(R.string.future_baby)) { context ->
            Report.reportFutureBabyClick(Label.HomePage)
            AiBabyEditorActivity.start(context)
        },
        ToolItem(R.drawable.gem_ic_home_hair, StringUtils.getString(R.string.home_menu_hair_salon)) {
            Report.reportHairSalonClick(Label.HomePage)
            EventBus.post(HairSalonEvent())
        },
        ToolItem(R.drawable.gem_ic_home_eraser, StringUtils.getString(R.string.home_menu_eraser)) { context ->
            GalleryActivity.start(context, null, Source.ERASER)
        },
        ToolItem(R.drawable.gem_ic_home_filter, StringUtils.getString(R.string.home_menu_filter)) { context ->
            Report.reportFilterClick(Label.HomePage)
            GalleryActivity.start(context, null, Source.FILTER)
        },
        ToolItem(R.drawable.gem_ic_home_hd, StringUtils.getString(R.string.home_menu_enhancer)) { context ->
            Report.reportEnhanceClick(Label.HomePage)
            EnhancerEntranceActivity.start(context)
        },
        // The "all tools" entry is handled by the host through the listener.
        ToolItem(R.drawable.gem_ic_home_all, StringUtils.getString(R.string.all_tools)) {
            // The lambda reads listener only when tapped, after construction, so declaring the
            // property below this list causes no problem.
            listener?.invoke(2)
        },
    )

    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = ToolItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ToolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            icon.setImageResource(item.icon)
            title.text = item.title
            // Rebound on each bind so a recycled holder runs the action of its current entry,
            // using the row view's own context.
            root.setOnClickListener { item.onClick(root.context) }
        }
    }

    override fun getItemCount(): Int = items.size

    class ToolViewHolder(val binding: ToolItemBinding) : RecyclerView.ViewHolder(binding.root)
}
