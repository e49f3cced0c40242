// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a tab strip
// of the adapter's title views with its indicator drawn over them. Adjust mode shares the width
// equally; otherwise the strip scrolls sideways and keeps the selected tab in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null

    private val titles = ArrayList<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var titleRow: LinearLayout? = null
    private var scroller: HorizontalScrollView? = null
    private var selected = 0

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        titles.clear()
        val adapter = adapter ?: return
        val row = LinearLayout(context)
        val strip = FrameLayout(context)
        strip.addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        if (isAdjustMode) {
            row.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context)
            scroll.isHorizontalScrollBarEnabled = false
            scroll.addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            scroller = scroll
        }
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            row.addView(title as View, params)
            titles.add(title)
            if (i == selected) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        val indicatorView = adapter.getIndicator(context)
        if (indicatorView is View) {
            strip.addView(indicatorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        indicator = indicatorView
        titleRow = row
        row.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            indicator?.onTabBounds((0 until row.childCount).map {
                intArrayOf(row.getChildAt(it).left, row.getChildAt(it).right)
            })
            indicator?.onPageSelected(selected)
        }
    }

    /** The adapter's titles changed: build the tabs again. */
    override fun notifyDataSetChanged() = onAttachToMagicIndicator()

    /**
     * Unlike the library, this stub never scrolls the strip while a page is dragged. It also
     * always passes leftToRight as true to onLeave and onEnter, and only when the offset is above
     * zero. In the library, leftToRight follows the swipe's direction.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset)
        val count = titles.size
        if (position in 0 until count && position + 1 < count && positionOffset > 0f) {
            titles[position].onLeave(position, count, positionOffset, true)
            titles[position + 1].onEnter(position + 1, count, positionOffset, true)
        }
    }

    override fun onPageSelected(position: Int) {
        selected = position
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
        indicator?.onPageSelected(position)
        val tab = titleRow?.getChildAt(position) ?: return
        scroller?.smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
