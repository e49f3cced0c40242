package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Forwards ViewPager2 page events to indicator.a so the indicator follows the pager.
 */
class MagicIndicatorPageListener(
    private val indicator: MagicIndicator,
    private val onPageSelectedAction: (Int) -> Unit,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // If indicator.a is null, nothing is forwarded.
        indicator.a?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.a?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The indicator updates before the caller's action runs.
        indicator.a?.onPageSelected(position)
        onPageSelectedAction(position)
    }
}
