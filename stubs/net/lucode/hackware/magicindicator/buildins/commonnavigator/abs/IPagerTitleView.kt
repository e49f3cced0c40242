// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a tab
// title that shows whether it is selected; onEnter/onLeave follow a page swipe (fraction 0 to 1).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
}
