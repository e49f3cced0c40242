package com.zenlazo.learn.app.account.info

import android.os.Bundle
import androidx.lifecycle.Observer
import ui.base.BannerFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPhoneEditBinding
import nav.navController
import app.util3.AppUtils
import viewext.gone
import viewext.onClick
import viewext.onTextChanged
import viewext.text
import viewext.visible

class PhoneEditFragment : BannerFragment<AccountViewModel, FragmentPhoneEditBinding>() {

    override fun createObserver() {
        viewModel.verifyCodeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, onSuccess = {
                binding.btnSendSms.startCountDown()
            }, onFailure = {
                binding.btnSendSms.apply {
                    // On a failed code request the button gets its label back and is enabled again
                    // so the user can retry.
                    isEnabled = true
                    text = "发送验证码"
                }
                showFragmentToast(it.errorMsg)
            })

        })

        // Any successful user info result closes this screen.
        viewModel.userInfoResult.observe(viewLifecycleOwner, Observer {
            LogUtil.log("PhoneEditFragment loginData 收到消息")
            parseState(it, onSuccess = {
                LogUtil.log("PhoneEditFragment loginData popBackStack")
                navController().popBackStack()
            }, onFailure = {
                showFragmentToast(it.errorMsg)
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            navController().popBackStack()
        }
        binding.btnConfirm.onClick {
            if (binding.editPhoneOld.text().isEmpty()) {
                showFragmentToast("请输入原手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhoneOld.text())) {
                showFragmentToast("请输入正确的原手机号")
            }else if (binding.editPhoneOld.text()!=(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("原手机号输入错误")
            }else if (binding.editPhone.text().isEmpty()) {
                showFragmentToast("请输入新手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhone.text())) {
                showFragmentToast("请输入正确的新手机号")
            } else if (binding.editPhone.text()==(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("新手机号与旧手机号不能相同")
            } else if (!binding.btnSendSms.counting) {
                showFragmentToast("请先点击发送验证码")
            } else if (binding.editVerifyCode.text().isEmpty()) {
                showFragmentToast("请输入验证码")
            } else if (!AppUtils.isSixDigitCode(binding.editVerifyCode.text())) {
                showFragmentToast("请输入正确的验证码")
            } else {
                // The keyboard is hidden before the update request goes out.
                hideKeyboard(activity)
                viewModel.phoneUpdate(
                    binding.editPhone.text(),
                    binding.editVerifyCode.text()
                )
            }
        }
        binding.editPhone.onTextChanged {
            if (it.isEmpty()) binding.imageClear.gone() else binding.imageClear.visible()
        }
        binding.editPhoneOld.onTextChanged {
            if (it.isEmpty()) binding.imageClearOld.gone() else binding.imageClearOld.visible()
        }
        // These checks repeat the first six in the confirm handler and must stay in step with
        // them.
        binding.btnSendSms.onClick {
            if (binding.editPhoneOld.text().isEmpty()) {
                showFragmentToast("请输入原手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhoneOld.text())) {
                showFragmentToast("请输入正确的原手机号")
            }else if (binding.editPhoneOld.text()!=(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("原手机号输入错误")
            }else if (binding.editPhone.text().isEmpty()) {
                showFragmentToast("请输入新手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhone.text())) {
                showFragmentToast("请输入正确的新手机号")
            } else if (binding.editPhone.text()==(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("新手机号与旧手机号不能相同")
            } else {
                // The code is sent to the new number, not the old one.
                binding.btnSendSms.requestCode {
                    viewModel.getPhoneUpdateVerifyCode(binding.editPhone.text())
                }
            }
        }
        binding.imageClear.onClick {
            binding.editPhone.setText("")
        }
        binding.imageClearOld.onClick {
            binding.editPhoneOld.setText("")
        }
    }

}
