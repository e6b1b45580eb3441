/*
 * Shows a fixed list of share targets as rows, each with a label and icon, and reports the tapped
 * target to a single listener. getItemCount and onBindViewHolder both read the same platforms
 * list, so its order is the row order. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder picks the string and drawable for the platform at that position and attaches a
 * click handler. The listener can be set before or after rows are bound.
 */
package com.bramerel.sitcker.editor.utils.share

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.utils.share.SharePlatform.*
import databinding.ItemShareAppBinding as ShareItemBinding

class SharePlatformAdapter : RecyclerView.Adapter<SharePlatformAdapter.ViewHolder>() {

    /**
     * Only one listener is kept; a later call replaces the earlier one, and taps before any
     * listener is set do nothing.
     */
    private var listener: ((SharePlatform) -> Unit)? = null
    /**
     * Row position indexes straight into this list, so reordering it reorders the rows.
     */
    private val platforms =
       listOf(OTHER, INSTAGRAM, FACEBOOK, WHATSAPP, TWITTER, TIKTOK)

    fun setOnPlatformSelectedListener(listener: (SharePlatform) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return platforms.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val platform = platforms[position]
        with(holder.binding) {
            val context = root.context
            // Defaults for the else branch: a value not named below gets an empty label and no
            // icon.
            var label = ""
            var icon: Drawable? = null
            when (platform) {
                INSTAGRAM -> {
                    label = context.getString(R.string.share_platform_instagram)
                    icon = ContextCompat.getDrawable(context, R.drawable.gem_ic_share_ins)
                }
                TWITTER -> {
                    label = context.getString(R.string.share_platform_twitter)
                    icon = ContextCompat.getDrawable(context, R.drawable.gem_ic_share_twitter)
                }
                FACEBOOK -> {
                    label = context.getString(R.string.share_platform_facebook)
                    icon = ContextCompat.getDrawable(context, R.drawable.gem_ic_share_fb)
                }
                TIKTOK -> {
                    label = context.getString(R.string.share_platform_tiktok)
                    icon = ContextCompat.getDrawable(context, R.drawable.gem_ic_share_tok)
                }
                WHATSAPP -> {
                    label = context.getString(R.string.share_platform_whatsapp)
                    icon = ContextCompat.getDrawable(context, R.drawable.gem_ic_share_tsapp)
                }
                OTHER -> {
                    label = context.getString(R.string.share_platform_other)
                    icon = ContextCompat.getDrawable(context, R.drawable.gem_ic_more_share)
                }
                else -> {
                }
            }

            this.appName.text = label
            this.icon.setImageDrawable(icon)

            // The listener is read when the tap happens, not when the row is bound, so setting it
            // after binding still works; each rebind replaces the click handler with one for the
            // row's new platform.
            root.setOnClickListener {
                listener?.invoke(platform)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ShareItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ShareItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
