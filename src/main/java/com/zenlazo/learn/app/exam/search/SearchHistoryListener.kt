/*
 * Handles two actions on the search list. A long press asks the user to confirm deleting that
 * history entry. Reaching the end of the list asks the fragment's view model for more results.
 */
package com.zenlazo.learn.app.exam.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SearchHistoryListener(private val fragment: ExamQuestionSearchFragment) : OnItemLongClickListener, SwipeRecyclerView.LoadMoreListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The keyboard closes before the dialog appears; deletion at this position happens only
        // through the dialog's positive action.
        KeyboardUtils.hideKeyboard(fragment.binding.editSearch)
        fragment.showMessage(
            "是否删除该搜索记录？",
            positiveAction = ExamQuestionSearchDeleteHistory(fragment, position),
            negativeButtonText = "取消"
        )
        // Returning true marks the long press as consumed.
        return true
    }

    override fun onLoadMore() {
        // Passes true (a first page) when the result list is still empty.
        fragment.viewModel.search(fragment.listAdapter.data.isEmpty())
    }
}
