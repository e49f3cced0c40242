/*
 * Hosts the two-column theme card list. A tap updates the adapter's highlight. If the tapped key
 * differs from the stored one, it is also saved in ThemeStore and published to
 * appViewModel.themeKey.
 */
package com.zenlazo.learn.app.mine.theme

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentThemeSettingBinding
import app.theme.ThemeStore
import navigation.nav

class ThemeSettingFragment : BannerFragment<BaseViewModel, FragmentThemeSettingBinding>() {

    val themeAdapter: BackgroundThemeAdapter by lazy {
        BackgroundThemeAdapter { theme ->
            val previousThemeKey = ThemeStore.getTheme().key
            // The previous key is read before anything changes, so tapping the current theme again
            // only refreshes rows and writes nothing.
            themeAdapter.selectTheme(theme.key, animate = true)
            if (previousThemeKey != theme.key) {
                ThemeStore.setThemeKey(theme.key)
                appViewModel.themeKey.setValue(theme.key)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.settingToolbar.title = "主题颜色"
        binding.themeTitle.text = "选择主题"
        binding.themeFooter.text = "主题会立即应用到应用主色、按钮高亮和强调色，切换后页面会自动刷新。"
        binding.settingToolbar.setNavigationClickListener { this@ThemeSettingFragment.nav().navigateUp() }
        binding.themeStyleContainer.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = themeAdapter
            isNestedScrollingEnabled = false
            // With no item animator, the partial refresh from selectTheme redraws rows without a
            // change animation.
            itemAnimator = null
        }
        // A full refresh that syncs the highlight with the stored theme each time the view is
        // built.
        themeAdapter.selectTheme(ThemeStore.getTheme().key, animate = false)
    }
}
