/*
 * Pages the user's error books into bookDataState, reports a deleted book through deletedBook and
 * a book's questions through paperReportState. Every request sends the current user id. page is
 * the only state kept between calls.
 */
package com.zenlazo.learn.app.exam.error.book

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * 模拟考试错题本: pages of the user's error books, deleting one, and loading a book's questions as
 * a paper report to practise.
 */
class ExamQuestionErrorBookViewModel : BaseViewModel() {

    /**
     * Index of the next page to request.
     */
    private var page = 0
    private val pageSize = 15

    val bookDataState = MutableLiveData<ListDataUiState<ExamQuestionErrorBook>>()
    val deletedBook = MutableLiveData<ExamQuestionErrorBook>()
    val paperReportState = MutableLiveData<UiState<ExamPaperReport>>()

    /**
     * A refresh restarts at page 0; the page advances only on success.
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) page = 0
        // Example: two full pages of 15 leave page at 2. A page of exactly 15 sets hasMore, so a
        // last page that is exactly full costs one extra, empty request.
        launchRequest({
            apiService.findExamQuestionErrorBook(page, pageSize, AccountHelper.getUserId())
        }, {
            // Advancing only here means a failed load-more asks for the same page again.
            page++
            bookDataState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            // A failure posts an empty list and leaves page as it was.
            bookDataState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

    fun deleteUserBook(book: ExamQuestionErrorBook) {
        val params = hashMapOf("bookId" to book.objectId)
        launchRequest({
            apiService.deleteExamQuestionErrorBook(AccountHelper.getUserId(), params)
        }, {
            // Only a successful delete posts, and it posts the same book object that was passed
            // in.
            deletedBook.value = book
        })
    }

    /**
     * The book's wrong questions come back as a paper with its question list.
     */
    fun loadPaperReport(book: ExamQuestionErrorBook) {
        val params = hashMapOf("bookId" to book.objectId)
        launchRequest({
            apiService.getExamErrorBookCollectDetail(AccountHelper.getUserId(), params)
        }, paperReportState, loadingMessage = "正在加载试题，请稍后…")
    }
}
