/*
 * Runs paged word searches and search-history operations for the dictionary search pages and
 * publishes results through LiveData. search keeps keyword, lastKeyword, page and lang as shared
 * state. Callers set keyword first, then call search with isRefresh true for a new query or false
 * for the next page. Starting a search cancels any search still running, so only one request is
 * live. History calls pass their work and callbacks to launch.
 */
package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.MutableLiveData
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.ext.launch
import kotlinx.coroutines.Job

class DictSearchViewModel : BaseViewModel() {

    val pageSize = 15
    var page = 0

    //search
    var lang = sp("shared_file_config_all_2").getInt("key_dict_search_lang", 0)
    var keyword = ""
    /**
     * Keyword of the last search issued. A refresh with the same keyword is skipped.
     */
    var lastKeyword = ""
    val resultLiveData = MutableLiveData<ListDataUiState<DWordSearch>>()
    val wordListLiveData = MutableLiveData<ArrayList<DWordSearch>>()
    var searchJob: Job? = null

    fun search(isRefresh: Boolean, lang: Int = this.lang) {
        // An empty keyword cancels any running search and publishes an empty, unsuccessful state
        // with a blank message. It also resets paging, so the next keyword starts fresh.
        if (keyword.isEmpty()) {
            searchJob?.takeIf { it.isActive }?.cancel(null)
            val state = ListDataUiState(
                isSuccess = false,
                errMessage = "",
                isRefresh = isRefresh,
                listData = ArrayList<DWordSearch>()
            )
            lastKeyword = ""
            page = 0
            resultLiveData.value = state
            return
        }

        // A language change clears lastKeyword, so the duplicate check below cannot skip the same
        // keyword in the new language.
        if (this.lang != lang) {
            this.lastKeyword = ""
            this.page = 0
        }

        // For example, a second text change to the same "ab" with isRefresh true returns here with
        // no request. Load-more calls with false always go on.
        if (isRefresh && lastKeyword == keyword) return

        if (isRefresh) {
            page = 0
        }
        lastKeyword = keyword
        this.lang = lang
        LogUtil.debug("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page lang = $lang")
        searchJob?.takeIf { it.isActive }?.cancel(null)

        // The success and error handlers get isRefresh and this view model. The job is kept so the
        // next search or an empty keyword can cancel it.
        searchJob = launchRequest(block = { searchWordsRequest() }, success = DictSearchViewModelSearch2(this, isRefresh), error = DictSearchViewModelSearch3(isRefresh, this))
    }

    /** Loads the stored search history (the verb search keeps its own). */
    fun getHistory(isVerb: Boolean = false) {
        launch(DictSearchViewModelGetHistory1(isVerb), DictSearchViewModelGetHistory2(this), DictSearchViewModelGetHistory3)
    }

    fun addHistory(search: DWordSearch) {
        launch(DictSearchViewModelAddHistory1(this, search), DictSearchViewModelAddHistory2(this), DictSearchViewModelAddHistory3)
    }

    fun deleteHistory(element: DWordSearch) {
        launch(DictSearchViewModelDeleteHistory1(this, element), DictSearchViewModelDeleteHistory2(this), DictSearchViewModelDeleteHistory3)
    }

    fun clearHistory(elements: List<DWordSearch>) {
        // a copy, since the caller may hand over the very list being cleared
        launch(DictSearchViewModelClearHistory1(this, ArrayList(elements)), DictSearchViewModelClearHistory2(this), DictSearchViewModelClearHistory3)
    }
}
