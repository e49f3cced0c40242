/*
 * On click, switches a ViewPager2 to a fixed index, then calls onTabSelected with that index.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ViewPager2TabClickListener(
    private val viewPager: ViewPager2,
    private val index: Int,
    private val onTabSelected: (Int) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewPager.currentItem = index
        onTabSelected(index)
    }
}
