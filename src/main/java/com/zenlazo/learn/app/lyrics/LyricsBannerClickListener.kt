/*
 * Opens the link of the clicked banner page, read from the banner's current data at the clicked
 * position.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.app.explore.Banner
import com.zhpan.bannerview.BannerViewPager
import com.zenlazo.learn.app.common.ext.navToUrlPage

class LyricsBannerClickListener(
    val fragment: LyricsMainFragment,
    val banner: BannerViewPager<Banner>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        fragment.navToUrlPage(banner.data[position].link)
    }

}
