/*
 * Lets the user delete their account. The logoff button only proceeds when the privacy checkbox is
 * ticked, and then opens a confirmation dialog whose positive action calls viewModel.logoff(). The
 * outcome comes back through the logoffResult LiveData observed in createObserver. On success the
 * stored account is cleared and navigation returns to the main screen; on failure the error
 * message is toasted.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import ui.base.BannerFragment
import viewext.onSingleClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentLogoffBinding
import navigation.nav

/**
 *  注销账号
 */
class LogoffFragment : BannerFragment<AccountViewModel, FragmentLogoffBinding>() {

    override fun createObserver() {
        viewModel.logoffResult.observe(viewLifecycleOwner) { requestCallback ->
            parseState(requestCallback!!, {
                // 注销成功：清除账号信息并返回首页
                AccountHelper.clear()
                // Passing false pops every destination above mainFragment but keeps mainFragment
                // itself on the back stack.
                nav().popBackStack(R.id.mainFragment, false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.run {
            myToolbar.setNavigationClickListener {
                nav().popBackStack()
            }

            colorButtonLogoff.onSingleClick {
                // Unchecked, no dialog is shown and nothing is sent to the view model; only a
                // reminder toast appears.
                if (checkboxPrivacy.isChecked) {
                    showMessage("是否确定注销账号？", positiveAction = {
                        viewModel.logoff()
                    }, negativeButtonText = "取消")
                } else {
                    showFragmentToast("请先阅读并同意上述内容")
                }
            }
        }
    }

}
