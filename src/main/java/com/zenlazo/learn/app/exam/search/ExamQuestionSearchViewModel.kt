package com.zenlazo.learn.app.exam.search

import androidx.lifecycle.z_2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.u0_2
import app.ui.state.ListDataUiState

class ExamQuestionSearchViewModel : BaseViewModel() {

    var searchJob: u0_2? = null
    /**
     * Next page to request; advanced only on success, so a failed load-more retries the same page.
     */
    var page: Int = 0
    val pageSize: Int = 15
    var keyword = ""
    /**
     * Last keyword sent; cleared on error or empty input so the next refresh is not skipped.
     */
    var submittedKeyword = ""
    val resultLiveData: z_2<ListDataUiState<ExamQuestionSearch>> = z_2()
    val historyLiveData: z_2<ArrayList<ExamQuestionSearch>> = z_2()

    fun search(isRefresh: Boolean) {
        // Empty input makes no request: paging resets and an empty, unsuccessful state with a
        // blank errorMsg goes to resultLiveData.
        if (keyword.isEmpty()) {
            searchJob?.let {
                if (it.a()) {
                    it.b(null)
                }
            }
            submittedKeyword = ""
            page = 0
            resultLiveData.k(
                ListDataUiState(
                    isSuccess = false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = ArrayList()
                )
            )
            return
        }
        // A refresh repeating the submitted keyword is ignored; load-more always proceeds.
        if (isRefresh && submittedKeyword == keyword) {
            return
        }
        if (isRefresh) {
            page = 0
        }
        // Set before the request, so a repeated refresh while this one is pending is skipped.
        submittedKeyword = keyword
        LogUtil.debug("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        searchJob?.let {
            if (it.a()) {
                it.b(null)
            }
        }
        // hasMore needs a full page: 15 items means more may follow, 14 means the end.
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
                resultLiveData.k(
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
                resultLiveData.k(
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
}
