/*
 * Shows the "mine" tab and keeps its header in step with the account. render fills the name, the
 * VIP label and the check-in numbers from a UserInfo. It runs with the stored account when the
 * view is ready, with each value the app-wide userInfo emits, and with each successful result of
 * pull-to-refresh. onResume reads today's study record from the local database every time the tab
 * resumes. initView wires the rows to navigation, and the user info, VIP and collect rows go
 * through runIfLoggedIn.
 */
package com.zenlazo.learn.app.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlazo.learn.app.common.utils.AppMarketUtils
import com.zenlazo.learn.app.database.AppDatabase
import dates.todayStartTime
import kotlinx.coroutines.launch
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictExampleUserBook
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordNote
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentMineBinding
import navigation.nav
import navigation.navigateAction
import ui.base.BannerFragment
import viewext.hide
import viewext.setOnClick

/**
 * The "mine" tab: the user's name, VIP state, check-in numbers and today's study time, and rows to user
 * info, VIP, collections, notes, check-in, book sharing, background, settings, about, feedback, free VIP,
 * share, theme, rating, night mode and the sister app.
 */
class MineFragment : BannerFragment<BaseViewModel, FragmentMineBinding>() {

    /**
     * Created with viewModels(), so it is scoped to this fragment and its refresh result is
     * observed only here.
     */
    private val accountViewModel by viewModels<AccountViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // These three views all lead to the same user info screen through runIfLoggedIn,
            // unlike the rows further down that navigate directly.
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
            mineTxtSetting.setOnClick { nav().navigateAction(R.id.settingFragment) }
            mineTxtAbout.setOnClick { nav().navigateAction(R.id.web_fragment_mine) }
            mineTxtFeedback.setOnClick { nav().navigateAction(R.id.feedbackFragment, bundleOf("bundle_key_type" to 0)) }
            mineTxtFreeVip.setOnClick { nav().navigateAction(R.id.freeVipFragment) }
            mineTxtShare.setOnClick { nav().navigateAction(R.id.shareSheetFragment) }
            mineTxtTheme.setOnClick { nav().navigateAction(R.id.themeSettingFragment) }
            mineTxtRate.setOnClick { AppMarketUtils.rateApp(requireActivity()) }
            mineLayoutNightMode.setOnClick {
                // Only MODE_NIGHT_YES switches to day. Any other mode, such as follow-system,
                // switches to forced night.
                AppCompatDelegate.setDefaultNightMode(
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) AppCompatDelegate.MODE_NIGHT_NO
                    else AppCompatDelegate.MODE_NIGHT_YES
                )
            }
            // The sister app's card: its store page (the web page without a store), or closed.
            buttonDownload.setOnClick {
                // An empty package name means no store app was found, so the browser branch is
                // taken.
                val market = AppMarketUtils.findMarketPackage(requireContext())
                if (market.isEmpty()) AppMarketUtils.openBrowser(requireContext(), "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word")
                else AppMarketUtils.openMarketDetail(requireContext(), market, "com.kakakorea.word", true)
            }
            // Hides the card, its button and its text on this view only; nothing here stores that
            // choice.
            imageCloseKorean.setOnClick { cardDownload.hide(); buttonDownload.hide(); textRateDownload.hide() }
            // Asks the server for the user again, as the main screen's refresh does.
            mineLayoutRefresh.setOnRefreshListener { accountViewModel.userInfoUpdate() }
        }
    }

    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner) { render(it) }
        accountViewModel.userInfoResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { render(it) }, { showFragmentToast(it.errorMsg) })
            // The spinner is cleared after both success and error, so a failed refresh does not
            // leave it running.
            binding.mineLayoutRefresh.isRefreshing = false
        }
    }

    override fun onViewReady() {
        // Fills the header from the locally held account without waiting for any request.
        render(AccountHelper.userInfo)
        // No feedback service answers here: the unread badge stays hidden.
        binding.mineTxtFeedbackNum.hide()
    }

    override fun onResume() {
        super.onResume()
        // Today's study time, as the study screens record it in the app's database.
        lifecycleScope.launch {
            // The record is looked up by the start of today; when none exists, the duration counts
            // as 0.
            val today = AppDatabase.getInstance().studyRecordDao().findByStudyTime(todayStartTime())
            // The duration is divided by 60000, so it is read as milliseconds and shown as whole
            // minutes. For example, 150000 shows "2", because the remainder is dropped.
            binding.mineTxtTodayDuration.text = "${(today?.duration ?: 0) / 60000}"
        }
    }

    private fun render(info: UserInfo?) {
        binding.apply {
            // A null info means logged out: the name reads as a login prompt, the label as "未登录",
            // and both counts show 0.
            mineTxtUserName.text = info?.nickname ?: "点击登录"
            mineTxtVipState.text = when {
                info == null -> "未登录"
                // The permanent check comes before isVip, so a permanent member gets "永久会员" even
                // if isVip would also be true.
                AccountHelper.isPermanentVip() -> "永久会员"
                AccountHelper.isVip() -> "会员"
                else -> "开通会员"
            }
            // A missing value shows 0; this line and the next only print the numbers and do no
            // conversion.
            mineTxtPunchDays.text = "${info?.punchDays ?: 0}"
            mineTxtTotalDuration.text = "${info?.punchDuration ?: 0}"
        }
    }
}
