package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.z_2
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.u0_2

class DictSearchViewModel : BaseViewModel() {

    val pageSize = 15
    var page = 0

    //search
    var lang = sp("shared_file_config_all_2").getInt("key_dict_search_lang", 0)
    var keyword = ""
    var lastKeyword = ""
    val resultLiveData = z_2<ListDataUiState<DWordSearch>>()
    val wordListLiveData = z_2<ArrayList<DWordSearch>>()
    var searchJob: u0_2? = null

    fun search(isRefresh: Boolean, lang: Int = this.lang) {
        // An empty keyword publishes a failed state with an empty list. It also resets lastKeyword
        // and page, so the next keyword runs as a fresh search.
        if (keyword.isEmpty()) {
            searchJob?.takeIf { it.a() }?.b(null)
            val state = ListDataUiState(
                isSuccess = false,
                errMessage = "",
                isRefresh = isRefresh,
                listData = ArrayList<DWordSearch>()
            )
            lastKeyword = ""
            page = 0
            resultLiveData.k(state)
            return
        }

        // A new language clears lastKeyword, so the same keyword is searched again in that
        // language.
        if (this.lang != lang) {
            this.lastKeyword = ""
            this.page = 0
        }

        // A refresh with an unchanged keyword does nothing. A load-more call (isRefresh false)
        // always runs at the current page.
        if (isRefresh && lastKeyword == keyword) return

        if (isRefresh) {
            page = 0
        }
        lastKeyword = keyword
        this.lang = lang
        LogUtil.debug("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page lang = $lang")
        searchJob?.takeIf { it.a() }?.b(null)

        // searchJob holds only the newest launch.
        searchJob = launchRequest(block = SearchBlock(this), error = SearchError(this, isRefresh), success = SearchComplete(isRefresh, this))
    }
}
