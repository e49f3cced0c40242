/*
 * Gives a MagicIndicator navigator one scaling title per dataList entry and a line indicator, for
 * a classic ViewPager. Each title shows its entry's toString(). A tap goes through
 * ClickActionListener, which sets the pager's current item and then calls onTabClick with that
 * index.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.common.weight.viewpager.ScaleTransitionPagerTitleView
import com.zenlazo.learn.common.base.appContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.utils.AppUtils

class TabTitleAdapter(
    private val dataList: List<*>,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val viewPager: ViewPager,
    private val onTabClick: (Int) -> Unit,
    private val indicatorColor: Int,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = dataList.size

    override fun getIndicator(context: Context): LinePagerIndicator =
        LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = AppUtils.dpToPx(appContext(), 3.0).toFloat()
            lineWidth = AppUtils.dpToPx(appContext(), 20.0).toFloat()
            roundRadius = AppUtils.dpToPx(appContext(), 6.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(indicatorColor)
        }

    override fun getTitleView(context: Context, index: Int): ScaleTransitionPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(appContext())
        // The same 16dp padding is set on the left and right, with none on the top or bottom.
        val padding = AppUtils.dpToPx(context, 16.0)
        simplePagerTitleView.setPadding(padding, 0, padding, 0)
        // The index must lie within dataList, or this throws.
        simplePagerTitleView.text = dataList[index].toString()
        simplePagerTitleView.textSize = 15f
        simplePagerTitleView.normalColor = normalColor
        simplePagerTitleView.selectedColor = selectedColor
        // Each title gets its own listener bound to its index, so for example the third tab always
        // selects page 2.
        simplePagerTitleView.setOnClickListener(ClickActionListener(viewPager, index, onTabClick))
        return simplePagerTitleView
    }
}
