package com.zenlazo.learn.app.account.info

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.loge
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import navigation.NavUtil
import validation.isSixDigitCode
import validation.isValidLength
import validation.isValidPhone
import viewext.click
import viewext.gone
import viewext.onTextChanged
import viewext.setPasswordVisible
import viewext.textOf
import viewext.visible

/**
 * Every check in this screen stops at the first failure, shows a toast and sends nothing.
 */
class PhoneBindFragment : BannerFragment<AccountViewModel, FragmentPhoneBindBinding>() {

  override fun createObserver() {
    //获取验证码监听
    mViewModel.verifyCodeResult.observe(viewLifecycleOwner) {
      parseState(it, {
        // The countdown starts only on success, and the confirm handler checks it as proof that a
        // code was sent.
        binding.btnSendSms.startCountDown()
      }, {
        val btnSendSms = binding.btnSendSms
        // On failure the button is made clickable again and its label reset so the user can retry
        // at once.
        btnSendSms.isEnabled = true
        btnSendSms.text = "发送验证码"
        showFragmentToast(it.errorMsg)
      })
    }
    //用户信息数据
    mViewModel.userInfoResult.observe(viewLifecycleOwner) {
      loge("PhoneBindFragment loginData 收到消息")
      parseState(it, {
        loge("PhoneBindFragment loginData popBackStack")
        // A successful result after the bind request closes this screen.
        NavUtil.nav(this).popBackStack()
      }, {
        showFragmentToast(it.errorMsg)
      })
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    val binding = this.binding
    binding.toolbar.setNavigationClickListener {
      NavUtil.nav(this).popBackStack()
    }
    // 确认按钮
    binding.btnConfirm.click {
      // Checks run top to bottom in field order, so the toast always names the first bad field.
      if (binding.editPhone.textOf().isEmpty()) {
        showFragmentToast("请输入手机号")
        return@click
      }
      if (!binding.editPhone.textOf().isValidPhone()) {
        showFragmentToast("请输入正确的手机号")
        return@click
      }
      // Confirm is refused unless the send button is counting down, which starts only after a
      // successful code request.
      if (!binding.btnSendSms.counting) {
        showFragmentToast("请先点击发送验证码")
        return@click
      }
      if (binding.editVerifyCode.textOf().isEmpty()) {
        showFragmentToast("请输入验证码")
        return@click
      }
      if (!binding.editVerifyCode.textOf().isSixDigitCode()) {
        showFragmentToast("请输入正确的验证码")
        return@click
      }
      if (binding.editPassword.textOf().isEmpty()) {
        showFragmentToast("请输入密码")
        return@click
      }
      if (!binding.editPassword.textOf().isValidLength()) {
        showFragmentToast("密码长度需在6-16之间")
        return@click
      }
      // The keyboard is hidden before the request so it does not cover the result toast.
      hideKeyboard(activity)
      mViewModel.phoneUpdate(binding.editPhone.textOf(),binding.editVerifyCode.textOf(),binding.editPassword.textOf())
    }
    // 监听手机号输入框
    binding.editPhone.onTextChanged {
      if (it.isEmpty()) {
        binding.imageClear.gone()
      } else {
        binding.imageClear.visible()
      }
    }
    binding.btnSendSms.click {
      if (binding.editPhone.textOf().isEmpty()) {
        showFragmentToast("请输入手机号")
        return@click
      }
      if (!binding.editPhone.textOf().isValidPhone()) {
        showFragmentToast("请输入正确的手机号")
        return@click
      }
      // The code is requested only for a phone number that passed both checks above.
      binding.btnSendSms.requestCode {
        mViewModel.getPhoneUpdateVerifyCode(binding.editPhone.textOf())
      }
    }
    // 监听密码输入框
    binding.editPassword.onTextChanged {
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
    binding.imageClear.click {
      // Clearing the text fires the listener above, which hides this clear icon again.
      binding.editPhone.setText("")
    }
  }
}
