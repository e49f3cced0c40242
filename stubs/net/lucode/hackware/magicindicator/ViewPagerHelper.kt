// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): makes an
// indicator follow a ViewPager.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.navigator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.navigator?.onPageScrollStateChanged(state)
            }
        })
        // The stub also hands the pager's current page to the navigator at bind time; the
        // library's bind only adds the listener.
        indicator.navigator?.onPageSelected(viewPager.currentItem)
    }
}
