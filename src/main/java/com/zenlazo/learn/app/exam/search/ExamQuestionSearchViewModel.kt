/*
 * Holds the state of the exam question search: keyword, paging and the current request job.
 * Results go into resultLiveData and the saved history into historyLiveData. search sends paged
 * requests through apiService. Each history method hands launch an action, a success callback and
 * an error callback, and those actions edit the list inside historyLiveData in place.
 */
package com.zenlazo.learn.app.exam.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState

class ExamQuestionSearchViewModel : BaseViewModel() {

    /**
     * search cancels this job if it is still active and then replaces it with the new request.
     */
    var searchJob: Job? = null
    /**
     * This is the next page to request. It is reset to 0 on a refresh and goes up by one after
     * each successful response.
     */
    var page: Int = 0
    val pageSize: Int = 15
    var keyword = ""
    /**
     * Keyword of the last request sent. It is cleared on an empty keyword or an error, so the same
     * keyword can be sent again.
     */
    var submittedKeyword = ""
    val resultLiveData: MutableLiveData<ListDataUiState<ExamQuestionSearch>> = MutableLiveData()
    val historyLiveData: MutableLiveData<ArrayList<ExamQuestionSearch>> = MutableLiveData()

    fun search(isRefresh: Boolean) {
        // An empty keyword cancels any active request and publishes an empty, unsuccessful state
        // with a blank errMessage.
        if (keyword.isEmpty()) {
            searchJob?.let {
                if (it.isActive) {
                    it.cancel(null)
                }
            }
            submittedKeyword = ""
            page = 0
            resultLiveData.setValue(
                ListDataUiState(
                    isSuccess = false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = ArrayList()
                )
            )
            return
        }
        // Example: refreshing with "cat" right after a "cat" request returns here. Loading more
        // (isRefresh false) still goes ahead with the same keyword.
        if (isRefresh && submittedKeyword == keyword) {
            return
        }
        if (isRefresh) {
            page = 0
        }
        submittedKeyword = keyword
        LogUtil.debug("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        searchJob?.let {
            if (it.isActive) {
                it.cancel(null)
            }
        }
        // On success, hasMore is true only when a full page of 15 items came back. Each item gets
        // the keyword so the adapter can highlight it.
        searchJob = launchRequest(
            block = {
                apiService.searchExamQuestions(
                    AccountHelper.getUserId(),
                    keyword,
                    page,
                    pageSize,
                )
            },
            success = {
                // 列表数据请求成功
                page++
                it.forEach { item -> item.keyword = keyword }
                resultLiveData.setValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.size == pageSize,
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = it
                    )
                )
            },
            error = {
                submittedKeyword = ""
                resultLiveData.setValue(
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = ArrayList()
                    )
                )
            }
        )
    }

    /** Reads the stored search history into historyLiveData. */
    fun getHistory() {
        launch(HistoryListFactory, GetHistorySuccess(this), GetHistoryError)
    }

    /** Puts search first in the history (once, at most 50 kept). */
    fun addHistory(search: ExamQuestionSearch) {
        launch(AddHistoryAction(this, search), AddHistorySuccess(this), AddHistoryError)
    }

    /** Removes one entry from the history. */
    fun deleteHistory(search: ExamQuestionSearch) {
        launch(DeleteHistoryAction(this, search), DeleteHistorySuccess(this), DeleteHistoryError)
    }

    /** Removes the given entries from the history. */
    fun clearHistory(list: List<ExamQuestionSearch>) {
        // The list is copied first, so later changes to the caller's list do not change what gets
        // removed.
        launch(ClearHistoryAction(this, ArrayList(list)), ClearHistorySuccess(this), ClearHistoryError)
    }
}
