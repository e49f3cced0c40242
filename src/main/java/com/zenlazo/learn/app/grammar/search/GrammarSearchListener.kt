/*
 * Handles two list gestures on the search screen. A long press hides the soft keyboard and asks
 * for confirmation before running a delete-history action for that position. Reaching the end of
 * the list asks the view model for another page.
 */
package com.zenlazo.learn.app.grammar.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class GrammarSearchListener(val fragment: GrammarSearchFragment): OnItemLongClickListener, SwipeRecyclerView.LoadMoreListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        KeyboardUtils.hideKeyboard(fragment.binding.editSearch)

        fragment.showMessage(
            message = "是否删除该搜索记录？",
            negativeButtonText = "取消",
            positiveAction = DeleteHistoryAction(fragment, position)
        )
        // Returning true consumes the long press so it is not also handled as a click.
        return true
    }

    // 列表为空时按刷新处理，否则加载下一页
    override fun onLoadMore() {
        val adapter = fragment.listAdapter
        fragment.viewModel.search(adapter.data.isEmpty())
    }

}
