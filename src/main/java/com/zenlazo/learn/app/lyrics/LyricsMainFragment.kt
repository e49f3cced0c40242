/*
 * Shows the lyrics home page: a swipe-refresh list whose header holds a banner carousel and
 * shortcuts to the search, ranking, collect, make and mine lyrics screens. Data reaches the screen
 * only through viewModel.mainData. onViewReady asks for cached data first, while pull-to-refresh,
 * the LoadSir retry and refresh() request fresh data, and every result lands in the single
 * observer set up in createObserver. That observer uses loadsir, viewPager and headBinding, which
 * initView assigns, so no emission may arrive before initView has run.
 */
package com.zenlazo.learn.app.lyrics

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToLyricsCollect
import com.zenlazo.learn.app.common.ext.navToLyricsMake
import com.zenlazo.learn.app.common.ext.navToLyricsMine
import com.zenlazo.learn.app.common.ext.navToLyricsSearch
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.explore.Banner
import com.zenlazo.learn.app.explore.ExploreBannerAdapter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.LayoutLyricsHeadViewBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.listener.dispatch.ListenerDispatcher
import navigation.nav
import navigation.navigateAction
import app.banner.BannerPostRunnable
import viewext.gone
import viewext.setOnClick
import viewext.visible

class LyricsMainFragment : BannerFragment<LyricsMainViewModel, FragmentListBinding>() {

    /**
     * Created on first access, which happens in initView when the recycler is set up. The
     * observer's setList replaces the whole list each time.
     */
    val listAdapter: LyricsSearchAdapter by lazy {
        LyricsSearchAdapter(ArrayList(), R.layout.item_layout_lyrics_1)
    }

    lateinit var loadsir: LoadService<Any>

    lateinit var viewPager: BannerViewPager<Banner>

    lateinit var headBinding: LayoutLyricsHeadViewBinding

    override fun createObserver() {
        viewModel.mainData.observe(viewLifecycleOwner, Observer {
            LogUtil.d("lyricsMainData 收到数据")
            // The refresh spinner is stopped for success and failure alike, since parseState runs
            // only one of its two branches.
            binding.swipeRefresh.isRefreshing = false
            parseState(it, { lyricsMain ->
                headBinding.root.visible()
                loadsir.showSuccess()
                //处理banner
                if (lyricsMain.banners.isNullOrEmpty()) {
                    viewPager.gone()
                } else {
                    viewPager.visible()
                    // Banner data is handed to the pager through a runnable queued on its message
                    // queue instead of being applied inline. The !! holds because the
                    // null-or-empty case took the other branch.
                    viewPager.post(
                        BannerPostRunnable(
                            viewPager,
                            1,
                            lyricsMain.banners!!
                        )
                    )
                }
                listAdapter.setList(lyricsMain.lyrics)
                binding.recycler.loadMoreFinish(false, false)
            }, {
                // A failure shows the error page only when nothing is listed yet, so cached or
                // earlier rows stay visible after a failed refresh.
                if (listAdapter.data.isNullOrEmpty())
                    loadsir.showError(it.errorMsg)
            })
        })
    }

    override fun onViewReady() {
        viewModel.getCacheData()
    }

    override fun initView(bundle: Bundle?) = binding.run {
        toolbar.setupToolbar("日语歌词") { this@LyricsMainFragment.nav().navigateUp() }
        loadsir = registerLoadService(swipeRefresh) {
            loadsir.showLoading()
            viewModel.loadMainData()
        }
        recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        // Spacing converts 8dp to pixels with the system density, rounding half up: at density
        // 2.75 that is 8 × 2.75 + 0.5 = 22.5, truncated to 22 px.
        recycler.addItemDecoration(
            SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        // The main page comes in one piece (loadMoreFinish(false, false)), so there is nothing more to load.
        recycler.addLoadMoreView("暂时没有数据", SwipeRecyclerView.LoadMoreListener { })
        swipeRefresh.setupSwipeRefresh {
            viewModel.loadMainData()
        }

        //添加头部布局
        headBinding = LayoutLyricsHeadViewBinding.inflate(LayoutInflater.from(context))
        binding.recycler.addHeaderView(headBinding.root)
        viewPager =
            headBinding.root.findViewById(R.id.banner_view)
        viewPager.setAdapter(
            ExploreBannerAdapter()
        )
        // The pager observes the fragment's lifecycle, and create() is called last, after the
        // adapter and the page-click listener are in place.
        viewPager.run {
            lifecycle.addObserver(this)
            setOnPageClickListener(
                LyricsBannerClickListener(
                    this@LyricsMainFragment,
                    this
                )
            )
            create()
        }
        //设置歌词推荐为粗体
        headBinding.textRecommend.paint.run {
            isFakeBoldText = true
        }
        headBinding.layoutSearch.setOnClick {
            navToLyricsSearch()
        }
        headBinding.layoutLyricsRanking.setOnClick {
            this@LyricsMainFragment.findNavController().navigateAction(R.id.action_mainFragment_to_lyricsRankingFragment)
        }
        headBinding.layoutLyricsCollect.setOnClick {
            navToLyricsCollect()
        }
        headBinding.layoutLyricsMake.setOnClick {
            navToLyricsMake("")
        }
        headBinding.layoutLyricsMine.setOnClick {
            navToLyricsMine()
        }
        listAdapter.setOnItemClickListener(ListenerDispatcher(this@LyricsMainFragment, 21))
    }

    override fun refresh() {
        // The full-page loading state is shown only for an empty list, so a refresh over existing
        // rows keeps them on screen.
        if (listAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.loadMainData()
    }
}
