/*
 * Holds the kanji search state and runs the search request. The fragment sets keyword and then
 * calls search. _lastKeyWord remembers the last searched keyword so that a refresh with the same
 * keyword is skipped. Every outcome is posted to kanjiListDataState, which the fragment observes.
 */
package com.zenlazo.learn.app.kanji.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState

class KanjiSearchViewModel : BaseViewModel() {

    var keyword = ""
    var _lastKeyWord = ""
    var page = 0
    val kanjiListDataState = MutableLiveData<ListDataUiState<KanjiSearch>>()
    var searchJob: Job? = null

    fun search(isRefresh: Boolean) {
        // An empty keyword cancels any running request, resets page and _lastKeyWord, and posts a
        // failed state with an empty list, which clears the results.
        if (keyword.isEmpty()) {
            if (searchJob?.isActive == true) {
                searchJob?.cancel()
            }
            _lastKeyWord = ""
            page = 0
            kanjiListDataState.value = ListDataUiState(isSuccess = false, errMessage = "", isRefresh = isRefresh, listData = arrayListOf())
            return
        }

        // Example: typing 山 starts a search, and pressing the search action with 山 still in the
        // field returns here without a new request.
        if (isRefresh && _lastKeyWord == keyword) return

        if (isRefresh) page = 0
        _lastKeyWord = keyword

        LogUtil.d("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")

        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }
        // The active job has already been cancelled above, so a newer keyword's results can't be
        // overwritten by an older request. On success page goes up by one and hasMore is false. On
        // error _lastKeyWord is cleared so a refresh with the same keyword can retry.
        searchJob = launchRequest(
            block = { apiService.searchKanji(AccountHelper.getToken(), keyword) },
            success = { list ->
                page++
                kanjiListDataState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = list.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = isRefresh && list.isEmpty(),
                    listData = list
                )
            },
            error = {
                _lastKeyWord = ""
                kanjiListDataState.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
            },
        )
    }
}
