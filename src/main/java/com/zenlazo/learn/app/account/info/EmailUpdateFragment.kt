/*
 * Lets the user bind or change the email address on their account. The user requests a
 * verification code, then submits the new address, the code and, when not logged in, a password.
 * The layout and which checks apply depend on AccountHelper.isLoggedIn(): logged-in users see a
 * "change email" screen without a password field, while others also see and must fill in a
 * password. Requests go through AccountViewModel, and the two observers set up in createObserver
 * handle the results: one drives the send-code button's countdown, the other closes the screen
 * once the update succeeds.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import ui.base.BannerFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentEmailUpdateBinding
import viewext.gone
import viewext.setOnClick
import viewext.afterTextChanged
import viewext.show
import viewext.textString
import viewext.visible
import navigation.nav
import app.util3.AppUtils
import java.util.regex.Pattern

/**
 * 获取邮箱验证码和更新邮箱
 */
class EmailUpdateFragment : BannerFragment<AccountViewModel, FragmentEmailUpdateBinding>() {
    override fun createObserver() {
        // The first lambda passed to parseState starts the send-code countdown. The second
        // re-enables the button, puts back its original label and toasts the returned errorMsg.
        mViewModel.verifyCodeResult.observe(viewLifecycleOwner) {
            parseState(it, { binding.btnSendSms.startCountDown() }, {
                binding.btnSendSms.apply {
                    setEnabled(true)
                    text = "发送验证码"
                }
                showFragmentToast(it.errorMsg)
            })
        }

        // The first lambda of parseState leaves the screen by popping the back stack. The second
        // only toasts the error, so the user stays on the form with their input kept.
        mViewModel.userInfoResult.observe(viewLifecycleOwner) {
            LogUtil.log("EmailUpdateFragment loginData 收到消息")
            parseState(it, {
                LogUtil.log("EmailUpdateFragment loginData popBackStack")
                nav().popBackStack()
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.run {
            // The login state is read once, when the view is built. The password checks in the
            // submit handler read it again on every click.
            if (AccountHelper.isLoggedIn()) {
                textTitle.text = "更换邮箱"
                editPassword.gone()
                checkPwd.gone()
            } else {
                textTitle.text = "绑定邮箱"
                editPassword.visible()
                checkPwd.show()
            }
            toolbar.setNavigationClickListener { nav().popBackStack() }
            btnLogin.setOnClick {
                val regex =
                    "^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$"
                if (editEmail.textString().isEmpty()) {
                    showFragmentToast("请输入邮箱")
                    return@setOnClick
                }
                if (!Pattern.matches(regex, editEmail.textString())) {
                    showFragmentToast("请输入正确的邮箱")
                    return@setOnClick
                }
                // The elvis operator binds tighter than ==, so the text is compared with the
                // stored email, or with "" when there is none.
                if (editEmail.textString() == AccountHelper.userInfo?.email ?: "") {
                    showFragmentToast("新邮箱不能和现有邮箱相同")
                    return@setOnClick
                }
                // Submitting needs the send-code button's counting flag to be set. The verify-code
                // observer sets it up by calling startCountDown after a code request succeeds.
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
                // The password checks run only when the user is not logged in. In that case
                // initView has made the password field visible.
                if (!AccountHelper.isLoggedIn() && editPassword.textString().isEmpty()) {
                    showFragmentToast("请输入密码")
                    return@setOnClick
                }
                if (!AccountHelper.isLoggedIn() && !AppUtils.isValidLength(editPassword.textString())) {
                    showFragmentToast("密码长度需在6-16之间")
                    return@setOnClick
                }
                activity.hideKeyboard()
                // editPassword's text is sent even for logged-in users, whose password field is
                // hidden.
                mViewModel.emailUpdate(
                    editEmail.textString(),
                    editVerifyCode.textString(),
                    editPassword.textString()
                )
            }
            editEmail.afterTextChanged {
                if (it.isEmpty()) imageClear.gone() else imageClear.visible()
            }
            // Before a code is requested, the email goes through the same three checks used on
            // submit: not empty, matches the pattern, differs from the stored email.
            btnSendSms.setOnClick {
                val regex =
                    "^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$"
                if (editEmail.textString().isEmpty()) {
                    showFragmentToast("请输入邮箱")
                    return@setOnClick
                }
                if (!Pattern.matches(regex, editEmail.textString())) {
                    showFragmentToast("请输入正确的邮箱")
                    return@setOnClick
                }
                if (editEmail.textString() == AccountHelper.userInfo?.email ?: "") {
                    showFragmentToast("新邮箱与旧邮箱不能相同")
                    return@setOnClick
                }
                // requestCode gets the view-model call as a lambda. The entered email is read when
                // that lambda runs.
                btnSendSms.requestCode({ mViewModel.getEmailUpdateVerifyCode(editEmail.textString()) })
            }
            editPassword.afterTextChanged {
                // The show-password toggle only appears while there is password text to reveal.
                if (it.isEmpty()) checkPwd.gone() else checkPwd.visible()
            }
            checkPwd.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the password as plain text.
                    // PasswordTransformationMethod masks it again.
                    editPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    editPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            // Clearing the email fires afterTextChanged with empty text, which hides this clear
            // icon.
            imageClear.setOnClick { editEmail.setText("") }
        }
    }
}
