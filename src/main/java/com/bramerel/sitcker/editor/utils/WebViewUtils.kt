/*
 * Applies one fixed set of WebView settings and installs the caller's page and chrome clients,
 * replacing any that were set before.
 */
package com.bramerel.sitcker.editor.utils

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/** Sets up the in-app browser's WebView: page scripts and storage on, the given clients. */
object WebViewUtils {
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, client: WebViewClient, chromeClient: WebChromeClient) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // With both of these on, a page's viewport width is honoured and the page is zoomed
            // out to fit the view.
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        webView.webViewClient = client
        webView.webChromeClient = chromeClient
    }
}
