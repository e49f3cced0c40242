/*
 * Lets a signed-in user change their phone number by checking the old number against
 * AccountHelper.userInfo, validating a different new number, then submitting an SMS code. The send
 * button calls getPhoneUpdateVerifyCode through btnSendSms.requestCode, and verifyCodeResult
 * either starts the button's countdown or restores it for a retry. Confirm calls phoneUpdate, and
 * userInfoResult closes the screen on success. Order matters: confirm is refused until btnSendSms
 * reports counting, so a code must be requested first.
 */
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
import navigation.nav
import app.util3.AppUtils
import viewext.gone
import viewext.setOnClick
import viewext.afterTextChanged
import viewext.textString
import viewext.visible

class PhoneEditFragment : BannerFragment<AccountViewModel, FragmentPhoneEditBinding>() {

    override fun createObserver() {
        // On error the button is re-enabled and its label reset so the user can request again. On
        // success it is left to the countdown.
        viewModel.verifyCodeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, onSuccess = {
                binding.btnSendSms.startCountDown()
            }, onError = {
                binding.btnSendSms.apply {
                    isEnabled = true
                    text = "发送验证码"
                }
                showFragmentToast(it.errorMsg)
            })

        })

        viewModel.userInfoResult.observe(viewLifecycleOwner, Observer {
            LogUtil.log("PhoneEditFragment loginData 收到消息")
            // Only success leaves the screen; on error the fields keep their input so the user can
            // correct and resubmit.
            parseState(it, onSuccess = {
                LogUtil.log("PhoneEditFragment loginData popBackStack")
                nav().popBackStack()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().popBackStack()
        }
        binding.btnConfirm.setOnClick {
            // Checks run top to bottom and stop at the first failure, each showing one toast. If
            // userInfo or its number is null, the comparison uses an empty string, so any
            // non-empty old number fails the match check.
            if (binding.editPhoneOld.textString().isEmpty()) {
                showFragmentToast("请输入原手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhoneOld.textString())) {
                showFragmentToast("请输入正确的原手机号")
            }else if (binding.editPhoneOld.textString()!=(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("原手机号输入错误")
            }else if (binding.editPhone.textString().isEmpty()) {
                showFragmentToast("请输入新手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhone.textString())) {
                showFragmentToast("请输入正确的新手机号")
            } else if (binding.editPhone.textString()==(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("新手机号与旧手机号不能相同")
            } else if (!binding.btnSendSms.counting) {
                showFragmentToast("请先点击发送验证码")
            } else if (binding.editVerifyCode.textString().isEmpty()) {
                showFragmentToast("请输入验证码")
            } else if (!AppUtils.isSixDigitCode(binding.editVerifyCode.textString())) {
                showFragmentToast("请输入正确的验证码")
            } else {
                activity.hideKeyboard()
                // Only the new number and code are sent. The old number is checked locally against
                // the cached userInfo.
                viewModel.phoneUpdate(
                    binding.editPhone.textString(),
                    binding.editVerifyCode.textString()
                )
            }
        }
        binding.editPhone.afterTextChanged {
            // The clear icon shows only while the field has text.
            if (it.isEmpty()) binding.imageClear.gone() else binding.imageClear.visible()
        }
        binding.editPhoneOld.afterTextChanged {
            if (it.isEmpty()) binding.imageClearOld.gone() else binding.imageClearOld.visible()
        }
        binding.btnSendSms.setOnClick {
            // This repeats the phone checks from confirm without the code checks, so a code is
            // requested only for a number that confirm would accept.
            if (binding.editPhoneOld.textString().isEmpty()) {
                showFragmentToast("请输入原手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhoneOld.textString())) {
                showFragmentToast("请输入正确的原手机号")
            }else if (binding.editPhoneOld.textString()!=(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("原手机号输入错误")
            }else if (binding.editPhone.textString().isEmpty()) {
                showFragmentToast("请输入新手机号")
            } else if (!AppUtils.isValidPhone(binding.editPhone.textString())) {
                showFragmentToast("请输入正确的新手机号")
            } else if (binding.editPhone.textString()==(AccountHelper.userInfo?.mobilePhoneNumber?:"")){
                showFragmentToast("新手机号与旧手机号不能相同")
            } else {
                // The result of this request arrives through verifyCodeResult in createObserver.
                binding.btnSendSms.requestCode {
                    viewModel.getPhoneUpdateVerifyCode(binding.editPhone.textString())
                }
            }
        }
        binding.imageClear.setOnClick {
            // Clearing the text fires afterTextChanged, which hides this icon again.
            binding.editPhone.setText("")
        }
        binding.imageClearOld.setOnClick {
            binding.editPhoneOld.setText("")
        }
    }

}
