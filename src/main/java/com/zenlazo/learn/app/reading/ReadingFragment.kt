/*
 * Shows a paged reading list with a banner header. initData wires the toolbar, the load-state
 * page, the recycler with its spacing, load-more footer and header banner, swipe-to-refresh, and
 * item clicks. createObserver sends the view model's listState to handleListState and its
 * bannerData to the banner. onViewReady first asks for cached data; every refresh path calls
 * loadReadingData(true), while the load-more footer calls it with false. bannerPager is assigned
 * in initData, so bannerData must not emit before that.
 */
package com.zenlazo.learn.app.reading

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.ext.navToReadingHistory
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.FragmentReadingBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import navigation.nav
import ui.base.BannerFragment
import viewext.setOnClick

class ReadingFragment : BannerFragment<ReadingViewModel, FragmentReadingBinding>() {

    /**
     * lateinit, so reading it before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    lateinit var bannerPager: BannerViewPager<Reading>

    /**
     * Created on first use with an empty backing list and the item_reading_list layout.
     */
    val readingAdapter: ReadingAdapter by lazy { ReadingAdapter(arrayListOf(), R.layout.item_reading_list) }

    override fun createObserver() {
        mViewModel.run {
            listState.observe(viewLifecycleOwner) {
                handleListState(it, readingAdapter, loadsir, binding.recycler, binding.swipeRefresh)
            }
            bannerData.observe(viewLifecycleOwner) {
                bannerPager.refreshData(it)
            }
        }
    }

    override fun onViewReady() {
        mViewModel.getCacheData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("日语阅读") {
            nav().navigateUp()
        }
        loadsir = registerLoadService(binding.swipeRefresh) {
            // Retry from the load-state page shows the full-page loading state again and reloads
            // with true, like the other refresh paths.
            loadsir.showLoading()
            mViewModel.loadReadingData(true)
        }
        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@ReadingFragment.context), readingAdapter)
            addItemDecoration(
                SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            addLoadMoreView("暂时没有数据") {
                // false marks this as a load-more request, unlike the refresh paths, which pass
                // true.
                mViewModel.loadReadingData(false)
            }
        }
        binding.swipeRefresh.setupSwipeRefresh {
            mViewModel.loadReadingData(true)
        }
        // Inflated without a parent, so the header reaches the list only through addHeaderView
        // below.
        val headerView = LayoutInflater.from(context).inflate(R.layout.reading_header, null)
        binding.recycler.addHeaderView(headerView)
        val pager: BannerViewPager<Reading> = headerView.findViewById(R.id.banner)
        bannerPager = pager
        pager.setAdapter(ReadingBannerAdapter())
        lifecycle.addObserver(pager)
        pager.setOnPageClickListener(ReadingBannerListener(this, pager))
        // create() runs after the adapter and the click listener are set, so the banner is built
        // with both in place.
        pager.create()
        readingAdapter.setOnItemClickListener { adapter, _, position ->
            // The list's header (the banner) counts in the position.
            navToReadingDetail((adapter.data[position - binding.recycler.headerCount] as Reading).objectId)
        }
        binding.textReadingHistory.setOnClick {
            navToReadingHistory()
        }
    }

    override fun refresh() {
        // An empty list gets the full-page loading state; otherwise the current items stay visible
        // under the swipe spinner.
        if (readingAdapter.data.isEmpty()) {
            loadsir.showLoading()
        } else {
            binding.swipeRefresh.isRefreshing = true
        }
        mViewModel.loadReadingData(true)
    }
}
