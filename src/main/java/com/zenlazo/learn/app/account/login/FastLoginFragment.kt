/*
 * Runs the fast login screen. One button opens phone login, and the WeChat, QQ and Weibo buttons
 * start authorization through the Umeng share SDK once the privacy box is checked. A successful
 * authorization goes to the view model's thirdLogin, and its result arrives on userInfoResult.
 * There the fragment saves the tapped platform label to preferences, then navigates back or shows
 * the error. The saved label is displayed on later visits.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.info.FunctionObserver
import com.zenlazo.learn.app.common.ext.initPrivacy
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareAuthListener
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentFastLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.state.UiState
import viewext.onSingleClick
import viewext.shake
import viewext.visible
import ui.base.BannerFragment

/**
 * Fast login screen: phone login or third-party login via WeChat, QQ or Weibo.
 */
class FastLoginFragment : BannerFragment<AccountViewModel, FragmentFastLoginBinding>() {

    /**
     * Label of the platform whose button was last tapped; it starts empty and is set only by the
     * WeChat, QQ and Weibo handlers.
     */
    private var loginType: String = ""

    companion object {
        /**
         * Runs in the given fragment's scope, so binding, view model and toasts resolve against
         * it. While the privacy box is unchecked, it shakes the box, shows a toast and returns
         * early.
         */
        fun doOauthVerify(fragment: FastLoginFragment, media: SHARE_MEDIA) = with(fragment) {
            if (binding.checkboxPrivacy.isChecked.not()) {
                binding.checkboxPrivacy.shake()
                showFragmentToast("请先阅读并同意用户协议和隐私政策")
                return@with
            }
            // Cancel and error only show a toast. Success builds the auth object from the platform
            // and returned data and starts the third-party login, whose outcome comes back through
            // userInfoResult.
            val authListener = ShareAuthListener(cancelCallback = {
                showFragmentToast("登录取消了")
            }, errorCallback = {
                showFragmentToast("登录失败了")
            }, successCallback = { platform, data ->
                val auth = ShareHelper.buildThirdUserAuth(platform, data)
                mViewModel.thirdLogin(auth)
            })
            val activity = requireActivity()
            val shareAPI = UMShareAPI.get(activity)
            // Authorization is requested only when the platform's client app is installed;
            // otherwise an activity-level toast is shown.
            if (shareAPI.isInstall(activity, media)) {
                UMShareAPI.get(activity.applicationContext).getPlatformInfo(activity, media, authListener)
            } else {
                activity.showActivityToast("未安装第三方登录客户端")
            }
        }
    }

    override fun createObserver() {
        mViewModel.userInfoResult.observe(viewLifecycleOwner, FunctionObserver<UiState<UserInfo>>(callback = { result ->
            LogUtil.d("FastLoginFragment loginData 收到消息")
            mViewModel.sp("shared_file_config_all_2").putString("key_last_login_type", loginType)
            parseState(result, {
                LogUtil.d("FastLoginFragment loginData navigateUp")
                findNavController().navigateUp()
            }, {
                // 处理失败
                showFragmentToast(it.errorMsg)
            })
        }, type = 2))
    }

    override fun initView(savedInstanceState: Bundle?): Unit = with(binding) {
        // 初始化 Toolbar
        toolbar.setNavigationClickListener { findNavController().navigateUp() }
        // 初始化隐私政策文本
        textPrivacy.initPrivacy()
        // 处理手机登录按钮点击
        buttonPhoneLogin.onSingleClick {
            findNavController().navigate(R.id.nav_phone_login)
        }
        // 处理微信登录按钮点击
        buttonWechatLogin.onSingleClick {
            loginType = "微信"
            doOauthVerify(this@FastLoginFragment ,SHARE_MEDIA.WEIXIN)
        }
        // 处理QQ登录按钮点击
        buttonQqLogin.onSingleClick {
            loginType = "QQ"
            doOauthVerify(this@FastLoginFragment ,SHARE_MEDIA.QQ)
        }
        // 处理微博登录按钮点击
        buttonWeiboLogin.onSingleClick {
            loginType = "微博"
            doOauthVerify(this@FastLoginFragment ,SHARE_MEDIA.SINA)
        }
        // The label text is changed only when a non-empty value was saved; with nothing saved, the
        // empty default leaves the text untouched.
        sp("shared_file_config_all_2").getString("key_last_login_type", "")?.let {
            if (it.isNotEmpty()) {
                textLastLoginType.visible()
                textLastLoginType.text = "上次使用" + it + "登录"
            }
        }
    }

}
