/*
 * Shows a sign-out notice read from the bundle_key_message argument, with one button back to the
 * main screen and one that starts the login path. onResume closes this page whenever AccountHelper
 * reports a logged-in account, so returning here after a successful login skips the notice.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import viewext.onSingleClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentLogoutBinding
import navigation.nav

/**
 *  登出提示页：显示提示信息，可返回首页或重新登录
 */
class LogoutFragment : BannerFragment<BaseViewModel, FragmentLogoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument or bundle leaves the message empty instead of failing.
        val message = arguments?.getString("bundle_key_message") ?: ""
        binding!!.run {
            textMessage.text = message

            colorButtonExit.onSingleClick {
                nav().popBackStack(R.id.mainFragment, false)
            }

            colorButtonLogin.onSingleClick {
                nav().runIfLoggedIn {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 登录成功后销毁
        if (AccountHelper.isLoggedIn()) {
            findNavController().popBackStack()
        }
    }
}
