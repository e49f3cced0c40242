/*
 * Shows the signed-in user's profile and connects each row to an edit, bind, unbind, logout or
 * account-removal action. The shown fields come from appViewModel.userInfo through showUserInfo,
 * and initView also renders any value already loaded. Actions call AccountViewModel (icon upload,
 * third-party bind and unbind, reload), and failures from userInfoResult become a toast plus
 * AccountHelper-aware error handling. AccountHelper is the shared account state: it decides
 * binding labels, VIP text and whether actions are allowed. A bound phone number is required
 * before email or third-party accounts can be bound or unbound.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.share.ShareAuthListener
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentUserInfoBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.device.ClipboardUtil
import helper.formatDate
import navigation.nav
import navigation.navigateAction
import coil.transform.CircleCropTransformation
import app.utils.AppUtils
import viewext.setOnClick
import java.io.File

class UserInfoFragment : BannerFragment<AccountViewModel, FragmentUserInfoBinding>() {

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
     * rather than when the fragment is.
     */
    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner, {
            LogUtil.d("UserInfoFragment createObserver 收到用户信息")
            showUserInfo(it)
        })
        // Only the failure branch acts; success just logs, so the screen redraws only when
        // appViewModel.userInfo emits.
        viewModel.userInfoResult.observe(
            viewLifecycleOwner,
            {
                LogUtil.d("UserInfoFragment loginData 收到消息")
                parseState(
                    it, {
                        LogUtil.d("UserInfoFragment loginData onSuccess")
                    }, {
                        showToast(it.errorMsg)
                        // The error object is passed on with this fragment so AppUtils can react
                        // to authentication failures beyond the toast.
                        AppUtils.handleAuthError(this@UserInfoFragment, it)
                    })
            })
    }

    override fun initView(bundle: Bundle?) {
        binding.apply {
            userInfoLayoutToolbar.setNavigationClickListener { nav().navigateUp() }
            userInfoTxtCopy.setOnClick {
                ClipboardUtil.copy(binding.userInfoTxtUserId.text)
                showToast("你的用户ID已复制到剪切板")
            }
            // The first tap shows an explanation dialog; accepting stores a flag so later taps go
            // straight to the picker.
            userInfoLayoutUserIcon.setOnClick {
                // the album permission notice only needs to be accepted once
                if (sp("shared_file_config_all_2").getBoolean("key_user_icon_select_agreement", false)) {
                    // Only the first picked item is used; its cutPath is uploaded when non-null,
                    // otherwise realPath.
                    AppUtils.openImagePicker(this@UserInfoFragment, true) { result ->
                        result?.get(0)?.let { url ->
                            viewModel.userIconEdit(File(url.cutPath ?: url.realPath))
                        }
                    }
                    // Returning here keeps the explanation dialog from showing once the flag is
                    // set.
                    return@setOnClick
                }
                showMessage(
                    message = "修改个人头像功能需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？",
                    positiveButtonText = "同意授权",
                    positiveAction = {
                        sp("shared_file_config_all_2").put("key_user_icon_select_agreement", true)
                        AppUtils.openImagePicker(this@UserInfoFragment, true) { result ->
                            result?.get(0)?.let { url ->
                                viewModel.userIconEdit(File(url.cutPath ?: url.realPath))
                            }
                        }
                    },
                    negativeButtonText = "暂不修改"
                )
            }
            userInfoLayoutNickname.setOnClick {
                findNavController().navigateAction(R.id.action_userInfoFragment_to_userNicknameBindFragment)
            }
            // VIP users only get a thanks toast; others go through runIfLoggedInAndVip with an
            // empty block, so only that helper's own handling runs.
            userInfoLayoutVip.setOnClick {
                val state = AccountHelper.isVip()
                if (state) {
                    showToast("感谢支持～")
                    return@setOnClick
                }
                findNavController().runIfLoggedInAndVip {}
            }
            userInfoLayoutPhone.setOnClick {
                navigateBindPhone()
            }
            userInfoLayoutEmail.setOnClick {
                // Email binding is gated on a bound phone; otherwise the dialog offers the same
                // phone flow as the phone row.
                if (AccountHelper.isPhoneBound()) {
                    findNavController().navigateAction(R.id.action_userInfoFragment_to_userEmailBindFragment)
                } else {
                    showMessage(message = "为了你的账号安全，绑定或更换邮箱前，需要先绑定手机号码",
                        positiveButtonText = "去绑定",
                        positiveAction = { navigateBindPhone() },
                        negativeButtonText = "取消")
                }
            }
            // isBound is a lambda so binding state is read from AccountHelper.userInfo at click
            // time; a null or empty id counts as unbound.
            userInfoLayoutWeixin.setOnClick {
                bindThirdParty({
                    AccountHelper.userInfo?.weixinId?.isNotEmpty() == true
                }, SHARE_MEDIA.WEIXIN, "微信", "weixin")
            }
            userInfoLayoutWeibo.setOnClick {
                bindThirdParty({
                    AccountHelper.userInfo?.weiboId?.isNotEmpty() == true
                }, SHARE_MEDIA.SINA, "微博", "weibo")
            }
            userInfoLayoutQq.setOnClick {
                bindThirdParty({
                    AccountHelper.userInfo?.qqId?.isNotEmpty() == true
                }, SHARE_MEDIA.QQ, "QQ", "qq")
            }

            // AccountHelper is cleared before leaving the screen, so the previous screen sees the
            // logged-out state.
            userInfoLayoutLogout.setOnClick {
                showMessage(
                    message = "是否确认退出登录？",
                    title = "退出登录",
                    positiveAction = {
                        AccountHelper.clear()
                        nav().navigateUp()
                    },
                    negativeButtonText = "取消"
                )
            }
            userInfoLayoutLogoff.setOnClick {
                findNavController().navigateAction(R.id.action_userInfoFragment_to_userLogoffFragment)
            }

            // Renders the profile already held by appViewModel during initView.
            appViewModel.userInfo.value?.let {
                LogUtil.d("UserInfoFragment initView 收到用户信息")
                showUserInfo(it)
            }
        }
    }

    /**
     * A bound phone leads to the unbind screen, an unbound one to the bind screen.
     */
    private fun navigateBindPhone(){
        if (AccountHelper.isPhoneBound()) {
            findNavController().navigateAction(R.id.action_userInfoFragment_to_userPhoneUnbindFragment)
        } else {
            findNavController().navigateAction(R.id.action_userInfoFragment_to_userPhoneBindFragment)
        }
    }

    /**
     * Pull-to-refresh style reload; results arrive through the observers set in createObserver.
     */
    override fun refresh() {
        viewModel.userInfoUpdate()
    }

    /**
     * Checks run in order: phone must be bound, then unbound platforms start authorization and
     * bound ones ask to confirm unbinding.
     */
    fun bindThirdParty(
        isBound: () -> Boolean,
        media: SHARE_MEDIA,
        platformName: String,
        snsLoginType: String,
    ) {
        // Built once and reused in both dialogs; for QQ with no qqId the text is the bind word
        // followed by "QQ".
        val actionText = (if (isBound.invoke()) "解绑" else "绑定") + platformName
        if (!AccountHelper.isPhoneBound()) {
            showMessage(
                message = "为了你的账号安全，${actionText}前需要绑定手机",
                positiveButtonText = "去绑定",
                positiveAction = {
                    nav().navigateAction(R.id.action_userInfoFragment_to_userPhoneBindFragment)
                },
                negativeButtonText = "取消"
            )
            return
        }
        if (!isBound.invoke()) {
            requireActivity().apply {
                // The platform's returned data map is turned into an auth object by ShareHelper
                // and sent to the server via thirdBind.
                val success: (SHARE_MEDIA, Map<String, String>) -> Unit = { type, data ->
                    val auth = ShareHelper.buildThirdUserAuth(type, data)
                    viewModel.thirdBind(auth)
                }
                val fail: () -> Unit = {
                    showToast("绑定失败了")
                }
                val cancel: () -> Unit = {
                    showToast("绑定取消了")
                }

                // return@apply only leaves the apply block; the return below then ends the
                // function, so no authorization starts without the client app.
                if (!UMShareAPI.get(this).isInstall(this, media)) {
                    showActivityToast("未安装第三方登录客户端")
                    return@apply
                }
                // ShareAuthListener takes the callbacks in the order fail, success, cancel.
                UMShareAPI.get(applicationContext).getPlatformInfo(this, media, ShareAuthListener(fail, success, cancel))
            }
            return
        }
        // snsLoginType, such as "weixin", identifies the platform to thirdUnbind; nothing changes
        // unless the user confirms.
        if (isBound.invoke()) {
            showMessage(
                message = "${actionText}后，如果用该${platformName}重新登录将是一个新账号，请谨慎进行解绑操作",
                positiveButtonText = "解绑",
                positiveAction = {
                    viewModel.thirdUnbind(snsLoginType)
                },
                negativeButtonText = "取消"
            )
        }
    }

    /**
     * A null argument leaves the views unchanged; VIP and third-party labels read
     * AccountHelper.userInfo, not the argument.
     */
    fun showUserInfo(userInfo: UserInfo?) {
        userInfo?.apply {
            binding.userInfoTxtUserId.text = objectId
            (userIcon ?: thirdUserIcon).let {
                if (!it.isNullOrEmpty()) {
                    // Loaded at 30×30 and circle-cropped.
                    binding.userInfoImgUserIcon.load(it) { size(30, 30); transformations(CircleCropTransformation()) }
                } else {
                    binding.userInfoImgUserIcon.load(R.drawable.ic_account)
                }
            }
            binding.userInfoTxtNickname.text = nickname ?: "设置"
            // Permanent VIP is checked first, so it wins over any vipState value.
            binding.userInfoTxtVip.text = when{
                AccountHelper.isPermanentVip()->"永久会员"
                // Start and end times are multiplied by 1000 before formatting, and a missing
                // value becomes 0; a vipStartTime of 1 is formatted as 1000.
                AccountHelper.userInfo?.vipState == 2 -> "${formatDate(AccountHelper.userInfo?.vipStartTime?.times(1000) ?: 0)}至${formatDate(AccountHelper.userInfo?.vipEndTime?.times(1000) ?: 0)}"
                AccountHelper.userInfo?.vipState == 3 -> "VIP会员已过期"
                else -> "非VIP会员"
            }
            if (AccountHelper.isEmailBound()) {
                binding.userInfoTxtEmail.text = email
                binding.userInfoTxtEmailVerify.text = "更换"
            } else {
                binding.userInfoTxtEmail.text = ""
                binding.userInfoTxtEmailVerify.text = "绑定"
            }
            if (AccountHelper.isPhoneBound()) {
                // mask the middle four digits of the phone number
                binding.userInfoTxtPhone.text = mobilePhoneNumber?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
                binding.userInfoTxtPhoneVerify.text = "更换"
            } else {
                binding.userInfoTxtPhone.text = ""
                binding.userInfoTxtPhoneVerify.text = "绑定"
            }
            // Each label reads "bind" when the id is null or empty and "unbind" otherwise,
            // matching the lambdas passed to bindThirdParty.
            binding.userInfoTxtWeixin.text = if (AccountHelper.userInfo?.weixinId.isNullOrEmpty()) "绑定" else "解绑"
            binding.userInfoTxtWeibo.text = if (AccountHelper.userInfo?.weiboId.isNullOrEmpty()) "绑定" else "解绑"
            binding.userInfoTxtQq.text = if (AccountHelper.userInfo?.qqId.isNullOrEmpty()) "绑定" else "解绑"
        }
    }
}
