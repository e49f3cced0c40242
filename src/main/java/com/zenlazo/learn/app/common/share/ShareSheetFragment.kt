/*
 * Bottom sheet with share targets, where each tap closes the sheet and then starts a share. Five
 * buttons pass a platform to shareToMedia, which reads the app name and share text from resources
 * and calls ShareHelper.shareWebPage. The More button instead sends plain text plus the download
 * link to the MORE target, doing its own install check. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.zenlazo.learn.app.common.share

import viewext.onSingleClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.SheetShareBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @说明 分享
 */
class ShareSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy; the !! uses elsewhere rely on being called inside that window.
     */
    private var binding: SheetShareBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.log("fragment onCreateView : ${ShareSheetFragment::class.java.name}")
        binding = SheetShareBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log("fragment onDestroyView : ${ShareSheetFragment::class.java.name}")
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("fragment onViewCreated : ${ShareSheetFragment::class.java.name}")
        binding!!.run {
            layoutShareWeixin.onSingleClick {
                shareToMedia(SHARE_MEDIA.WEIXIN)
            }
            layoutShareCircle.onSingleClick {
                shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            layoutShareQq.onSingleClick {
                shareToMedia(SHARE_MEDIA.QQ)
            }
            layoutShareWeibo.onSingleClick {
                shareToMedia(SHARE_MEDIA.SINA)
            }
            layoutShareQzone.onSingleClick {
                shareToMedia(SHARE_MEDIA.QZONE)
            }
            layoutShareMore.onSingleClick {
                // The sheet is dismissed before the install check, so it closes even when only the
                // toast appears.
                dismiss()
                val activity = requireActivity()
                val shareContent = context!!.resources.getString(R.string.share_content)
                val shareMedia = SHARE_MEDIA.MORE
                if (!UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
                    activity.showActivityToast("未安装第三方分享客户端")
                    return@onSingleClick
                }
                // The text is share_content, a space, then the link; no callback is set, so the
                // outcome of the share is not observed.
                ShareAction(activity)
                    .withText(
                        shareContent + " " +
                                "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word"
                    )
                    .setPlatform(shareMedia)
                    .setCallback(null)
                    .share()
            }
        }
    }

    private fun shareToMedia(shareMedia: SHARE_MEDIA) {
        // The title comes from app_name and the description from share_content; the install check
        // and its toast happen inside ShareHelper.
        dismiss()
        val activity = requireActivity()
        val shareTitle = context!!.resources.getString(R.string.app_name)
        val shareContent = context!!.resources.getString(R.string.share_content)
        ShareHelper.shareWebPage(activity, shareTitle, shareContent, shareMedia)
    }
}
