/*
 * Settings screen that shows background presets in a two-column grid and marks the current one. A
 * tap normalizes the key, stores it, switches the app theme when the paired theme differs, and
 * pushes both values into appViewModel. The outer scroll offset is saved in onSaveInstanceState.
 * initView restores it by posting ScrollRestoreRunnable, so the scroll happens on a later pass of
 * the view's message queue rather than inline.
 */
package com.zenlazo.learn.app.mine.background

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentBackgroundSettingBinding
import app.theme.BackgroundStyleSpec
import app.theme.BackgroundThemes
import app.theme.ThemeStore
import navigation.nav

class BackgroundSettingFragment : BannerFragment<BaseViewModel, FragmentBackgroundSettingBinding>() {

    private val backgroundAdapter: BackgroundStyleAdapter by lazy {
        BackgroundStyleAdapter { spec ->
            applyBackgroundSelection(spec)
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.settingToolbar.title = "应用背景"
        binding.backgroundTitle.text = "选择样式"
        binding.backgroundFooter.text = "浅色模式下会显示你选中的背景；如果切到深色模式，页面会自动回到系统深色背景，保证文字更清晰。"
        binding.settingToolbar.setNavigationClickListener { nav().navigateUp() }
        binding.backgroundStyleContainer.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = backgroundAdapter
            // With nested scrolling off, the outer background container does the scrolling, and
            // that container's offset is what gets saved and restored.
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
        // Passing animate = false rebinds every row, so the first display shows the stored style
        // as checked.
        backgroundAdapter.selectStyle(BackgroundThemes.resolveBackgroundStyle(), animate = false)

        // A missing bundle or key yields 0, and 0 skips the restore because the container already
        // starts at the top.
        val savedScrollY = bundle?.getInt(KEY_SCROLL_Y, 0) ?: 0
        if (savedScrollY != 0) {
            binding.backgroundScrollContainer.post(ScrollRestoreRunnable(this, savedScrollY))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_SCROLL_Y, binding.backgroundScrollContainer.scrollY)
        super.onSaveInstanceState(outState)
    }

    private fun applyBackgroundSelection(spec: BackgroundStyleSpec) {
        // findPreset maps the tapped key to a known preset key, and that same key goes to the
        // adapter, the preference and the view model.
        val selectedKey = BackgroundThemes.findPreset(spec.key).key
        backgroundAdapter.selectStyle(selectedKey, animate = true)
        val storedKey = BackgroundThemes.findPreset(selectedKey).key
        val preferences = BackgroundThemes.sp("shared_file_config_all_2")
        preferences.putString("key_app_background_style", storedKey)
        // Styles without a paired theme fall back to the candy theme.
        val targetTheme = BackgroundThemes.presetNames[BackgroundThemes.findPreset(selectedKey).key] ?: "candy"
        // The theme is written only when it changes. backgroundStyle is set before themeKey, so
        // its observers are notified first.
        val themeChanged = ThemeStore.getThemeKey() != targetTheme
        if (themeChanged) {
            ThemeStore.setThemeKey(targetTheme)
        }
        appViewModel.backgroundStyle.setValue(selectedKey)
        if (themeChanged) {
            appViewModel.themeKey.setValue(targetTheme)
        }
    }

    private companion object {
        const val KEY_SCROLL_Y = "background_scroll_y"
    }
}
