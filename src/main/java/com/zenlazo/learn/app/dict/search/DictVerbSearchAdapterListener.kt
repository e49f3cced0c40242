/*
 * Connects the verb search page's list and search-option events to its fragment's view model.
 * Load-more fetches the next page. A text change sets the keyword and starts a refresh search in
 * searchLang. A child-view tap hides the keyboard, then asks for confirmation with
 * DeleteHistoryAction for that row.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import search.OptionSearch
import ui.base.BannerFragment

class DictVerbSearchAdapterListener(
    private val fragment: BannerFragment<*, *>,
) : OnItemChildClickListener, SwipeRecyclerView.LoadMoreListener, OptionSearch.Listener {

    override fun onLoadMore() {
        (fragment as DictVerbSearchFragment).apply {
            // The view model's current lang is used by default. An empty list turns the request
            // into a refresh.
            viewModel.search(listAdapter.data.isEmpty())
        }
    }

    override fun onTextChanged(text: String?) {
        (fragment as DictSearchFragment).apply {
            with(viewModel) {
                // keyword must be set before search, which reads it. The refresh is skipped when
                // the text matches the last searched keyword.
                this.keyword = text!!
                search(true, searchLang)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (fragment as DictVerbSearchFragment).apply {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            showMessage(
                "是否删除该搜索记录？",
                positiveAction = DeleteHistoryAction(this, position),
                negativeButtonText = "取消"
            )
        }
    }
}
