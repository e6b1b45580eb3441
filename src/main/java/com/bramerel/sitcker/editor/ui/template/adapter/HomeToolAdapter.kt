/*
 * Supplies a RecyclerView with a fixed list of home tool tiles, some shown as Lottie animations
 * and the rest as static icons, and routes a tap on each tile to a report call plus an activity
 * start or an event posted on the EventBus. The constructor flag picks the list once: a five-tile
 * set, or a nine-tile set that adds cutout, enhancer, eraser and collage. getItemViewType tags
 * each entry, onCreateViewHolder inflates the matching binding from that tag, and onBindViewHolder
 * branches on the binding type to fill the view and attach its click handler. An optional callback
 * set through setOnItemClicked runs at the start of every tap.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.enhancer.EnhancerEntranceActivity
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.oldage.OldAgeActivity
import com.bramerel.sticker.editor.base.report.Label
import com.bramerel.sticker.editor.base.report.EventReporter as Reporter

import events.OpenAiHairEvent
import events.OpenAiPhotoSecondPageEvent
import events.OpenAiPhotoFirstPageEvent
import events.OpenAiPhotoThirdPageEvent

import databinding.ItemAiToolsLottieBinding
import databinding.ItemBarEntranceBinding
import com.bramerel.sitcker.editor.ui.template.adapter.IconLabel as HomeAIToolItem
import com.bramerel.sitcker.editor.ui.template.adapter.LottieTemplate as HomeAIToolLottie

/**
 * openMain does two things: it selects the shorter tool list, and it makes every tap start
 * MainActivity before the tool's own action.
 */
class HomeToolAdapter(private val openMain: Boolean = false) :
    RecyclerView.Adapter<HomeToolAdapter.BaseViewHolder>() {
    /**
     * Null until setOnItemClicked is called, and a tap with no callback set simply skips it. It is
     * read at click time, so a listener set after binding still applies to views already bound.
     */
    private var onItemClicked: (() -> Unit)? = null

    /**
     * Built once at construction and never changed, so positions and getItemCount stay stable for
     * the adapter's life. Example: openMain false gives nine entries with "AI Cutout" at position
     * 0, while openMain true gives five with "AI Photo" at position 0.
     */
    private val items = run {
        if (openMain) {
            listOf(
                HomeAIToolItem(
                    R.drawable.gem_img_aiphoto_cover,
                    "AI Photo",
                ),
                HomeAIToolLottie(
                    "Art Style",
                    "lottie/home_ai_art/gem_img_home_art_cover.json",
                    "lottie/home_ai_art/images",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_baby_cover,
                    "Future baby",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_age_cover,
                    "Age changes",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_hair_cover,
                    "Hair color",
                ),
            )
        } else {
            listOf(
                HomeAIToolLottie(
                    "AI Cutout",
                    "lottie/home_cutout/gem_img_home_cutout_cover.json",
                    "lottie/home_cutout/images",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_aiphoto_cover,
                    "AI Photo",
                ),
                HomeAIToolLottie(
                    "Art Style",
                    "lottie/home_ai_art/gem_img_home_art_cover.json",
                    "lottie/home_ai_art/images",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_baby_cover,
                    "Future baby",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_age_cover,
                    "Age changes",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_hair_cover,
                    "Hair color",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_hd_cover,
                    "Enhancer",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_eraser_cover,
                    "AI Eraser",
                ),
                HomeAIToolItem(
                    R.drawable.gem_img_tem_cover,
                    "Collage",
                ),
            )
        }
    }

    /**
     * Any viewType other than 1 falls to the static tile holder, so the pairing with
     * getItemViewType decides which binding each position gets. Inflation passes attachToParent
     * false, because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            LottieToolViewHolder(
                binding = ItemAiToolsLottieBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ToolViewHolder(
                binding = ItemBarEntranceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // position comes from RecyclerView and stays within 0 until items.size, because
        // getItemCount reports that size.
        val item = items[position]
        val context = holder.itemView.context

        // The branch is on the concrete binding class rather than on the item, so each holder type
        // is filled through its own views.
        holder.binding.let {
            when (it) {
                is ItemBarEntranceBinding -> {
                    it.icon.setImageResource(item.icon)
                    it.title.text = item.name
                    // A new listener replaces the old one on every bind, so a recycled view always
                    // acts on the item now at this position, captured here as item.
                    it.root.setOnClickListener {
                        onItemClicked?.invoke()
                        // When openMain is set, MainActivity is started first, and the tool action
                        // below then runs in the same tap.
                        if (openMain) {
                            context.startActivity(
                                Intent(
                                    context,
                                    MainActivity::class.java
                                )
                            )
                        }
                        // The tool is chosen by its drawable resource id, so two static entries
                        // sharing an icon would trigger the same action. An icon matching no
                        // branch does nothing beyond the callback and the optional MainActivity
                        // start.
                        when (item.icon) {
                            R.drawable.gem_img_aiphoto_cover -> {
                                Reporter.reportAiPhotoClick(Label.HomeAiTool)
                                EventBus.post(OpenAiPhotoFirstPageEvent())
                            }

                            R.drawable.gem_img_baby_cover -> {
                                Reporter.reportFutureBabyClick(Label.HomeAiTool)
                                AiBabyEditorActivity.start(context)
                            }

                            R.drawable.gem_img_art_cover -> {
                                Reporter.reportArtStyleClick(Label.HomeAiTool)
                                EventBus.post(OpenAiPhotoSecondPageEvent())
                            }

                            R.drawable.gem_img_cutout_cover -> {
                                Reporter.reportCutoutClick(Label.HomeAiTool)
                                GalleryActivity.start(context, null, Source.CUTOUT)
                            }

                            R.drawable.gem_img_hd_cover -> {
                                Reporter.reportEnhanceClick(Label.HomeAiTool)
                                EnhancerEntranceActivity.start(context)
                            }

                            R.drawable.gem_img_tem_cover -> {
                                Reporter.reportCollageClick(Label.HomeAiTool)
                                EventBus.post(OpenAiPhotoThirdPageEvent())
                            }

                            R.drawable.gem_img_age_cover -> {
                                Reporter.reportAgeChangeClick(Label.HomeAiTool)
                                OldAgeActivity.start(context)
                            }

                            R.drawable.gem_img_hair_cover -> {
                                Reporter.reportHairSalonClick(Label.HomeAiTool)
                                EventBus.post(OpenAiHairEvent())
                            }

                            R.drawable.gem_img_eraser_cover -> {
                                GalleryActivity.start(context, null, Source.ERASER)
                            }
                        }
                    }
                }

                is ItemAiToolsLottieBinding -> {
                    // The cast holds because this binding is only inflated for view type 1, which
                    // getItemViewType returns only for HomeAIToolLottie entries. The images folder
                    // is set before setAnimation so that the animation's image assets are looked
                    // up in that folder when it loads.
                    it.lottie.setImageAssetsFolder((item as HomeAIToolLottie).lottieFolder)
                    it.lottie.setAnimation(item.lottie)
                    it.name.text = item.name
                    it.root.setOnClickListener {
                        onItemClicked?.invoke()
                        if (openMain) {
                            context.startActivity(
                                Intent(
                                    context,
                                    MainActivity::class.java
                                )
                            )
                        }
                        // Lottie tiles are dispatched by display name, so changing an entry's
                        // label changes which branch runs. A name with no branch does nothing
                        // beyond the callback and the optional MainActivity start.
                        when (item.name) {
                            "AI Cutout" -> {
                                Reporter.reportCutoutClick(Label.HomeAiTool)
                                GalleryActivity.start(context, null, Source.CUTOUT)
                            }

                            "Art Style" -> {
                                EventBus.post(OpenAiPhotoSecondPageEvent())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Lottie-animated entries use view type 1, static image entries view type 2
    override fun getItemViewType(position: Int): Int {
        // Example: with openMain false, position 0 ("AI Cutout") returns 1 and position 1 ("AI
        // Photo") returns 2.
        return if (items[position] is HomeAIToolLottie) {
            1
        } else {
            2
        }
    }

    /**
     * binding is open so each subclass can narrow it to its concrete binding type while the
     * adapter stays typed on this base.
     */
    abstract class BaseViewHolder(open val binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    class LottieToolViewHolder(
        override val binding: ItemAiToolsLottieBinding
    ) : BaseViewHolder(binding)

    class ToolViewHolder(
        override val binding: ItemBarEntranceBinding
    ) : BaseViewHolder(binding)

    /**
     * Replaces any earlier callback, since only one is held at a time, and it is invoked before
     * any navigation in both tile types.
     */
    fun setOnItemClicked(listener: (() -> Unit)) {
        onItemClicked = listener
    }
}
