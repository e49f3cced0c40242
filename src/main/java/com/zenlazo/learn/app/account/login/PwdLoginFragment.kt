/*
 * Handles login by phone number or email plus a password, with input checks that run before any
 * network call. initView wires the views; each tap on the login button checks the fields in order
 * and stops at the first failure with a toast. If all checks pass, it calls phoneLogin or
 * emailLogin on the shared AccountViewModel. createObserver listens to userInfoResult: on success
 * it stores the chosen login type and leaves the login flow, and on error it shows the error
 * message.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.plan.book.category.CallbackObserver
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.info.CheckChangeHandler
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.initPrivacy
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPwdLoginBinding
import navigation.nav
import navigation.navigateAction
import app.state.UiState
import app.util3.AppUtils
import viewext.setOnClick
import viewext.gone
import viewext.afterTextChanged
import viewext.shake
import viewext.show
import viewext.textString
import java.util.regex.Pattern

class PwdLoginFragment : BannerFragment<AccountViewModel, FragmentPwdLoginBinding>() {

    /**
     * Set just before each login request and read only in the success callback, so the saved value
     * names the method that actually succeeded; stays empty until the first valid tap.
     */
    var loginType = ""

    override fun createObserver() {
        mViewModel.run {
            // parseState splits the UiState into a success branch and an error branch, so a failed
            // login leaves the user on this screen.
            userInfoResult.observe(viewLifecycleOwner, CallbackObserver({ resultState: UiState<UserInfo> ->
                LogUtil.logD("PwdLoginFragment loginData 收到消息")
                parseState(resultState, {
                    LogUtil.logD("PwdLoginFragment loginData popBackStack")
                    // The login type is written before navigating away; popBackStack with
                    // inclusive true then removes the tab_me_nav_graph destination itself as well
                    // as everything above it.
                    sp("shared_file_config_all_2").put("key_last_login_type", loginType)
                    //登录成功
                    nav().popBackStack(R.id.tab_me_nav_graph, true)
                }, { error ->
                    //登录失败
                    showFragmentToast(error.errorMsg)
                })
            }, 4))
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.apply {
            //返回
            toolbar.setNavigationClickListener {
                nav().navigateUp()
            }
            //登录
            btnLogin.setOnClick {
                //手机号/邮箱不能为空
                if (editPhoneEmail.textString().isEmpty()) {
                    showFragmentToast("请输入手机号/邮箱")
                    return@setOnClick
                }

                // 正则判断手机号的合法性
                if (!AppUtils.isValidPhone(editPhoneEmail.textString())) {
                    // 正则判断邮箱地址的合法性
                    if (!Pattern.matches(
                            "^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$",
                            editPhoneEmail.textString()
                        )
                    ) {
                        // Reached only when the text fails both the phone check and the email
                        // regex. Pattern.matches is case-sensitive and the pattern lists only
                        // lowercase letters, so an address typed with capitals lands here.
                        showFragmentToast("请输入正确的手机号/邮箱")
                        return@setOnClick
                    }
                }

                //密码不能为空
                if (editPassword.textString().isEmpty()) {
                    showFragmentToast("请输入密码")
                    return@setOnClick
                }

                // The toast states the accepted range as 6 to 16 characters.
                if (!AppUtils.isValidLength(editPassword.textString())) {
                    showFragmentToast("密码长度需在6-16之间")
                    return@setOnClick
                }

                //未勾选隐私条款
                if (!checkboxPrivacy.isChecked) {
                    // The checkbox is shaken as well as toasted so the user can see which control
                    // blocked the login.
                    checkboxPrivacy.shake()
                    showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    return@setOnClick
                }

                // 判断手机号或邮箱
                if (AppUtils.isValidPhone(editPhoneEmail.textString())) {
                    // Validation has already passed, so any input that is not a valid phone number
                    // must have matched the email regex and goes to emailLogin.
                    activity.hideKeyboard()
                    loginType = "手机号+密码"
                    mViewModel.phoneLogin(editPhoneEmail.textString(), editPassword.textString())
                } else {
                    activity.hideKeyboard()
                    loginType = "邮箱+密码"
                    mViewModel.emailLogin(editPhoneEmail.textString(), editPassword.textString())
                }
            }

            // The clear icon is shown only while the account field has text.
            editPhoneEmail.afterTextChanged { s: String ->
                if (s.isEmpty()) {
                    imageClear.gone()
                } else {
                    imageClear.show()
                }
            }

            // The plain/hidden password toggle likewise appears only once a password has been
            // typed.
            editPassword.afterTextChanged { s: String ->
                if (s.isEmpty()) {
                    checkPwd.gone()
                } else {
                    checkPwd.show()
                }
            }

            //密码明文/密文 切换
            checkPwd.setOnCheckedChangeListener(CheckChangeHandler(this, 1))

            //清理号码框
            imageClear.setOnClick {
                editPhoneEmail.setText("")
            }

            //忘记密码
            textPasswordForgot.setOnClick {
                nav().navigateAction(R.id.action_pwdLoginFragment_to_forgetFirstFragment)
            }

            // Sets up the privacy text that goes with checkboxPrivacy, which must be checked
            // before login.
            textPrivacy.initPrivacy()
        }

    }

}
