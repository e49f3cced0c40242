package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import m1.c_2
import option.OptionSearch
import ui.base.BannerFragment

class DictVerbSearchAdapterListener(
    private val fragment: BannerFragment<*, *>,
) : c_2, SwipeRecyclerView.f_2, OptionSearch.OptionSearchListener {

    /**
     * An empty list is passed as isRefresh, so the first load counts as a refresh.
     */
    override fun g() {
        (fragment as DictVerbSearchFragment).apply {
            viewModel.search(listAdapter.value.data.isEmpty())
        }
    }

    override fun onKeywordSelected(keyword: String?) {
        (fragment as DictSearchFragment).apply {
            with(viewModel) {
                // A null keyword throws here. A new keyword always starts a refresh in searchLang.
                this.keyword = keyword!!
                search(true, searchLang)
            }
        }
    }

    /**
     * The keyboard is hidden before the dialog opens. Removal runs only on confirm, for the row at
     * position.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (fragment as DictVerbSearchFragment).apply {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            showMessage(
                "是否删除该搜索记录？",
                positiveAction = DeleteVerbSearchHistory(this, position),
                negativeButtonText = "取消"
            )
        }
    }
}
