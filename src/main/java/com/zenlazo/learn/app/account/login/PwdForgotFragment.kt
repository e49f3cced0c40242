/*
 * Runs a password reset screen that accepts a phone number or an email address, a verification
 * code and a new password. initView wires the inputs, and AppUtils.isValidPhone decides whether
 * the phone or the email request is used. createObserver handles two results from the view model:
 * the code request either starts the send button's countdown or re-enables it, and a successful
 * reset saves loginType and leaves the tab_me_nav_graph stack. loginType is set at submit time,
 * before the reset call, so the reset observer can store which method was used.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.plan.book.category.CallbackObserver
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.info.FunctionObserver
import com.zenlazo.learn.app.account.info.PasswordVisibilityListener
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.initPrivacy
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPwdForgotBinding
import java.util.regex.Pattern
import app.util3.AppUtils
import viewext.hide
import viewext.setOnClick
import viewext.afterTextChanged
import viewext.shake
import viewext.show
import viewext.textString
import navigation.nav

class PwdForgotFragment : BannerFragment<AccountViewModel, FragmentPwdForgotBinding>() {

    /**
     * Stays empty until a reset is submitted, then holds a label for phone or email, which the
     * userInfoResult observer persists on success.
     */
    var loginType = ""

    override fun createObserver() {
        // On failure the button is re-enabled and its label restored so the user can request a
        // code again; on success the countdown starts, which the submit check on
        // btnSendSms.counting depends on.
        mViewModel.verifyCodeResult.observe(viewLifecycleOwner, FunctionObserver({ state ->
            parseState(state, {
                binding.btnSendSms.startCountDown()
            }, {
                binding.btnSendSms.isEnabled = true
                binding.btnSendSms.text = "发送验证码"
                showFragmentToast(it.errorMsg)
            })
        }, 3))

        mViewModel.userInfoResult.observe(viewLifecycleOwner, CallbackObserver({
            LogUtil.info("PwdForgotFragment loginData 收到消息")
            parseState(it, { loginData ->
                LogUtil.info("PwdForgotFragment loginData popBackStack")
                // Saving before popping means the last login type is written while this fragment
                // is still attached.
                mViewModel.sp("shared_file_config_all_2")
                    .putString("key_last_login_type", loginType)
                // Passing true also removes tab_me_nav_graph itself, not just the screens
                // above it.
                nav()
                    .popBackStack(R.id.tab_me_nav_graph, true)
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }, 4))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClickListener {
                this@PwdForgotFragment.nav().navigateUp()
            }
            // Checks run in a fixed order, and the first one that fails shows a toast and returns,
            // so no reset request is sent until every check passes.
            btnLogin.setOnClick {
                if (editPhoneEmail.textString().isEmpty()) {
                    showFragmentToast("请输入手机号/邮箱")
                    return@setOnClick
                }
                // 非手机号时按邮箱格式校验
                if (!AppUtils.isValidPhone(editPhoneEmail.textString()) && !Pattern.matches(
                        "^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$",
                        editPhoneEmail.textString()
                    )
                ) {
                    showFragmentToast("请输入正确的手机号/邮箱")
                    return@setOnClick
                }
                // This blocks a reset attempt until the verify code observer has started the
                // countdown after a successful code request.
                if (!btnSendSms.counting) {
                    showFragmentToast("请先点击发送验证码")
                    return@setOnClick
                }
                if (editVerifyCode.textString().isEmpty()) {
                    showFragmentToast("请输入验证码")
                    return@setOnClick
                }
                if (!AppUtils.isSixDigitCode(editVerifyCode.textString())) {
                    showFragmentToast("请输入正确的验证码")
                    return@setOnClick
                }
                if (editPassword.textString().isEmpty()) {
                    showFragmentToast("请输入密码")
                    return@setOnClick
                }
                if (!AppUtils.isValidLength(editPassword.textString())) {
                    showFragmentToast("密码长度需在6-16之间")
                    return@setOnClick
                }
                // An unchecked agreement box both shakes and shows a toast, and it is checked
                // last, only after all the field checks pass.
                if (!checkboxPrivacy.isChecked) {  // 判断用户协议或隐私政策是否被选中
                    checkboxPrivacy.shake()  // 震动显示错误动画
                    showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    return@setOnClick
                }
                // Repeats the phone test from above to pick the request type, and sets loginType
                // just before the call so the success observer records the same method.
                if (AppUtils.isValidPhone(editPhoneEmail.textString())) {
                    activity.hideKeyboard()
                    loginType = "手机号+密码"
                    mViewModel.phonePwdReset(
                        editPhoneEmail.textString(),
                        editVerifyCode.textString(),
                        editPassword.textString()
                    )
                } else {
                    activity.hideKeyboard()
                    loginType = "邮箱+密码"
                    mViewModel.emailPwdReset(
                        editPhoneEmail.textString(),
                        editVerifyCode.textString(),
                        editPassword.textString()
                    )
                }
            }
            // The clear icon is shown only while the phone or email field has text; tapping it
            // empties the field, which hides the icon again through this listener.
            editPhoneEmail.afterTextChanged {
                if (it.isEmpty()) imageClear.hide()
                else imageClear.show()
            }
            // Runs the same phone or email validation as submit, but no code or password checks,
            // so a code can be requested before the other fields are filled.
            btnSendSms.setOnClick {
                if (editPhoneEmail.textString().isEmpty()) {
                    showFragmentToast("请输入手机号/邮箱")
                    return@setOnClick
                }
                // 非手机号时按邮箱格式校验
                if (!AppUtils.isValidPhone(editPhoneEmail.textString()) && !Pattern.matches(
                        "^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$",
                        editPhoneEmail.textString()
                    )
                ) {
                    showFragmentToast("请输入正确的手机号/邮箱")
                    return@setOnClick
                }
                if (AppUtils.isValidPhone(editPhoneEmail.textString())) {
                    // The request goes to requestCode as a lambda rather than being called
                    // directly, and the matching observer above handles its result.
                    binding.btnSendSms.requestCode {
                        mViewModel.getPhonePwdResetVerifyCode(editPhoneEmail.textString())
                    }
                } else {
                    binding.btnSendSms.requestCode {
                        mViewModel.getEmailPwdResetVerifyCode(editPhoneEmail.textString())
                    }
                }
            }
            // The visibility toggle appears only while the password field has text.
            editPassword.afterTextChanged {
                if (it.isEmpty()) checkPwd.hide()
                else checkPwd.show()
            }
            checkPwd.setOnCheckedChangeListener(PasswordVisibilityListener(binding, 1))
            imageClear.setOnClick {
                editPhoneEmail.setText("")
            }
            textPrivacy.initPrivacy()
        }
    }

}
