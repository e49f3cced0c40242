// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): the mark
// under the selected tab. Tab bounds come as pairs (left, right) in the strip's pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    fun onTabBounds(bounds: List<IntArray>)
    fun onPageScrolled(position: Int, positionOffset: Float)
    fun onPageSelected(position: Int)
}
