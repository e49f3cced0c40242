package com.zenlazo.learn.app.mine

import android.os.Bundle
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictExampleUserBook
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordNote
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentMineBinding
import navigation.nav
import navigation.navigateAction
import ui.base.BannerFragment
import viewext.hide
import viewext.setOnClick

/**
 * The "mine" tab: the user's name, VIP state and check-in numbers, and rows to user info, VIP,
 * collections, notes, check-in, book sharing and background.
 */
class MineFragment : BannerFragment<BaseViewModel, FragmentMineBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            mineLayoutUserInfo.setOnClick { nav().runIfLoggedIn { it.navigateAction(R.id.userInfoFragment) } }
            mineLayoutUserInfo2.setOnClick { nav().runIfLoggedIn { it.navigateAction(R.id.userInfoFragment) } }
            mineTxtUserName.setOnClick { nav().runIfLoggedIn { it.navigateAction(R.id.userInfoFragment) } }
            mineLayoutOpenVip.setOnClick { nav().runIfLoggedIn { it.navigateAction(R.id.billingFragment) } }
            mineTxtVipState.setOnClick { nav().runIfLoggedIn { it.navigateAction(R.id.billingFragment) } }
            mineLayoutCollect.setOnClick { nav().runIfLoggedIn { it.navigateAction(R.id.dictPlanCreateFragment) } }
            mineLayoutExampleCollect.setOnClick { navToDictExampleUserBook() }
            mineLayoutWordNote.setOnClick { navToWordNote() }
            mineLayoutCalendar.setOnClick { navToPunch() }
            mineTxtBookShare.setOnClick { navToBookShare() }
            mineTxtBackground.setOnClick { nav().navigateAction(R.id.backgroundSettingFragment) }
            mineLayoutRefresh.setOnRefreshListener {
                render(AccountHelper.userInfo)
                mineLayoutRefresh.isRefreshing = false
            }
        }
    }

    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onViewReady() {
        render(AccountHelper.userInfo)
        // No feedback service answers here: the unread badge stays hidden.
        binding.mineTxtFeedbackNum.hide()
    }

    private fun render(info: UserInfo?) {
        binding.apply {
            mineTxtUserName.text = info?.nickname ?: "点击登录"
            mineTxtVipState.text = when {
                info == null -> "未登录"
                AccountHelper.isPermanentVip() -> "永久会员"
                AccountHelper.isVip() -> "会员"
                else -> "开通会员"
            }
            mineTxtPunchDays.text = "${info?.punchDays ?: 0}"
            mineTxtTotalDuration.text = "${info?.punchDuration ?: 0}"
        }
    }
}
