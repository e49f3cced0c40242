package app.banner

import com.zhpan.bannerview.BannerViewPager

/**
 * Posted to a banner pager's queue to hand it new pages after a visibility change. [kind] 1 (the
 * only one callers post) replaces the pager's pages with [data].
 */
class BannerPostRunnable(
    private val pager: BannerViewPager<*>,
    private val kind: Int,
    private val data: List<*>
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (pager as BannerViewPager<Any?>).refreshData(data as List<Any?>)
    }
}
