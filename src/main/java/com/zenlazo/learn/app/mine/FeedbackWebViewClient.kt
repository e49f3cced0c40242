/*
 * Filters navigation inside the feedback WebView. Two fixed landing addresses of the feedback site
 * are swallowed, so the current page stays. weixin: links go to whichever app handles ACTION_VIEW,
 * and every other URL gets the default WebViewClient handling.
 */
package com.zenlazo.learn.app.mine

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Swallows the feedback site's own landing links and hands weixin:// links to the system.
 */
class FeedbackWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or URL becomes "", which matches no rule and falls through to the default
        // handling.
        val url: String = request?.url?.toString() ?: ""
        if (url == "https://txc.qq.com/?from=powerbymobile" || url == "https://txc.qq.com/mobile/") {
            return true
        }

        try {
            if (url.startsWith("weixin://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view!!.context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            // If no app can open the link, or view is null, this returns false and the WebView
            // tries to load the link itself.
            return false
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
