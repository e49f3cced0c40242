/*
 * Binds a new phone number. initView wires the input fields and buttons, and createObserver reacts
 * to the view model's results. Sending a code first validates the phone number. It then asks the
 * send button to run getPhoneUpdateVerifyCode. A successful verifyCodeResult starts the countdown,
 * and a failure resets the button. Confirm checks the phone, the countdown, the code and the
 * password, in that order, before calling phoneUpdate. A successful userInfoResult closes the
 * screen.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import app.util3.AppUtils
import viewext.setOnClick
import viewext.gone
import viewext.afterTextChanged
import viewext.setPasswordVisible
import viewext.textString
import viewext.visible
import navigation.nav

class PhoneBindFragment : BannerFragment<AccountViewModel, FragmentPhoneBindBinding>() {

  override fun createObserver() {
    //获取验证码监听
    mViewModel.verifyCodeResult.observe(viewLifecycleOwner) {
      parseState(it, {
        // The countdown starts only after the code request succeeds.
        binding.btnSendSms.startCountDown()
      }, {
        val btnSendSms = binding.btnSendSms
        // Enabling the button and restoring its default label lets the user request a code again
        // after a failure.
        btnSendSms.isEnabled = true
        btnSendSms.text = "发送验证码"
        showFragmentToast(it.errorMsg)
      })
    }
    //用户信息数据
    mViewModel.userInfoResult.observe(viewLifecycleOwner) {
      LogUtil.log("PhoneBindFragment loginData 收到消息")
      parseState(it, {
        LogUtil.log("PhoneBindFragment loginData popBackStack")
        nav().popBackStack()
      }, {
        showFragmentToast(it.errorMsg)
      })
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    val binding = this.binding
    binding.toolbar.setNavigationClickListener {
      nav().popBackStack()
    }
    // 确认按钮
    binding.btnConfirm.setOnClick {
      // The checks run in a fixed order, and the first failure shows a toast and stops. For
      // example, an empty phone field reports "请输入手机号" without checking the code or the password.
      if (binding.editPhone.textString().isEmpty()) {
        showFragmentToast("请输入手机号")
        return@setOnClick
      }
      if (!AppUtils.isValidPhone(binding.editPhone.textString())) {
        showFragmentToast("请输入正确的手机号")
        return@setOnClick
      }
      // Confirm is refused unless the send button reports that it is counting. This ties
      // submission to the code-request flow.
      if (!binding.btnSendSms.counting) {
        showFragmentToast("请先点击发送验证码")
        return@setOnClick
      }
      if (binding.editVerifyCode.textString().isEmpty()) {
        showFragmentToast("请输入验证码")
        return@setOnClick
      }
      if (!AppUtils.isSixDigitCode(binding.editVerifyCode.textString())) {
        showFragmentToast("请输入正确的验证码")
        return@setOnClick
      }
      if (binding.editPassword.textString().isEmpty()) {
        showFragmentToast("请输入密码")
        return@setOnClick
      }
      if (!AppUtils.isValidLength(binding.editPassword.textString())) {
        showFragmentToast("密码长度需在6-16之间")
        return@setOnClick
      }
      // The keyboard is hidden before the request is sent.
      activity.hideKeyboard()
      mViewModel.phoneUpdate(binding.editPhone.textString(),binding.editVerifyCode.textString(),binding.editPassword.textString())
    }
    // 监听手机号输入框
    binding.editPhone.afterTextChanged {
      // The clear icon appears only while the phone field has text.
      if (it.isEmpty()) {
        binding.imageClear.gone()
      } else {
        binding.imageClear.visible()
      }
    }
    // Sending a code repeats the two phone checks that confirm uses, so an empty or invalid number
    // never reaches the view model.
    binding.btnSendSms.setOnClick {
      if (binding.editPhone.textString().isEmpty()) {
        showFragmentToast("请输入手机号")
        return@setOnClick
      }
      if (!AppUtils.isValidPhone(binding.editPhone.textString())) {
        showFragmentToast("请输入正确的手机号")
        return@setOnClick
      }
      // The request runs inside the lambda passed to the send button, which lets the button wrap
      // the call.
      binding.btnSendSms.requestCode {
        mViewModel.getPhoneUpdateVerifyCode(binding.editPhone.textString())
      }
    }
    // 监听密码输入框
    binding.editPassword.afterTextChanged {
      // The visibility toggle stays hidden while the password field is empty.
      if (it.isEmpty()) {
        binding.checkPwd.gone()
      } else {
        binding.checkPwd.visible()
      }
    }
    binding.checkPwd.setOnCheckedChangeListener { _, isChecked ->
      binding.editPassword.setPasswordVisible(isChecked)
    }
    //清空手机号
    binding.imageClear.setOnClick {
      // Setting empty text fires the afterTextChanged listener above, which hides the clear icon
      // again.
      binding.editPhone.setText("")
    }
  }
}
