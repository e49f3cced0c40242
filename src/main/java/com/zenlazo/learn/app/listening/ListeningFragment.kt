/*
 * Shows a paged list of listening articles with a loading overlay, pull-to-refresh and load-more,
 * and opens the detail screen when a row is tapped. initView wires the views and creates loadsir.
 * createObserver passes each ListDataUiState to handleListState, which updates the adapter,
 * overlay and refresh views. Every reload path calls loadListeningData; true starts again from the
 * first page.
 */
package com.zenlazo.learn.app.listening

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

class ListeningFragment : BannerFragment<ListeningViewModel, FragmentListBinding>() {

    /**
     * Starts empty and gets rows only through handleListState; the click handler reads them by
     * position.
     */
    val listAdapter by lazy { ListeningAdapter(arrayListOf(), R.layout.item_listening_list) }

    /**
     * Set in initView; because it is lateinit, calling refresh before initView would throw.
     */
    lateinit var loadsir: LoadService<Any>

    override fun refresh() {
        // The overlay spinner covers the screen only when no rows are shown yet.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        mViewModel.loadListeningData(true)
    }

    override fun createObserver() {
        mViewModel.listeningState.observe(viewLifecycleOwner) {
            LogUtil.log("listeningDataState 收到值")
            handleListState(it, listAdapter, loadsir, mBinding.recycler, mBinding.swipeRefresh)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //Toolbar
        mBinding.toolbar.setupToolbar("韩语阅读") {
            nav().navigateUp()
        }
        //加载服务
        loadsir = registerLoadService(mBinding.swipeRefresh) {
            loadsir.showLoading()
            mViewModel.loadListeningData(true)
        }
        //列表
        mBinding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        //分隔线
        mBinding.recycler.addItemDecoration(
            SpaceItemDecoration(
                (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        //加载更多
        mBinding.recycler.addLoadMoreView("暂时没有数据") {
            // Passing false keeps the page counter, so the next page is requested.
            mViewModel.loadListeningData(false)
        }
        mBinding.swipeRefresh.setupSwipeRefresh {
            mViewModel.loadListeningData(true)
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val listening = listAdapter.data[position]
            this@ListeningFragment.nav()
                .navigate(R.id.fragment_listening_detail, Bundle().apply {
                    putString("bundle_key_id", listening.objectId)
                })
        }
    }

}
