package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.app.explore.Banner
import com.zhpan.bannerview.BannerViewPager
import link.openLink

class LyricsBannerClickListener(
    val fragment: LyricsMainFragment,
    val banner: BannerViewPager<Banner>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        // The position indexes banner.data directly, so it must lie within the current data list.
        openLink(fragment, banner.data[position].link)
    }

}
