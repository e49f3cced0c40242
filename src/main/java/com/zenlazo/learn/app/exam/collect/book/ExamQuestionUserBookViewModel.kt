/*
 * Holds the book list and the update result as LiveData and issues the list, update and delete
 * requests through launchRequest, each scoped to the current user ID.
 */
package com.zenlazo.learn.app.exam.collect.book

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.ListDataUiState
import app.state.UiState

class ExamQuestionUserBookViewModel : BaseViewModel() {

    val userBookListState = MutableLiveData<ListDataUiState<ExamQuestionUserBook>>()

    /**
     * Observed by the update dialog; launchRequest writes the request outcome here for the
     * dialog's parseState to split.
     */
    val updateUserBookResult = MutableLiveData<UiState<ExamQuestionUserBook>>()

    fun updateUserBook(userBook: ExamQuestionUserBook) {
        val params = HashMap<String, String>()
        params["name"] = userBook.name
        params["bookId"] = userBook.objectId
        // def is sent as its integer text, so 1 becomes "1".
        params["def"] = userBook.def.toString()
        launchRequest({
            apiService.updateExamQuestionUserBook(AccountHelper.getUserId(), params)
        }, updateUserBookResult)
    }

    /**
     * 获取用户的所有收藏本为列表数据
     */
    fun getUserBookData() {
        launchRequest({
            apiService.listExamQuestionUserBooks(AccountHelper.getUserId())
        }, {
            // The whole list arrives in one call, so paging flags stay off and an empty result
            // only sets isEmpty.
            userBookListState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            // Failure posts an empty list alongside the error message.
            userBookListState.value = ListDataUiState(
                isSuccess = false, errMessage = it.errorMsg, isRefresh = false, listData = ArrayList()
            )
        })
    }

    /** Deletes the book on the server; on success the deletion is published app-wide. */
    fun deleteUserBook(userBook: ExamQuestionUserBook) {
        val params = HashMap<String, String>()
        params["bookId"] = userBook.objectId
        launchRequest({ deleteUserBookRequest(params) }, DeleteUserBookSuccessHandler(userBook), DeleteUserBookErrorHandler)
    }
}
