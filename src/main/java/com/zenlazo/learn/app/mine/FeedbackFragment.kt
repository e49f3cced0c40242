/*
 * Loads a web page for either help-and-feedback or word-book sharing by POSTing a form-style
 * string of device, app-version and user details, and connects the page's file inputs to the app's
 * image picker. initData must run first: it sets up back handling, the toolbar title, the WebView
 * settings and the chrome and web clients. refresh then builds the body and loads it.
 * fileChooserCallback holds the page's pending file request and is answered with null whenever a
 * newer request replaces it or the user declines.
 */
package com.zenlazo.learn.app.mine

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import ui.base.BannerFragment
import click.CloseClickListener
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.base.app
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWebBinding
import app.device.UniqueIdProvider
import listener.PermissionCallback
import app.utils.AppUtils
import navigation.nav

/**
 * 功能描述：意见反馈
 */
class FeedbackFragment : BannerFragment<BaseViewModel, FragmentWebBinding>() {

    /**
     * 0, which is also the value when the argument is absent, selects the feedback title; any
     * other value selects the sharing title.
     */
    private var pageType = 0

    /**
     * Public, so code outside this class can deliver the picked images to the page.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun initData(bundle: Bundle?) {
        // Tied to this fragment's lifecycle, so the system back button behaves like the toolbar
        // arrow only while this page is alive.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBackOrPop()
                }
            }
        )
        pageType = arguments?.getInt("bundle_key_type") ?: 0
        binding.webToolbar.run {
            setNavigationOnClickListener { goBackOrPop() }
            setTitle(if (pageType == 0) "帮助与反馈" else "词书分享")
        }
        binding.webImgClose.setOnClickListener(CloseClickListener(this, 1))
        binding.webView.run {
            // Scripts and DOM storage are enabled for the feedback page, and file and content
            // access let it read local URIs.
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true

            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Release any pending chooser before asking for gallery access again
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = filePathCallback
                    // The picker opens only after the user agrees; cancelling answers null and
                    // clears the field, so the page's input is not left waiting.
                    showMessage(message = "上传反馈图片需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？",
                        positiveButtonText = "同意授权", positiveAction = {
                            AppUtils.openImagePicker(this@FeedbackFragment, false,
                                callback = PermissionCallback(this@FeedbackFragment, 5))
                        }, negativeButtonText = "取消", negativeAction = {
                            fileChooserCallback?.onReceiveValue(null)
                            fileChooserCallback = null
                        })
                    // True tells the WebView the result will arrive through filePathCallback.
                    return true
                }
            }

            webViewClient = FeedbackWebViewClient()
        }
    }

    override fun refresh() {
        val postData: ByteArray
        var clientInfo =
            Build.BRAND + '-'.toString() + Build.MODEL + '-'.toString() + Build.MANUFACTURER
        val url: String
        // Falls back to "1.0.0" when the lookup throws or reports no versionName.
        val version = try {
            app().packageManager.getPackageInfo(app().packageName, 0)?.versionName ?: "1.0.0"
        } catch (e: Exception) {
            "1.0.0"
        }

        // No meta-data bundle or an unknown package gives "", so clientVersion ends in a dash,
        // e.g. "2.3.1-"; a bundle without the key yields the text "null".
        val channel = try {
            app().packageManager.getApplicationInfo(
                app().packageName,
                PackageManager.GET_META_DATA
            ).metaData?.let { it.get("UMENG_CHANNEL").toString() } ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        // For example, brand "Xiaomi" and model "M2012" with manufacturer "Xiaomi" give
        // clientInfo=Xiaomi-M2012-Xiaomi.
        clientInfo = "clientInfo=$clientInfo&clientVersion=$version-$channel&os=Android&osVersion=${Build.VERSION.RELEASE}&imei=${UniqueIdProvider.getUniqueId()}"
        if (!AccountHelper.isLoggedIn()) {
            url = ""
            // Guests get a fixed nickname and the default avatar, and use the device id as openid.
            clientInfo += "&nickname=游客&avatar=https://cdn.example/image/icon/ic_user_icon_default.png&openid=${UniqueIdProvider.getUniqueId()}"
            postData = clientInfo.toByteArray()
        } else {
            url = ""
            // Prefers userIcon, then thirdUserIcon, then the default image; the !! calls assume
            // userInfo is set whenever isLoggedIn() is true.
            var userIcon = AccountHelper.userInfo!!.userIcon ?: AccountHelper.userInfo!!.thirdUserIcon ?: "https://cdn.example/image/icon/ic_user_icon_default.png"
            if (userIcon.startsWith("http://")) {
                userIcon = userIcon.replaceFirst("http://".toRegex(), "https://")
            }
            clientInfo += "&nickname=${AccountHelper.userInfo!!.nickname}&avatar=$userIcon&openid=${AccountHelper.userInfo!!.objectId}"
            postData = clientInfo.toByteArray()
        }
        // The string becomes the raw POST body; toByteArray encodes it as UTF-8, including Chinese
        // nicknames.
        binding.webView.postUrl(url, postData)
    }

    override val refreshDelay: Long
        get() = 100

    fun goBackOrPop() {
        binding.webView.run {
            // Steps back while web history exists; otherwise it pops this page.
            if (canGoBack()) goBack() else this@FeedbackFragment.nav().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Destroyed before the base teardown, while binding still refers to this view.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
