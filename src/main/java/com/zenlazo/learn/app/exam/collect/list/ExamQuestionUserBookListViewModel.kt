/*
 * Loads a book's collected questions one page at a time and publishes each page through listState.
 * It also holds the book, which must be set before loading, and the editable flag. collectState is
 * written by the row click listener, not by this class.
 */
package com.zenlazo.learn.app.exam.collect.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState

class ExamQuestionUserBookListViewModel : BaseViewModel() {

    /**
     * Zero-based page number sent with the next request. It advances only after a successful load.
     */
    var pageIndex = 0
    val pageSize = 10
    var book: ExamQuestionUserBook? = null

    val listState = MutableLiveData<ListDataUiState<ExamQuestionSearch>>()
    val collectState = MutableLiveData<CollectUiState2>()

    val editable = MutableLiveData<Boolean>()

    /**
     * Example: a refresh requests page 0 and, on a success with 10 items, sets pageIndex to 1 with
     * hasMore true. A next call that returns 4 items requests page 1 and reports hasMore false.
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) pageIndex = 0
        val body = HashMap<String, String>()
        body["page"] = pageIndex.toString()
        body["size"] = pageSize.toString()
        body["bookId"] = book?.objectId ?: ""

        launchRequest({
            apiService.listExamQuestionCollects(AccountHelper.getUserId(), body)
        }, {
            pageIndex++
            it.forEach { answer ->
                answer.selected = true
                // Every loaded question is marked selected because it already belongs to the book.
                // editable copies the current flag and defaults to false if the flag was never
                // set.
                answer.editable = editable.value ?: false
                LogUtil.log("${answer.objectId} ${answer.content}")
            }
            listState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            // On failure pageIndex is left unchanged, so a retry asks for the same page again.
            listState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }
}
