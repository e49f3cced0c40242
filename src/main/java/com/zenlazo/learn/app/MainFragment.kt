/*
 * Hosts the main screen: a five-page pager switched only by the bottom navigation bar, with a
 * long-click listener on each tab. refresh() asks the account and config view models to reload,
 * and the observers set up in createObserver() handle the results. A config success is saved
 * through AppConfigManager, and an account failure goes to AppUtils.handleAuthError. Observers are
 * bound to viewLifecycleOwner, so they stop with the fragment's view.
 */
package com.zenlazo.learn.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.base.BannerFragment
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.config.AppConfigManager
import com.zenlazo.learn.app.common.config.AppConfigViewModel
import com.zenlazo.learn.app.common.ext.LongClickListener
import com.zenlazo.learn.app.common.ext.MainPagerAdapter
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentMainBinding
import app.utils.AppUtils

class MainFragment : BannerFragment<BaseViewModel, FragmentMainBinding>() {

    /**
     * viewModels() scopes both view models to this fragment rather than the activity.
     */
    val accountViewModel by viewModels<AccountViewModel>()
    val appConfigViewModel by viewModels<AppConfigViewModel>()

    override fun createObserver() {
        accountViewModel.userInfoResult.observe(viewLifecycleOwner){resultState ->
            LogUtil.log("MainFragment loginData 收到消息")
            parseState(resultState, {
                LogUtil.log("MainFragment loginData onSuccess")
            }, {
                LogUtil.log("MainFragment loginData 处理帐号退出")
                AppUtils.handleAuthError(this, it)
            })
        }

        appConfigViewModel.appConfigResult.observe(viewLifecycleOwner){resultState ->
            LogUtil.log("MainFragment appConfigData 收到消息")
            parseState(resultState, {
                LogUtil.log("MainFragment appConfigData onSuccess")
                // Only a successful config is saved; a failure is just logged below.
                AppConfigManager.save(it)
            }, {
                LogUtil.log("MainFragment appConfigData error ${it.errorMsg}")
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.apply {
            mainViewPager.apply {
                // Swiping is turned off, so pages change only through the bottom bar.
                isUserInputEnabled = false
                // With five pages, a limit of 5 keeps every page alive once it has been created.
                offscreenPageLimit = 5
                adapter = MainPagerAdapter(this@MainFragment)
            }
            mainBottomNav.setOnItemSelectedListener {
                when (it.itemId) {
                    // Indexes 0 to 4 must match the page order in MainPagerAdapter; false jumps
                    // straight to the page without a scroll animation.
                    R.id.nav_main_home   -> mainViewPager.setCurrentItem(0, false)
                    R.id.nav_main_game   -> mainViewPager.setCurrentItem(1, false)
                    R.id.nav_main_tool   -> mainViewPager.setCurrentItem(2, false)
                    R.id.nav_main_mine   -> mainViewPager.setCurrentItem(3, false)
                    R.id.nav_main_vocab   -> mainViewPager.setCurrentItem(4, false)
                }
                // Returning true marks the tapped item as selected.
                true
            }

            // Attach a long-click listener to every bottom navigation item
            val itemIds = intArrayOf(R.id.nav_main_home, R.id.nav_main_game, R.id.nav_main_tool, R.id.nav_main_mine, R.id.nav_main_vocab)
            // This relies on the nav's first child holding the item views in the same order as
            // itemIds.
            val menuView = mainBottomNav.getChildAt(0) as ViewGroup
            itemIds.indices.forEach {
                menuView.getChildAt(it).findViewById<View>(itemIds[it]).setOnLongClickListener(LongClickListener())
            }
        }
        requireActivity()
    }

    override fun refresh() {
        // These calls start the reloads whose results reach the observers in createObserver().
        accountViewModel.userInfoUpdate()
        appConfigViewModel.fetchConfig()
        appViewModel.tabEvent.setValue(10)
    }
}
