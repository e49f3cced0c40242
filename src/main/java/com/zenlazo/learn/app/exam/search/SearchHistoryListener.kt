package com.zenlazo.learn.app.exam.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SearchHistoryListener(private val fragment: ExamQuestionSearchFragment) : m1.c_2, SwipeRecyclerView.f_2 {

    /**
     * The keyboard is hidden before the dialog shows. The entry at position is removed only on
     * confirm; cancel leaves the history unchanged.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtils.hideKeyboard(fragment.binding.editSearch)
        fragment.showMessage(
            "是否删除该搜索记录？",
            positiveAction = { fragment.removeHistory(position) },
            negativeButtonText = "取消"
        )
    }

    override fun g() {
        // Passes true when the history list is empty.
        fragment.viewModel.setClearVisible((fragment.searchAdapter.value as ExamQuestionSearchAdapter).data.isEmpty())
    }
}
