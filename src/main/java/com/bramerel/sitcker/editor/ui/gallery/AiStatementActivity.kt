/*
 * Shows a statement screen whose bottom text links to privacy and terms pages, and records
 * acceptance under a caller-supplied key. start passes source, key and isFirst as extras, which
 * the lazy properties read on first use. Pressing next stores true under the key unless it is
 * blank, then closes. Closing or going back when isFirst is set also brings up a gallery for the
 * source.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.browser.BrowserActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.applyTopInset
import com.blankj.utilcode.util.ActivityUtils
import databinding.ActivityAiStatementBinding

class AiStatementActivity : BaseViewBindingActivity<ActivityAiStatementBinding>() {

    /**
     * A missing extra becomes an empty string, which the next button treats as nothing to record.
     */
    private val key: String by lazy {
        intent.getStringExtra("key").orEmpty()
    }
    private val source: Source by lazy {
        // The cast throws if the extra is absent, but backToGallery is its only reader, so only
        // launches with isFirst set evaluate it.
        intent.getSerializableExtra("source") as Source
    }
    private val isFirst: Boolean by lazy {
        intent.getBooleanExtra("isFirst", false)
    }

    override fun inflateBinding(): ActivityAiStatementBinding {
        return ActivityAiStatementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolbar.applyTopInset(true)
        binding.close.setOnClickListener {
            // Closing never records the key; with isFirst the gallery is started after this screen
            // finishes.
            finish()
            if (isFirst) {
                backToGallery()
            }
        }

        binding.next.setOnClickListener {
            // A blank key, including a missing extra, skips storing, yet the screen closes in both
            // branches.
            if (key.isNotBlank()) {
                CacheStorage.put(key, true)
                finish()
            } else {
                finish()
            }
        }
    }

    override fun initData() {
        val text = getString(R.string.illustrate_bottom_tips)
        val sp = SpannableString(text)

        // Link words are found by literal search in the localized string, so if a translation
        // lacks the exact English phrase, indexOf returns -1 and that part stays plain text.
        val privacyStr = "Privacy Policy"
        val privacyIndex = text.indexOf(privacyStr)
        if (privacyIndex != -1) {
            // The span covers exactly the phrase: starting at index 40, it ends at 54 exclusive,
            // since the phrase has 14 characters.
            sp.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        BrowserActivity.start(
                            this@AiStatementActivity,
                            getString(R.string.setting_title_privacy_policy),
                            "https://app.example/photo-api/static/app/privacy-policy.html"
                        )
                    }

                    // Keeps the default link paint from super, then swaps the colour and drops the
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColor(R.color.color_spannable_txt)
                        ds.isUnderlineText = false
                    }
                }, privacyIndex, privacyIndex + privacyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val termsStr = "Terms of Use"
        val termsIndex = text.indexOf(termsStr)
        if (termsIndex != -1) {
            sp.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        BrowserActivity.start(
                            this@AiStatementActivity,
                            getString(R.string.setting_title_terms_of_use),
                            "https://app.example/photo-api/static/app/user_agreement.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColor(R.color.color_spannable_txt)
                        ds.isUnderlineText = false
                    }
                }, termsIndex, termsIndex + termsStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPolicy.text = sp
    }

    /**
     * super finishes the activity first; with isFirst the gallery is then brought back, as with
     * the close button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFirst) {
            backToGallery()
        }
    }

    /** Back to the gallery that opened this screen (or a new one for the same source), without the consent key. */
    private fun backToGallery() = startActivity(
        GalleryActivity.createIntent(this, source, null).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )

    companion object {
        // isFirst defaults to false, so callers that omit it get no gallery return.
        fun start(context: Context, source: Source, key: String, isFirst: Boolean = false) {
            val intent = Intent(context, AiStatementActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("key", key)
            intent.putExtra("isFirst", isFirst)
            context.startActivity(intent)
        }
    }
}
