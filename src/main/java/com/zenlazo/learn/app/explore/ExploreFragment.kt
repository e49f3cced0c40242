/*
 * Builds the explore screen: a recommendation list whose header holds a banner pager, shortcut
 * tiles that navigate elsewhere, and a recent-reading list. LiveData from this fragment's view
 * model and from a listening view model is observed in initView and fed to adapters or observer
 * objects. onViewReady requests cached data, while swipe refresh, the load-service retry and
 * refresh request fresh loads. initData must run before refresh or any banner callback, since it
 * assigns the lateinit loader and pager they read.
 */
package com.zenlazo.learn.app.explore

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.navToDictVerbSearch
import com.zenlazo.learn.app.common.ext.navToLyricsHome
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.listening.ListeningViewModel
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.reading.history.ListeningHistoryAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExploreBinding
import com.zenlazo.learn.databinding.LayoutExploreHeadViewBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import viewext.setOnClick
import app.listener.dispatch.ListenerDispatcher
import navigation.navigateAction
import app.fragment.RecommendObserver

class ExploreFragment : BannerFragment<ExploreViewModel, FragmentExploreBinding>() {

    /**
     * Lazy adapters live as long as the fragment instance, not just its current view.
     */
    val recommendAdapter by lazy { RecommendAdapter(ArrayList(), R.layout.item_home_top_card) }
    val readingListAdapter by lazy { ListeningHistoryAdapter(ArrayList(), R.layout.item_listening_history) }

    /**
     * Assigned in initData; refresh reads it, so refresh must not run before initData.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Taken from the header layout in initData and read by ExploreBannerDataCallback.
     */
    lateinit var viewPager: BannerViewPager<Banner>

    /**
     * Scoped to this fragment through viewModels(), separate from the one getViewModel returns.
     */
    private val listeningViewModel: ListeningViewModel by viewModels()

    override fun initView() {
        getViewModel().let { vm ->
            vm.recommends.observe(viewLifecycleOwner, RecommendObserver(this, 1))
            vm.banners.observe(viewLifecycleOwner, ExploreObserver(this))
        }

        listeningViewModel.readingCache.observe(viewLifecycleOwner, Observer<ArrayList<Listening>> {
            LogUtil.log("发现页收到reading数据")
            // setList replaces the whole reading list with each emission.
            readingListAdapter.setList(it)
        })
    }

    override fun onViewReady() {
        // Results arrive through the observers registered in initView.
        getViewModel().getCacheData()

        listeningViewModel.loadCacheData()
    }

    override fun initData(bundle: Bundle?) {
        // Unlike swipe refresh, this retry reloads only banners and recommendations, not listening
        // data.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            getViewModel().loadBanners()
            getViewModel().loadRecommends(true)
        }
        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@ExploreFragment.context), recommendAdapter)
            addItemDecoration(
                SpaceItemDecoration((14.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            addLoadMoreView("暂时没有数据", ExploreRefreshListener(this@ExploreFragment))
        }

        // Reloads all three sources: banners, recommendations and listening data.
        binding.swipeRefresh.setupSwipeRefresh {
            getViewModel().loadBanners()
            getViewModel().loadRecommends(true)
            listeningViewModel.loadListeningData(true)
        }

        // HeadView
        val headBinding = LayoutExploreHeadViewBinding.inflate(LayoutInflater.from(context))
        // Added as a header, the banner and tiles scroll together with the recommendations.
        binding.recycler.addHeaderView(headBinding.root)

        // 轮播图
        viewPager = headBinding.root.findViewById(R.id.banner_view)
        viewPager.setAdapter(ExploreBannerAdapter())
        // Registered on the fragment's lifecycle, not viewLifecycleOwner, so the pager receives
        // fragment lifecycle events.
        lifecycle.addObserver(viewPager)
        viewPager.setOnPageClickListener(ExploreBannerPageListener(this, viewPager))
        // Called after the adapter and click listener are set, so the pager is built with both.
        viewPager.create()

        // 功能点击
        headBinding.layoutKana.setOnClick {
            findNavController().navigateAction(R.id.kanaCategoryFragment)
        }

        headBinding.layoutTranslate.setOnClick {
            findNavController().navigateAction(R.id.translationFragment)
        }

        headBinding.layoutLyrics.setOnClick {
            // The lyrics and conversation tiles both open readingFragment.
            findNavController().navigateAction(R.id.readingFragment)
        }

        headBinding.layoutCommonKanji.setOnClick {
            findNavController().navigateAction(R.id.kanjiCategoryFragment)
        }

        headBinding.layoutListening.setOnClick {
            navToLyricsHome()
        }

        headBinding.layoutKanjiTransform.setOnClick {
            findNavController().navigateAction(R.id.uDictFragment)
        }

        headBinding.layoutJapaneseConversation.setOnClick {
            findNavController().navigateAction(R.id.readingFragment)
        }

        headBinding.layoutVerbTransform.setOnClick {
            navToDictVerbSearch()
        }

        // 阅读
        headBinding.layoutReading.setOnClick {
            // Same destination as the listening tile.
            navToLyricsHome()
        }

        headBinding.textReadingMore.setOnClick {
            findNavController().navigateAction(R.id.listeningFragment)
        }

        headBinding.recyclerReading.run {
            setupRecyclerView(LinearLayoutManager(this@ExploreFragment.context), readingListAdapter)
            // 8 dp spacing, e.g. density 3 gives 24 + 0.5 = 24.5, truncated to 24 px.
            addItemDecoration(
                SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
        }

        // adapter事件监听
        readingListAdapter.setOnItemClickListener(CollectEventListener(this, 9))
        // 监听事件
        recommendAdapter.setOnItemClickListener(ListenerDispatcher(this, 12))
    }

    override fun refresh() {
        if (recommendAdapter.data.isEmpty()) {
            // The loading screen appears only when no recommendations are shown yet, so existing
            // content stays visible during a refresh.
            loadsir.showLoading()
        }
        getViewModel().loadBanners()
        getViewModel().loadRecommends(true)
        listeningViewModel.loadListeningData(true)
    }

    /** What the banners' state hands to parseState on success. */
    fun createObserverCallback() = ExploreBannerDataCallback(this)
}
