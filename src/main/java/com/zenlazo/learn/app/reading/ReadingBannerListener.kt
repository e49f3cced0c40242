package com.zenlazo.learn.app.reading

import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.reading.common.Reading
import com.zhpan.bannerview.BannerViewPager

/** Opens the article of the clicked banner page; the banner shows the first three articles. */
class ReadingBannerListener(
    private val fragment: ReadingFragment,
    private val bannerView: BannerViewPager<Reading>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        fragment.navToReadingDetail(bannerView.data[position].objectId)
    }
}
