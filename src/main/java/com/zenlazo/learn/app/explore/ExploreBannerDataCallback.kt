/*
 * Applies a received banner list to the fragment's banner pager: an empty list hides it, any other
 * list shows it.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.common.ext.util.LogUtil
import viewext.hide
import viewext.show

class ExploreBannerDataCallback(private val fragment: ExploreFragment) : Function1<java.util.ArrayList<Banner>, Unit> {
    override fun invoke(data: java.util.ArrayList<Banner>) {
        LogUtil.log("bannerData 收到值")
        if (data.isEmpty()) {
            fragment.viewPager.hide()
        } else {
            fragment.viewPager.show()
        }
        val viewPager = fragment.viewPager
        // Posting defers refreshData to the pager's message queue, and it still runs when the list
        // is empty.
        viewPager.post { viewPager.refreshData(data) }
    }
}
