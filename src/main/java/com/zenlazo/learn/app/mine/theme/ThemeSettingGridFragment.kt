/*
 * Offers the same theme picker as a four-column swatch grid and adds scroll restoration.
 * onSaveInstanceState records the vertical offset of the scroll container. initView reads that
 * offset back and posts a DeferredFragmentAction that carries it to the container.
 */
package com.zenlazo.learn.app.mine.theme

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.mine.DeferredFragmentAction
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentThemeSettingBinding
import app.theme.ThemeStore
import navigation.nav

class ThemeSettingGridFragment : BannerFragment<BaseViewModel, FragmentThemeSettingBinding>() {

    val themeAdapter: ColorThemeAdapter by lazy {
        ColorThemeAdapter { theme ->
            val previousThemeKey = ThemeStore.getTheme().key
            // The highlight moves first. Saving and publishing happen only when the tapped key
            // differs from the one stored before the tap.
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
        binding.themeFooter.text = "点击颜色后会立即应用主题。"
        binding.settingToolbar.setNavigationClickListener { this@ThemeSettingGridFragment.nav().navigateUp() }
        binding.themeStyleContainer.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = themeAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
        themeAdapter.selectTheme(ThemeStore.getTheme().key, animate = false)
        // A first creation with no saved state and a saved offset of 0 both yield 0, and in either
        // case nothing is posted.
        val restoredScrollY = savedInstanceState?.getInt(STATE_THEME_SCROLL_Y, 0) ?: 0
        if (restoredScrollY == 0) {
            return
        }
        // Restore the scroll position once the layout has been laid out
        binding.themeScrollContainer.post(DeferredFragmentAction(this, restoredScrollY))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in initView; the stored value is the container's current
        // vertical scroll offset in pixels.
        outState.putInt(STATE_THEME_SCROLL_Y, binding.themeScrollContainer.scrollY)
        super.onSaveInstanceState(outState)
    }

    private companion object {
        const val STATE_THEME_SCROLL_Y = "theme_scroll_y"
    }
}
