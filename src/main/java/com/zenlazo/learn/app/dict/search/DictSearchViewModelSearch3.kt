/*
 * Failure handler for a search. It publishes an error state that has an empty list and the
 * exception's message, and it resets lastKeyword.
 */
package com.zenlazo.learn.app.dict.search

import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.network.AppException

internal class DictSearchViewModelSearch3(
    private val isRefresh: Boolean,
    private val viewModel: DictSearchViewModel
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        val uiState = ListDataUiState<DWordSearch>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.lastKeyword = ""
        // This is a direct set, so the handler has to run on the main thread.
        viewModel.resultLiveData.value = uiState
    }
}
