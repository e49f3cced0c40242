package com.zenlazo.learn.app.grammar.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import m1.c_2

class GrammarSearchListener(val fragment: GrammarSearchFragment): c_2, SwipeRecyclerView.f_2 {

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Hide the keyboard before the dialog. The position is passed on for deleting that entry.
        KeyboardUtils.hideKeyboard((fragment.binding as FragmentDictSearchBinding).editSearch)

        fragment.showMessage(
            message = "是否删除该搜索记录？",
            negativeButtonText = "取消",
            positiveAction = deleteHistoryCallback(fragment, position)
        )
    }

    // 列表为空时按刷新处理，否则加载下一页
    override fun g() {
        val adapter = fragment.adapter.value as GrammarSearchAdapter
        // A refresh is skipped by the view model when the keyword equals the last one requested.
        fragment.viewModel.search(adapter.data.isEmpty())
    }

}
