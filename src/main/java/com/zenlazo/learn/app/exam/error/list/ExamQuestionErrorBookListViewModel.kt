package com.zenlazo.learn.app.exam.error.list

import androidx.lifecycle.z_2
import com.zenlazo.learn.app.account.common.getToken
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
    private var page = 0

    var book: ExamQuestionErrorBook? = null

    val pageSize = 10

    val resultLiveData = z_2<ListDataUiState<ExamQuestionSearch>>()

    val editableLiveData = z_2<Boolean>()

    /**
     * A refresh restarts from page 0; otherwise the next page after the last successful load is
     * requested.
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["bookId"] = book?.objectId ?: ""
        launchRequest({
            apiService.listExamErrorBookCollects(getToken(), params)
        }, {
            // Page advances only on success, so a failed load retries the same page next time.
            page++
            for (questionSearch in it) {
                // Rows copy the current edit mode when loaded; a null value counts as not
                // editable.
                questionSearch.editable = editableLiveData.d() ?: false
                LogUtil.log("${questionSearch.objectId} ${questionSearch.content}")
            }
            val data = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            resultLiveData.k(data)
        }, {
            // Failures still report an empty list, carrying the server's error message.
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<ExamQuestionSearch>()
            )
            resultLiveData.k(listDataUiState)
        })
    }
}
