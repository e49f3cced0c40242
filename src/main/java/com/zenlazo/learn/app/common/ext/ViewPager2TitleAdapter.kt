/*
 * Gives a MagicIndicator navigator one scaling title per dataList entry and a 30dp line indicator,
 * for a ViewPager2. Each title shows its entry's toString() at 14sp. A tap goes through
 * ViewPager2TabClickListener, which sets the pager's current item and then calls onTabClick. The
 * compact flag only decides whether titles get extra side padding.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.app.common.weight.viewpager.ScaleTransitionPagerTitleView
import com.zenlazo.learn.common.base.appContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.utils.AppUtils

class ViewPager2TitleAdapter(
    private val dataList: List<*>,
    private val compact: Boolean,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val viewPager: ViewPager2,
    private val onTabClick: (Int) -> Unit,
    private val indicatorColor: Int,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = dataList.size

    override fun getIndicator(context: Context): LinePagerIndicator =
        LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = AppUtils.dpToPx(appContext(), 3.0).toFloat()
            // 30dp wide, so the line is wider than the classic adapter's 20dp; it is 3dp tall with
            // a 6dp corner radius.
            lineWidth = AppUtils.dpToPx(appContext(), 30.0).toFloat()
            roundRadius = AppUtils.dpToPx(appContext(), 6.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(indicatorColor)
        }

    override fun getTitleView(context: Context, index: Int): ScaleTransitionPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(appContext())
        val padding = AppUtils.dpToPx(context, 5.0)
        // When compact is true, the title view keeps its own padding; otherwise 5dp is added on
        // the left and right.
        if (!compact) {
            simplePagerTitleView.setPadding(padding, 0, padding, 0)
        }
        // dataList must hold an entry at every index the navigator asks for, or this throws.
        simplePagerTitleView.text = dataList[index].toString()
        simplePagerTitleView.textSize = 14f
        simplePagerTitleView.normalColor = normalColor
        simplePagerTitleView.selectedColor = selectedColor
        simplePagerTitleView.setOnClickListener(
            ViewPager2TabClickListener(
                viewPager,
                index,
                onTabClick,
            )
        )
        return simplePagerTitleView
    }
}
