/*
 * Shares a fixed web page through the UMeng share API and turns UMeng auth result maps into
 * ThirdUserAuth objects. Both functions keep no state; ShareSheetFragment calls shareWebPage, and
 * buildThirdUserAuth takes the same platform-and-map pair that ShareAuthListener's success
 * callback receives.
 */
package com.zenlazo.learn.app.common.share

import androidx.fragment.app.FragmentActivity
import com.zenlazo.learn.app.account.common.ThirdUserAuth
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * @说明 分享
 */
object ShareHelper {

    /**
     * If the chosen client app is not installed, only a toast is shown and nothing is shared;
     * otherwise a link with title, thumbnail and description is sent with no result callback.
     */
    fun shareWebPage(
        activity: FragmentActivity,
        shareTitle: String,
        shareContent: String,
        shareMedia: SHARE_MEDIA
    ) {
        //判断是否安装第三方分享客户端
        if (UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
            //构造网页请求
            val web = UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word")
            //设置标题
            web.title = shareTitle
            //设置缩略图
            val icon = UMImage(
                activity,
                "https://assets.example/korean/image/share/256.png"
            )
            web.setThumb(icon)
            //设置描述
            web.description = shareContent

            //创建分享的Action
            ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(null)
                .share()
        } else {
            activity.showActivityToast("未安装第三方分享客户端")
        }
    }

    /**
     * Keys missing from the map leave their fields as empty strings, and unknown keys are ignored.
     */
    fun buildThirdUserAuth(shareMedia: SHARE_MEDIA, data: Map<String, String>): ThirdUserAuth {
        var providerId = ""
        var unionId = ""
        var uuid = ""
        var accessToken = ""
        var openId = ""
        var expireTime = ""

        for (entry in data.entries) {
            when (entry.key) {
                "unionid" -> {
                    unionId = entry.value
                }
                "uid" -> {
                    uuid = entry.value
                }
                "access_token" -> {
                    accessToken = entry.value
                }
                "openid" -> {
                    // The openid entry also overwrites uuid, so when both uid and openid are
                    // present, whichever the map yields later wins.
                    openId = entry.value
                    uuid = openId
                }
                "expires_in" -> {
                    expireTime = entry.value
                }
            }
        }

        when (shareMedia) {
            // For WeChat, uuid is forced to openId after the loop, so uid never wins: {uid=a,
            // openid=b} gives uuid b, and a map without openid gives an empty uuid.
            SHARE_MEDIA.WEIXIN -> {
                providerId = "weixin"
                uuid = openId
            }
            SHARE_MEDIA.SINA -> providerId = "weibo"
            // Any other platform leaves providerId as an empty string.
            SHARE_MEDIA.QQ -> providerId = "qq"
            else -> {}
        }

        // openId is not passed on by itself; it reaches ThirdUserAuth only through uuid.
        return ThirdUserAuth(
            unionId,
            uuid,
            accessToken,
            expireTime,
            providerId
        )
    }
}
