/*
 * Screen where a signed-in user earns free membership by rating the app, inviting friends or
 * watching reward ads, and which shows the user's avatar, name and membership status. Observers
 * registered in createObserver react to user info from the shared app view model, to the rating
 * and ad reward results from FreeVipViewModel, and to fetched app config. Saved config decides
 * which reward cards show and what their texts say. The rated flag is read from shared preferences
 * when the fragment is built and written back by markRated, so the rate button keeps its "已评"
 * label across visits.
 */
package com.zenlazo.learn.app.mine.vip

import android.os.Bundle
import androidx.fragment.app.viewModels
import ui.base.BannerFragment
import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.ad.MixedBannerView
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.config.AppConfigManager
import com.zenlazo.learn.app.common.config.AppConfigViewModel
import com.zenlazo.learn.app.common.ext.navToInviteFriend
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.utils.AppMarketUtils
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentFreeVipBinding
import navigation.nav
import reward.RewardVideo
import coil.transform.CircleCropTransformation
import app.util3.AppUtils
import viewext.hide
import viewext.onSingleClick
import viewext.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FreeVipFragment :
    BannerFragment<FreeVipViewModel, FragmentFreeVipBinding>() {

    private val configViewModel by viewModels<AppConfigViewModel>()

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var gdtRewardVideo: RewardVideo

    private lateinit var banner: MixedBannerView

    /** 跳转评分后是否在等待好评奖励 */
    var rewardPending = false

    /**
     * Read once at construction from the same preference key that markRated writes; it is false
     * when the key is absent.
     */
    private var rated: Boolean =
        sp("shared_file_config_all_2").getBoolean("key_free_vip_app_rate", false)

    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner) { data ->
            LogUtil.log("VipGetFragment createObserver 收到用户信息")
            updateUserInfo(data)
        }

        // Result of the rating reward request; rewardPending is cleared whether it succeeded or
        // failed.
        viewModel.userInfoResult.observe(viewLifecycleOwner) { resultState ->
            rewardPending = false
            parseState(resultState, {
                markRated()
                // A permanent VIP gets a thank-you toast instead of the 7-day reward message.
                if (AccountHelper.isPermanentVip()) {
                    showFragmentToast("感谢你的好评，我们会做的更好")
                } else {
                    showFragmentToast("成功获得7天会员奖励")
                }
            }, {
                // 8030 表示已经评过
                if (it.errCode == 8030) {
                    // Error 8030 is also treated as rated, so the button stops offering the rating
                    // reward.
                    markRated()
                }
                showFragmentToast(it.errorMsg)
            })
        }

        viewModel.freeVipResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                if (AccountHelper.isPermanentVip()) {
                    showFragmentToast("感谢你的观看，我们会做的更好")
                } else {
                    showFragmentToast("成功获得观看广告奖励")
                }
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // On success the config is saved first and then updateTips runs again, so card visibility
        // and texts follow the new values; failures are only logged.
        configViewModel.appConfigResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { config ->
                LogUtil.log("freeVip 成功拉取配置")
                AppConfigManager.save(config)
                updateTips()
            }, {
                LogUtil.log(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationClickListener { nav().navigateUp() }

            buttonRate.text = if (rated) "已评" else "好评"

            // Uses whatever config AppConfigManager holds now; it runs again after refresh fetches
            // a new one.
            updateTips()

            viewLogin.onSingleClick {
                // 只需确保已登录
                nav().runIfLoggedIn {
                }
            }

            buttonInviteFriend.onSingleClick {
                nav().runIfLoggedIn {
                    navToInviteFriend()
                }
            }

            buttonRate.onSingleClick {
                nav().runIfLoggedIn {
                    // Only an unrated user is sent to the market, and rewardPending is set before
                    // leaving so the pending reward is known on return.
                    if (!rated) {
                        rewardPending = true
                        AppMarketUtils.rateApp(mActivity)
                    }
                }
            }

            buttonAd.onSingleClick {
                nav().runIfLoggedIn {
                    // 仅确认激励视频已初始化
                    gdtRewardVideo
                    gdtRewardVideo
                }
            }
        }

        // Renders at once from the current value; null gives the logged-out layout.
        val userInfo = appViewModel.userInfo.value
        LogUtil.log("VipGetFragment initView 收到用户信息")
        updateUserInfo(userInfo)
        requireContext()
        gdtRewardVideo = RewardVideo(9)


        //banner
        banner = MixedBannerView(requireContext())
        binding.layoutBanner.addView(banner)
        appViewModel.bannerEvent.setValue(1)
    }

    override fun refresh() {
        // The result arrives through the appConfigResult observer.
        configViewModel.fetchConfig()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.log("FreeVipFragment onResume")
        // Runs FreeVipResumeRunnable with this fragment 500 ms after resuming.
        binding.toolbar.postDelayed(FreeVipResumeRunnable(this), 500)
    }

    /**
     * 更新 tips 显示
     */
    private fun updateTips() {
        binding.apply {
            AppConfigManager.config.let { config ->
                if (!config.rate) {
                    cardRate.hide()
                }
                if (!config.invite) {
                    cardInvite.hide()
                }
                // The ad card also hides when AppUtils.shouldShowAds is false, whatever the config
                // says.
                if (!config.reward || !AppUtils.shouldShowAds()) {
                    cardAd.hide()
                }

                textRewardTips.text = "每观看一次广告送${config.rewardTime}会员"
                textRateTips.text = "五星好评送${config.rateTime}会员"
                textInviteTips.text = "每邀请一位好友送${config.inviteTime}会员"
            }
        }
    }


    private fun updateUserInfo(data: UserInfo?) {
        if (data != null) {
            binding.apply {
                viewLogin.hide()
                // Falls back to thirdUserIcon; null or empty loads the default drawable, otherwise
                // the image is loaded at 68x68 with a circle crop.
                val userIcon = data.userIcon ?: data.thirdUserIcon
                if (userIcon.isNullOrEmpty()) {
                    imageUserIcon.load(R.drawable.bg_qq_login)
                } else {
                    imageUserIcon.load(userIcon) { size(68, 68); transformations(CircleCropTransformation()) }
                }
                textUserName.text = data.nickname
                // vipState：2 会员有效，3 会员已过期
                textVipState.text = if (AccountHelper.isPermanentVip()) {
                    "永久会员"
                } else {
                    // Status is read from AccountHelper.userInfo, not from data. vipEndTime is in
                    // seconds and is multiplied by 1000 for Date: 86400 gives 86,400,000 ms, and a
                    // missing value gives 0, the epoch. Any state other than 2 or 3 shows
                    // "非VIP会员".
                    if (AccountHelper.userInfo?.vipState == 2) {
                        "有效期至：${
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.CHINA
                            ).format(
                                Date(
                                    (AccountHelper.userInfo?.vipEndTime
                                        ?: 0) * 1000
                                )
                            )
                        }"
                    } else {
                        if (AccountHelper.userInfo?.vipState == 3) {
                            "VIP会员已过期"
                        } else {
                            "非VIP会员"
                        }
                    }
                }
            }
        } else {
            // With no user, the login view shows and the avatar, name and status are reset to
            // placeholders.
            binding.apply {
                viewLogin.show()
                imageUserIcon.load(R.drawable.bg_qq_login)
                textUserName.text = "请登录"
                textVipState.text = "VIP：非VIP会员"
            }
        }
    }

    /**
     * Keeps the in-memory flag, the stored preference and the button label in step; it runs after
     * a successful rating reward or error 8030.
     */
    private fun markRated() {
        rated = true
        sp("shared_file_config_all_2").putBoolean("key_free_vip_app_rate", true)
        binding.buttonRate.text = "已评"
    }
}
