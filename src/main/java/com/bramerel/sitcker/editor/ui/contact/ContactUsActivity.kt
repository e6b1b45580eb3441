/*
 * A chat-style contact screen: the view model supplies a stream of messages that the list adapter
 * shows, scrolled to the newest entry, and the bottom bar sends typed text or a picked image back
 * through the view model. initData collects that stream while the screen is at least STARTED and
 * asks the view model to load messages. initUI wires window insets, the list and the click
 * handlers. Picked images come back as a Uri through a launcher registered as a field, which
 * resolves the Uri to a file path before sending.
 */
package com.bramerel.sitcker.editor.ui.contact

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.sitcker.editor.PhotoEditorApplication
import com.bramerel.sitcker.editor.ui.contact.adapter.ContactListAdapter
import com.bramerel.sitcker.editor.ui.contact.viewmodel.ContactUsViewModel
import com.bramerel.sitcker.editor.utils.UriUtils
import com.bramerel.sitcker.editor.views.dialog.PhotoDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import databinding.ActivityContactUsBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.launch

class ContactUsActivity : BaseViewBindingActivity<ActivityContactUsBinding>() {

    private val viewModel by viewModels<ContactUsViewModel>()

    private val adapter: ContactListAdapter by lazy { ContactListAdapter() }

    override fun inflateBinding() = ActivityContactUsBinding.inflate(layoutInflater)

    override fun initData() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen drops below STARTED and restarts when it
            // returns, so the list is not updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages().collect {
                    // The scroll runs in the commit callback, after the diffed list is applied, so
                    // itemCount already includes the new items.
                    adapter.submitList(it) {
                        binding.messageDev.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            }
        }

        // The loaded messages arrive through the stream collected above, not as a return value.
        viewModel.loadMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A light status bar appearance gives dark status bar icons.
        window?.let { window ->
            ViewCompat.getWindowInsetsController(window.decorView)?.let { ctl ->
                ctl.isAppearanceLightStatusBars = true
            }
        }
    }

    override fun initUI() {
        binding.toolBarSpace.fitStatusBar(true)
        // Keeps the input above the keyboard and lets it grow to several lines while the keyboard is shown.
        ViewCompat.setOnApplyWindowInsetsListener(binding.sendSpace) { view, insets ->
            val imeIsVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The root's bottom margin equals the keyboard height, and it drops to zero when
                // the keyboard is hidden.
                bottomMargin = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            }
            binding.messageInput.maxLines = if (imeIsVisible) 5 else 1
            binding.messageInput.isSingleLine = !imeIsVisible
            // Switching between single-line and multi-line mode can move the cursor, so it is put
            // back at the end of the text.
            binding.messageInput.setSelection(binding.messageInput.text?.toString().orEmpty().length)
            insets
        }

        // Fourteen dp are converted to pixels and rounded by adding 0.5 before truncating. At
        // density 2.0 that is 28.5, which becomes 28.
        binding.messageDev.addItemDecoration(
            SpaceItemDecoration(0, (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        )
        binding.messageDev.adapter = adapter

        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.pictureButton.setOnClickListener {
            getContent.launch(Unit)
        }
        binding.sendButton.setOnClickListener {
            // Blank input is ignored. Other text is sent as typed, without trimming.
            binding.messageInput.text?.toString()?.takeIf { it.isNotBlank() }?.let { input ->
                lifecycleScope.launch {
                    binding.messageInput.setText("")
                    viewModel.sendText(input)
                    binding.messageDev.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }

        adapter.setOnImageClickListener { file ->
            PhotoDialog.newInstance(file).showDialog(supportFragmentManager, null)
        }

        adapter.setOnMessageClickListener { message ->
            viewModel.onMessageClick(message)
        }
        adapter.setOnMessageLongClickListener { message ->
            viewModel.onMessageLongClick(message)
        }
    }

    /**
     * Activity result launchers must be registered before the activity is started, which is why
     * this is a field initializer.
     */
    private val getContent = registerForActivityResult(GetContentContract()) { uri ->
        if (uri != null) {
            lifecycleScope.launch {
                // Path resolution runs in a coroutine. A blank path means no image is sent.
                val imagePath = UriUtils.getPathFromUri(this@ContactUsActivity, uri)

                if (imagePath.isNotBlank()) {
                    viewModel.sendImage(imagePath)
                }
            }
        }
    }

    /**
     * Picks an image through the system content chooser.
     */
    inner class GetContentContract : ActivityResultContract<Unit, Uri?>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            // Turns off the application's resume flag before the chooser opens.
            PhotoEditorApplication.setResumeEnabled(false)

            return Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // The result code is not checked. A cancelled pick returns no intent, which gives
            // null.
            return intent?.data
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }
}
