/*
 * Lets a user enter a friend's invite code and share or copy their own. initView fills the tip
 * texts from AppConfigManager and wires the buttons. Submit sends the code through
 * FreeVipViewModel.invitedByFriend. createObserver reacts to inviteResult. Success, or error 8030,
 * stores the "key_free_vip_invited_by_friend" flag in preferences; once stored, that flag makes
 * submit do nothing and reveals layoutInviteCode on later visits.
 */
package com.zenlazo.learn.app.mine.vip

import android.os.Bundle
import ui.base.BannerFragment
import app.device.ClipboardUtil
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.config.AppConfigManager
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentInviteFriendBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import navigation.nav
import app.listener.ViewHelper.Companion.concat
import viewext.setOnClick
import viewext.show
import viewext.textString

/**
 * 受邀用户
 */
class InviteFriendFragment : BannerFragment<FreeVipViewModel, FragmentInviteFriendBinding>() {

    companion object {

        /**
         * Returns without sharing if no user info is loaded. Title and content both start as the
         * invite message with objectId, and each platform branch may replace the title. For
         * WEIXIN, the title becomes a fixed headline while the content keeps the code;
         * WEIXIN_CIRCLE keeps both as the message.
         */
        private fun InviteFriendFragment.shareInvite(socialMedia: SHARE_MEDIA) {
            val userInfo = appViewModel.userInfo.value ?: return
            var title = "输入我的邀请码:${userInfo.objectId}，我们都可以获得${AppConfigManager.config.inviteTime}会员"
            var content = title

            when (socialMedia) {
                SHARE_MEDIA.WEIXIN_CIRCLE -> { //朋友圈
                }
                SHARE_MEDIA.WEIXIN -> { //微信好友
                    title = "韩语学习君-让韩语初学者轻松入门"
                }
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> { //QQ好友、QQ空间
                    title = "韩语学习君"
                    content = "输入我的邀请码:${userInfo.objectId}，我们都可以获得${AppConfigManager.config.inviteTime}会员"
                }
                SHARE_MEDIA.SINA -> { //新浪微博
                    title = "韩语学习君-让韩语初学者轻松入门"
                    content = concat(content, "")
                }
                else -> {
                    title = "韩语学习君-让韩语初学者轻松入门"
                }
            }
            ShareHelper.shareWebPage(requireActivity(), title, content, socialMedia)
        }
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        viewModel.inviteResult.observe(viewLifecycleOwner, CallbackObserver { uiState ->
            parseState(uiState, onSuccess = {
                // 记录已接受过邀请
                sp("shared_file_config_all_2").putBoolean("key_free_vip_invited_by_friend", true)

                if (AccountHelper.isVip()) {
                    // Users for whom AccountHelper.isVip() is true get a thank-you toast instead
                    // of the reward message; both then leave the screen.
                    showFragmentToast("感谢你的支持，我们会做的更好")
                } else {
                    showFragmentToast("成功获得${AppConfigManager.config.inviteTime}会员奖励")
                }
                nav().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
                if (it.errCode == 8030) {
                    // Error 8030 also marks the invite as used, so later submits return early. Any
                    // other error leaves the flag unset, so the user can retry.
                    sp("shared_file_config_all_2").putBoolean("key_free_vip_invited_by_friend", true)
                }
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?): Unit = binding.run {
        toolbar.setNavigationClickListener {
            KeyboardUtils.hideKeyboard(activity)
            nav().navigateUp()
        }
        // The layout is revealed only for VIP users or after the invited flag is stored; otherwise
        // it keeps its default visibility.
        if (AccountHelper.isVip()
            || sp("shared_file_config_all_2").getBoolean("key_free_vip_invited_by_friend", false)
        ) {
            layoutInviteCode.show()
        }
        textInviteInputTips.text = "输入朋友分享的邀请码，双方都可以获得${AppConfigManager.config.inviteTime}会员奖励"
        textInviteTips.text = "邀请朋友使用韩语学习君，可获得最高${AppConfigManager.config.totalInviteTime}会员奖励"

        buttonSubmit.setOnClick {
            // Once the flag is stored, a tap is silently ignored and no toast or request follows.
            if (sp("shared_file_config_all_2").getBoolean("key_free_vip_invited_by_friend", false)) {
                return@setOnClick
            }
            val currentLocked = editInviteCode.textString()
            // The code is sent as typed; only an empty string is rejected here.
            if (currentLocked.isEmpty()) {
                showFragmentToast("请输入邀请码")
                return@setOnClick
            }
            viewModel.invitedByFriend(hashMapOf("inviteCode" to currentLocked))
        }

        textInviteCode.setOnClick {
            // The copied text is the objectId set below, the same code placed in the share
            // messages.
            ClipboardUtil.copy(textInviteCode.text)
            showFragmentToast("你的邀请码已复制到剪切板")
        }
        imageFriendShare.setOnClick {
            shareInvite(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        imageWxShare.setOnClick {
            shareInvite(SHARE_MEDIA.WEIXIN)
        }
        imageSinaShare.setOnClick {
            shareInvite(SHARE_MEDIA.SINA)
        }
        imageQqShare.setOnClick {
            shareInvite(SHARE_MEDIA.QQ)
        }
        imageQzoneShare.setOnClick {
            shareInvite(SHARE_MEDIA.QZONE)
        }

        // With no user info loaded, textInviteCode is left unset and copying it copies whatever it
        // shows.
        appViewModel.userInfo.value?.apply {
            binding.textInviteCode.text = objectId
        }
    }
}
