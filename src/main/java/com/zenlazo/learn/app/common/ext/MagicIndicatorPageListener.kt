package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Forwards ViewPager2 page events to the indicator's navigator so the indicator follows the pager.
 */
class MagicIndicatorPageListener(
    private val indicator: MagicIndicator,
    private val onPageSelectedAction: (Int) -> Unit,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // If the indicator has no navigator, nothing is forwarded.
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The indicator updates before the caller's action runs.
        indicator.navigator?.onPageSelected(position)
        onPageSelectedAction(position)
    }
}
