// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): gives a
// CommonNavigator its tab count, its indicator and one title view per tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getIndicator(context: Context): IPagerIndicator?
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
}
