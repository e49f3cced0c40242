/*
 * Sends list events from the search page's adapter back to its fragment. Load-more runs the view
 * model's search again, and an item tap selects that word. A child-view tap opens a confirmation
 * dialog whose positive action is DeleteHistory for that position. The fragment is held as a base
 * type and cast to the concrete fragment on each event.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import ui.base.BannerFragment

class DictSearchAdapterListener(
    private val fragment: BannerFragment<*, *>,
) : OnItemClickListener, SwipeRecyclerView.LoadMoreListener, OnItemChildClickListener {

    override fun onLoadMore() {
        (fragment as DictSearchFragment).apply {
            // An empty list is passed as isRefresh, so the view model starts from page 0.
            // searchLang keeps the current language.
            viewModel.search(listAdapter.data.isEmpty(), searchLang)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (fragment as DictVerbSearchFragment).apply {
            val item = listAdapter.data[position]
            selectWord(item, true)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (fragment as DictSearchFragment).apply {
            // The keyboard is hidden before the dialog is shown, so it does not cover the dialog.
            KeyboardUtils.hideKeyboard(binding.editSearch)
            showMessage(
                "是否删除该搜索记录？",
                positiveAction = DeleteHistory(this, position),
                negativeButtonText = "取消"
            )
        }
    }
}
