/*
 * Shows the lyrics ranking as one unpaged list with pull-to-refresh and LoadSir loading, empty and
 * error states. initData builds the toolbar, load service, swipe refresh, recycler and item
 * clicks. initView observes rankingData and switches state on each result. Every fetch goes
 * through viewModel.fetchRankingData, and its outcome comes back only through that LiveData.
 * loadsir is lateinit and is set in initData, so the observer and refresh must not run before
 * that.
 */
package com.zenlazo.learn.app.lyrics.ranking

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import ui.base.BannerFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding

class LyricsRankingFragment : BannerFragment<LyricsRankingViewModel, FragmentDictUserBookBinding>() {
    val listAdapter by lazy { LyricsRankingAdapter(arrayListOf(), R.layout.item_lyrics_ranking) }
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        //注册UI事件
        viewModel.rankingData.observe(viewLifecycleOwner) {
            LogUtil.d("rankingDataState 收到值")
            // The refresh spinner is stopped for every outcome, whether success, empty or error.
            binding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                if (it.isEmpty) {
                    loadsir.showEmpty()
                } else {
                    // setList replaces the whole list, because each fetch returns the complete
                    // ranking.
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(it.errMessage)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener { findNavController().navigateUp() }
        binding.toolbar.title = "歌词排行榜"

        // This callback is the load service's retry: it shows loading again, then refetches.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.fetchRankingData()
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.fetchRankingData()
        }

        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration(
                (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        // Opens the detail for the tapped row's objectId.
        listAdapter.setOnItemClickListener { _, _, position ->
            navToLyricsDetail(listAdapter.data[position].objectId, 0)
        }
    }

    override fun refresh() {
        // The loading layout is shown only when the list is empty, so refreshing over existing
        // data keeps that data visible.
        if (listAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.fetchRankingData()
    }
}
