/*
 * When the list asks to load more, loads recommendations as a non-refresh.
 */
package com.zenlazo.learn.app.explore

import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ExploreRefreshListener(private val fragment: ExploreFragment) :
    SwipeRecyclerView.LoadMoreListener {
    override fun onLoadMore() {
        fragment.mViewModel.loadRecommends(false)
    }
}
