// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): what a
// MagicIndicator expects of its navigator.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun onAttachToMagicIndicator()
    fun notifyDataSetChanged()
}
