/*
 * Shows the support chat with ListAdapter, which diffs each submitted list off the main thread
 * using DiffCallback and rebinds changed rows. Each message picks one of four row types from its
 * sender and whether it has an image; user rows reflect the send state, and the screen's optional
 * listeners fire from photo taps and the resend popup.
 */
package com.bramerel.sitcker.editor.ui.contact.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import com.bramerel.sitcker.editor.ui.contact.widget.ResendPopup
import databinding.ItemFeedbackServerPhotoBinding
import databinding.ItemFeedbackUserMessageBinding
import databinding.ItemFeedbackUserPhotoBinding

/**
 * The support chat: the user's messages (text or photo) and the server's answers (text or photo).
 * A user message in state 0 shows its progress, one in state 2 (failed) its resend button, which
 * offers resending (the message click) or dropping it (the message long click). Tapping a photo
 * opens it.
 */
class ContactListAdapter : ListAdapter<ContactMessage, RecyclerView.ViewHolder>(DiffCallback()) {

    private var onImageClick: ((String) -> Unit)? = null
    private var onMessageClick: ((ContactMessage) -> Unit)? = null
    private var onMessageLongClick: ((ContactMessage) -> Unit)? = null

    fun setOnImageClickListener(listener: (String) -> Unit) {
        onImageClick = listener
    }

    /**
     * Set by the screen; called only from showResend, never from a plain row click.
     */
    fun setOnMessageClickListener(listener: (ContactMessage) -> Unit) {
        onMessageClick = listener
    }

    fun setOnMessageLongClickListener(listener: (ContactMessage) -> Unit) {
        onMessageLongClick = listener
    }

    /**
     * messageType "user" means the user's side and any other value the server's; a blank image
     * means text, so a server message with image "" gets SERVER_TEXT (2).
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val photo = item.image.isNotBlank()
        return if (item.messageType == "user") {
            if (photo) USER_PHOTO else USER_TEXT
        } else {
            if (photo) SERVER_PHOTO else SERVER_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // SERVER_TEXT and any unknown type fall to the else branch, which inflates the layout
        // directly instead of through a binding class.
        return when (viewType) {
            USER_TEXT -> UserTextHolder(ItemFeedbackUserMessageBinding.inflate(inflater, parent, false))
            USER_PHOTO -> UserPhotoHolder(ItemFeedbackUserPhotoBinding.inflate(inflater, parent, false))
            SERVER_PHOTO -> ServerPhotoHolder(ItemFeedbackServerPhotoBinding.inflate(inflater, parent, false))
            else -> ServerTextHolder(inflater.inflate(R.layout.item_feedback_server_message, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is UserTextHolder -> with(holder.binding) {
                tv_message.text = item.text
                // State 0 shows only progress and 2 only the resend button; any other state hides
                // both.
                loading_bar.isVisible = item.state == 0
                resend_button.isVisible = item.state == 2
                // Listeners are set again on every bind, so a recycled holder always acts on its
                // current item.
                resend_button.setOnClickListener { showResend(it, item) }
            }
            is UserPhotoHolder -> with(holder.binding) {
                // Tying the request to the view lets Glide cancel the previous row's load when the
                // holder is reused.
                GlideApp.with(iv_photo).load(item.image).into(iv_photo)
                loading_bar.isVisible = item.state == 0
                resend_button.isVisible = item.state == 2
                resend_button.setOnClickListener { showResend(it, item) }
                iv_photo.setOnClickListener { onImageClick?.invoke(item.image) }
            }
            is ServerPhotoHolder -> with(holder.binding) {
                GlideApp.with(ivPhoto).load(item.image).into(ivPhoto)
                ivPhoto.setOnClickListener { onImageClick?.invoke(item.image) }
            }
            is ServerTextHolder -> holder.text.text = item.text
        }
    }

    /**
     * A new popup is built per tap, its resend and cancel actions forwarding the item to the click
     * and long-click listeners.
     */
    private fun showResend(anchor: View, item: ContactMessage) {
        ResendPopup(anchor.context).apply {
            onResend = { onMessageClick?.invoke(item) }
            onCancelResend = { onMessageLongClick?.invoke(item) }
        }.showPopupWindow(anchor)
    }

    class UserTextHolder(val binding: ItemFeedbackUserMessageBinding) : RecyclerView.ViewHolder(binding.root)
    class UserPhotoHolder(val binding: ItemFeedbackUserPhotoBinding) : RecyclerView.ViewHolder(binding.root)
    class ServerPhotoHolder(val binding: ItemFeedbackServerPhotoBinding) : RecyclerView.ViewHolder(binding.root)
    class ServerTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at creation if the server text layout has no tv_message view.
         */
        val text: TextView = view.findViewById<TextView>(R.id.tv_message)!!
    }

    /** Rows are the same message when their ids match; local ids are send times. */
    class DiffCallback : DiffUtil.ItemCallback<ContactMessage>() {
        /**
         * Both messageId and commentTime must match, so a message whose commentTime changes is
         * treated as a new row, removed and inserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: ContactMessage, newItem: ContactMessage) =
            oldItem.messageId == newItem.messageId && oldItem.commentTime == newItem.commentTime

        /**
         * Compares with ContactMessage's equals; a false result rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ContactMessage, newItem: ContactMessage) =
            oldItem == newItem
    }

    companion object {
        /**
         * getItemViewType and onCreateViewHolder both use these values, so a new type needs a
         * branch in each.
         */
        private const val USER_TEXT = 0
        private const val USER_PHOTO = 1
        private const val SERVER_TEXT = 2
        private const val SERVER_PHOTO = 3
    }
}
