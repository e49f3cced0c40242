/*
 * Attaches a MagicIndicator tab strip to a ViewPager or a ViewPager2. Both functions build a
 * CommonNavigator whose adapter shows one tab per entry of mStringList. The tabs use the theme's
 * top-bar colours and an accent-coloured indicator, and the adapter is given the pager and the
 * click action. The ViewPager version hands scroll syncing to ViewPagerHelper. The ViewPager2
 * version registers a MagicIndicatorPageListener, which is also given the action.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.appContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import viewext.themeColor

// Moved out of CustomViewExt.kt: its tab adapters click through ClickActionListener, which needs the exam feature.
fun MagicIndicator.bindViewPager(
    viewPager: ViewPager,
    mStringList: ArrayList<*>,
    action: (index: Int) -> Unit = {}
) {
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.isAdjustMode = false //设置自适应模式

    // Colours come from the indicator's own context, so they follow the screen's current theme,
    // while the navigator above is built on the application context.
    val normalColor = context.themeColor(R.attr.top_bar_text_color)
    val selectedColor = context.themeColor(R.attr.top_bar_text_color_a90)
    val accentColor = context.themeColor(R.attr.colorAccent)

    val tabTitleAdapter = TabTitleAdapter(
        dataList = mStringList,
        normalColor = normalColor,
        selectedColor = selectedColor,
        viewPager = viewPager,
        onTabClick = action,
        indicatorColor = accentColor,
    )
    commonNavigator.adapter = tabTitleAdapter

    this.navigator = commonNavigator
    // ViewPagerHelper.bind only accepts a classic ViewPager, which is why bindViewPager2 registers
    // its own page callback instead.
    ViewPagerHelper.bind(this, viewPager)
}

fun MagicIndicator.bindViewPager2(
    viewPager2: ViewPager2,
    mStringList: ArrayList<*>,
    isAdjustMode: Boolean = false,
    action: (index: Int) -> Unit = {}
) {
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.isAdjustMode = isAdjustMode //设置自适应模式

    val normalColor = context.themeColor(R.attr.top_bar_text_color)
    val selectedColor = context.themeColor(R.attr.top_bar_text_color_a90)
    val accentColor = context.themeColor(R.attr.colorAccent)

    // The same flag controls both the navigator's adjust mode and the adapter's compact.
    val viewPagerTitleAdapter = ViewPager2TitleAdapter(
        dataList = mStringList,
        compact = isAdjustMode,
        normalColor = normalColor,
        selectedColor = selectedColor,
        viewPager = viewPager2,
        onTabClick = action,
        indicatorColor = accentColor,
    )
    commonNavigator.adapter = viewPagerTitleAdapter

    this.navigator = commonNavigator
    //绑定MagicIndicator onPageChangeCallback
    viewPager2.registerOnPageChangeCallback(
        MagicIndicatorPageListener(this, action)
    )
}
