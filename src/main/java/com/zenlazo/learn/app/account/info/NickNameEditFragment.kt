/*
 * Lets the user edit their nickname: the field is prefilled from the shared app user info, input
 * is checked locally, and a valid name goes to the view model's nicknameEdit. The outcome arrives
 * on userInfoResult, which createObserver watches. The first parseState branch navigates back and
 * the error branch toasts the error message. A clear icon shows only while the field holds text.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentNicknameEditBinding
import java.util.regex.Pattern
import navigation.nav
import viewext.afterTextChanged
import viewext.setOnClick
import viewext.gone
import viewext.textString
import viewext.visible

/**
 * 昵称编辑页
 */
class NickNameEditFragment : BannerFragment<AccountViewModel, FragmentNicknameEditBinding>() {

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so the observer ends with the fragment's view rather than
        // the fragment.
        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            LogUtil.log("NickNameEditFragment loginData 收到消息")
            parseState(
                it,
                { _ ->
                    LogUtil.log("NickNameEditFragment loginData navigateUp")
                    nav().navigateUp()
                },
                {
                    showFragmentToast(it.errorMsg)
                }
            )
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
        binding.btnSave.setOnClick {
            val nickname = binding.editNickname.textString()
            if (nickname.isEmpty()) {
                showFragmentToast("请输入新昵称")
                return@setOnClick
            }

            // Allows only characters in U+4E00–U+9FA5, ASCII letters and digits, so "Tom 1" fails
            // on the space.
            val nicknameRegex = "^[\\u4E00-\\u9FA5A-Za-z0-9]+$"
            if (!Pattern.matches(nicknameRegex, nickname)) {
                showFragmentToast("昵称仅支持中文、英文和数字")
                return@setOnClick
            }

            val length = nickname.length
            // The empty check above already rules out 0, so this only rejects names over 10 chars,
            // e.g. an 11-letter name.
            if (length !in 1..10) {
                showFragmentToast("昵称限1-10个字")
                return@setOnClick
            }

            activity.hideKeyboard()

            viewModel.nicknameEdit(nickname)
        }
        binding.editNickname.afterTextChanged {
            if (it.isEmpty()) {
                binding.imageClear.gone()
            } else {
                binding.imageClear.visible()
            }
        }
        // A null nickname leaves the field empty, since TextView treats null text as "".
        binding.editNickname.setText(appViewModel.userInfo.value?.nickname)
        binding.imageClear.setOnClick {
            binding.editNickname.setText("")
        }
    }
}
