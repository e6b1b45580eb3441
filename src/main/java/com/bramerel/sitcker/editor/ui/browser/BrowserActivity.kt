package com.bramerel.sitcker.editor.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bramerel.sitcker.editor.databinding.ActivityBrowserBinding
import com.bramerel.sitcker.editor.utils.WebViewUtils
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitsStatusBar

class BrowserActivity : BaseViewBindingActivity<ActivityBrowserBinding>() {

    companion object {
        private const val EXTRA_TITLE = "browser_title"
        private const val EXTRA_URL = "browser_url"

        fun start(ctx: Context, title: String, url: String) {
            val intent = Intent(ctx, BrowserActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            ctx.startActivity(intent)
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden; below 100 it is shown again for later page loads.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }
    }

    /**
     * Missing extras fall back to empty strings.
     */
    private val websiteTitle: String by lazy {
        intent.getStringExtra(EXTRA_TITLE) ?: ""
    }
    private val websiteUrl: String by lazy {
        intent.getStringExtra(EXTRA_URL) ?: ""
    }

    override fun inflateBinding(): ActivityBrowserBinding = ActivityBrowserBinding.inflate(layoutInflater)

    private fun loadWebsite() {
        // The URL is empty when the extra was missing; nothing is loaded then.
        if (TextUtils.isEmpty(websiteUrl)) {
            return
        }
        binding.webView.loadUrl(websiteUrl)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun initData() {
        loadWebsite()
    }

    override fun initView() {
        binding.titleBar.fitsStatusBar(true)
        binding.tvTitle.text = websiteTitle
        binding.ivBack.setOnClickListener { closeActivity(it) }
        binding.webView.apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            // The initial scale is 100 percent, so there is no zoom on the first layout.
            setInitialScale(100)
            WebViewUtils.setupWebView(this, object : WebViewClient() {
                // Store links and non-web schemes are handed to other apps; web links load in place.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request!!.url.toString()
                    try {
                        if (url.startsWith("market:") || url.startsWith("https://play.google.com/store/") || url.startsWith(
                                "http://play.google.com/store/"
                            )
                        ) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            // NEW_TASK opens the store in its own task instead of stacking it on
                            // this browser.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            return true
                        } else if (url.startsWith("http://") || url.startsWith("https://")) {
                            // Plain web links get the default result of false, so they load inside
                            // this WebView.
                            return super.shouldOverrideUrlLoading(view, request)
                        } else {

                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            // resolveActivityInfo returns null when no app handles this scheme;
                            // the exception that follows is caught below and the link is dropped.
                            val rInfo = intent.resolveActivityInfo(packageManager, 0)
                            // Another app's activity that is not exported cannot be started, so
                            // the link is ignored and the current page stays.
                            if (!rInfo.exported) {
                                return true
                            }

                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            return true
                        }
                    } catch (e: Throwable) {
                        // Any failure returns true, so the WebView never tries to load a URL it
                        // cannot handle itself.
                        return true
                    }

                }
            }, ProgressChromeClient())

        }
    }
}
