/*
 * Phone-number login screen that also starts third-party OAuth login and links to the account
 * login screen. Taps on the send and login buttons check the phone field, the code field and the
 * privacy checkbox, then call the view model. The view model's verifyCodeResult and userInfoResult
 * are observed in createObserver and update the send button, show toasts or leave the login flow.
 * The login button relies on state kept by btnSendSms, so a code must have been sent before login
 * is accepted.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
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
import com.zenlazo.learn.databinding.FragmentLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import viewext.onSingleClick
import viewext.shake
import viewext.textString
import navigation.navigateAction
import app.util3.AppUtils
import java.util.regex.Pattern

class LoginFragment : BannerFragment<AccountViewModel, FragmentLoginBinding>() {

    override fun createObserver() {


        // On success the send button starts its countdown. On error it is re-enabled and its text
        // reset, so the user can ask for another code.
        viewModel.verifyCodeResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                onSuccess = {
                    mBinding.btnSendSms.startCountDown()
                },
                onError = {
                    mBinding.btnSendSms.isEnabled = true
                    mBinding.btnSendSms.setText("发送验证码")
                    showFragmentToast(it.errorMsg)
                }
            )
        }

        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            LogUtil.logInfo("LoginFragment loginData 收到消息")
            //保存最后的登录类型
            viewModel.sp(key = "shared_file_config_all_2").putString(
                "key_last_login_type","手机号+验证码")
            parseState(
                it,
                onSuccess = {
                    LogUtil.logInfo("LoginFragment loginData navigateUp")
                    //出栈至 tab_me_nav_graph（含）
                    findNavController().popBackStack(R.id.tab_me_nav_graph, true)
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化顶部栏
        mBinding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
        //登录按钮
        mBinding.btnLogin.onSingleClick {
            val mobilePhone = mBinding.editPhone.textString()
            val code = mBinding.editVerifyCode.textString()
            if (mobilePhone.isEmpty()) {
                showFragmentToast("请输入手机号")
                return@onSingleClick
            }
            // The regex allows an optional two-digit country prefix with an optional "+" and "-",
            // then "1", one digit and nine more digits. For example, "13812345678" and
            // "+86-13812345678" both match.
            if (!Pattern.matches("^(\\+?\\d{2}-?)?(1[0-9])\\d{9}$", mobilePhone)) {
                showFragmentToast("请输入正确的手机号")
                return@onSingleClick
            }
            // Login is refused unless btnSendSms reports counting. Its countdown is started only
            // from the verifyCodeResult success branch.
            if (!mBinding.btnSendSms.counting) {
                showFragmentToast("请先点击发送验证码")
                return@onSingleClick
            }
            if (code.isEmpty()) {
                showFragmentToast("请输入验证码")
                return@onSingleClick
            }
            if (!AppUtils.isSixDigitCode(code)) {
                showFragmentToast("请输入正确的验证码")
                return@onSingleClick
            }
            // The code has already passed validation here, so the privacy checkbox is the last
            // gate before phoneFastLogin.
            if (!mBinding.checkboxPrivacy.isChecked) {
                // When the checkbox gate fails, the keyboard is hidden before the shake and toast.
                // It is hidden again before a real login call.
                activity.hideKeyboard()
                mBinding.checkboxPrivacy.shake()
                showFragmentToast("请先阅读并同意用户协议和隐私政策")
                return@onSingleClick
            }
            activity.hideKeyboard()
            // The login outcome comes back through the userInfoResult observer, not from this
            // call.
            viewModel.phoneFastLogin(mobilePhone, code)
        }
        //发送验证码
        mBinding.btnSendSms.onSingleClick {
            val mobilePhone: String = mBinding.editPhone.textString()
            if (mobilePhone.isEmpty()) {
                showFragmentToast("请输入手机号")
                return@onSingleClick
            }
            // This check uses AppUtils.isValidPhone, while the login button uses the inline regex.
            if (!AppUtils.isValidPhone(mBinding.editPhone.textString())) {
                showFragmentToast("请输入正确的手机号")
                return@onSingleClick
            }
            // The view model request runs inside requestCode. Its result arrives in the
            // verifyCodeResult observer, which starts or resets the countdown.
            mBinding.btnSendSms.requestCode {
                viewModel.getFastLoginVerifyCode(mBinding.editPhone.textString())
            }
        }

        //协议
        mBinding.textPrivacy.initPrivacy()

        //跳转账号登录界面
        mBinding.imageEmail.onSingleClick {
            // The email icon and the password-login text both go to the same navigation action.
            NavHostFragment.findNavController(this)
                .navigateAction(R.id.action_everything_to_account_login)
        }
        mBinding.textPasswordLogin.onSingleClick {
            NavHostFragment.findNavController(this)
                .navigateAction(R.id.action_everything_to_account_login)
        }

        //微信
        mBinding.imageWechat.onSingleClick { doOauthLogin(SHARE_MEDIA.WEIXIN)}
        //qq登录
        mBinding.imageQq.onSingleClick {doOauthLogin(SHARE_MEDIA.QQ)}
        //sina登录
        mBinding.imageWeibo.onSingleClick {doOauthLogin(SHARE_MEDIA.SINA)}
    }

    /**
     * Only the privacy checkbox is checked before OAuth; no phone or code is needed. If the chosen
     * platform's client is not installed, a toast is shown and no auth is started. Otherwise
     * UMShareAPI fetches the platform info, and a successful auth is turned into a third-party
     * auth object for viewModel.thirdLogin.
     */
    private fun doOauthLogin(type: SHARE_MEDIA) {
        if (!mBinding.checkboxPrivacy.isChecked) {
            mBinding.checkboxPrivacy.shake()
            showFragmentToast("请先阅读并同意用户协议和隐私政策")
            return
        }
        requireActivity().let {
            val umShareAPI = UMShareAPI.get(it)
            if (umShareAPI.isInstall(it, type)) {
                UMShareAPI.get(it.applicationContext).getPlatformInfo(
                    it, type, ShareAuthListener(
                        //错误
                        { showFragmentToast("登录失败了") },
                        //成功
                        { media, data ->
                            val thirdUserAuth = ShareHelper.buildThirdUserAuth(media, data)
                            // Error and cancel only show toasts; only the success callback reaches
                            // the view model.
                            viewModel.thirdLogin(thirdUserAuth)
                        },
                        //取消
                        { showFragmentToast("登录取消了") },
                    )
                )
            } else {
                it.showActivityToast("未安装第三方登录客户端")
            }
        }
    }
}
