/*
 * On a banner click, takes the item at that position in the banner view's data and opens its link
 * through AppUtils.openLink.
 */
package com.zenlazo.learn.app.explore

import app.utils.AppUtils
import com.zhpan.bannerview.BannerViewPager

class ExploreBannerPageListener(private val fragment: ExploreFragment, private val bannerView: BannerViewPager<*>) :
    BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        AppUtils.openLink(fragment, (bannerView.data[position] as Banner).link)
    }
}
