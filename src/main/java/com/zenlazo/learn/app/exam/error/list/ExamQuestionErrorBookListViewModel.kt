/*
 * Loads one page of the current book's wrong questions at a time and publishes each outcome,
 * success or failure, as a ListDataUiState. Callers set book and editableLiveData, then call
 * getListData(true) to start over or getListData(false) to append.
 */
package com.zenlazo.learn.app.exam.error.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState

/**
 * 做错的真题集合列表
 */
class ExamQuestionErrorBookListViewModel : BaseViewModel() {
    /**
     * Zero-based index of the next page to fetch; it moves forward only after a successful load.
     */
    private var page = 0

    var book: ExamQuestionErrorBook? = null

    val pageSize = 10

    val resultLiveData = MutableLiveData<ListDataUiState<ExamQuestionSearch>>()

    val editableLiveData = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        // With no book set, an empty bookId is sent.
        params["bookId"] = book?.objectId ?: ""
        launchRequest({
            apiService.listExamErrorBookCollects(AccountHelper.getUserId(), params)
        }, {
            // Failures leave page unchanged, so a retry asks for the same page.
            page++
            for (questionSearch in it) {
                // The flag is copied at load time; rows already loaded keep their old value if
                // editableLiveData changes later.
                questionSearch.editable = editableLiveData.value ?: false
                LogUtil.log("${questionSearch.objectId} ${questionSearch.content}")
            }
            // hasMore is true only for a full page: 10 results means more may follow, 7 means the
            // end.
            val data = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            resultLiveData.value = data
        }, {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<ExamQuestionSearch>()
            )
            resultLiveData.value = listDataUiState
        })
    }
}
