/*
 * Sends only the index of the newly selected ViewPager page to one lambda. Scroll offsets and
 * drag-state changes are received and ignored.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager.widget.ViewPager

/**
 * 禁止滑动的选择页面监听器
 */
class NonSwipePagerSelectListener(
    val callback: (Int) -> Unit
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        callback.invoke(position)
    }
}
