/*
 * Shows a web page in an activity, taking the address from the intent extra "bundle_key_url" and
 * closing at once if it is missing or empty. initData sets up the toolbar, the close button, the
 * WebView settings, a chrome client that copies the page title into the toolbar, and a view client
 * that shows the progress view while a page loads. The back key steps through the WebView history
 * before the activity finishes.
 */
package com.zenlazo.learn.app.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ui.base.ViewModelActivity
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWebBinding
import viewext.hide
import viewext.show
import web.WebDownloadListener

class WebActivity : ViewModelActivity<BaseViewModel, FragmentWebBinding>() {

    override fun initData(bundle: Bundle?) {
        // orEmpty turns a missing extra into "", so one isEmpty check covers both the absent and
        // the empty case.
        val url = intent.getStringExtra("bundle_key_url").orEmpty()
        if (url.isEmpty()) {
            finish()
            return
        }

        binding.apply {
            webToolbar.setNavigationOnClickListener { onBackPressed() }
            // The close image finishes directly and skips the WebView history, unlike the toolbar
            // arrow.
            webImgClose.setOnClickListener { finish() }
            webView.settings.javaScriptEnabled = true
            webView.settings.allowContentAccess = true
            webView.settings.domStorageEnabled = true
            webView.settings.allowFileAccess = true
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    title?.let {
                        var t = it
                        // Long titles are cut to 10 characters
                        if (it.length > 10) {
                            // Example: a 14-character title becomes its first 10 characters plus
                            // "...", 13 in total, while a title of exactly 10 stays as it is.
                            t = it.substring(0, 10) + "..."
                        }
                        binding.webToolbar.title = t
                    }
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.webProgress.hide()
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                    binding.webProgress.show()
                    super.onPageStarted(view, url, facIcon)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    // Hiding the progress view here stops it from staying visible after a failed
                    // load.
                    binding.webProgress.hide()
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?,
                ) {
                }
            }
            webView.setDownloadListener(WebDownloadListener(this@WebActivity, webView))
            binding.webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class runs its own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            // Returning true consumes the key, so the default back handling does not also run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
