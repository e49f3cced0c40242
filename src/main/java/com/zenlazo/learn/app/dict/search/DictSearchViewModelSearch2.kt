/*
 * Success handler for one search page. It moves the page forward, tags each result with the
 * current keyword, and publishes the list state.
 */
package com.zenlazo.learn.app.dict.search

import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.dict.common.DWordSearch

internal class DictSearchViewModelSearch2(
    private val viewModel: DictSearchViewModel,
    private val isRefresh: Boolean
) : (ArrayList<DWordSearch>) -> Unit {

    override fun invoke(it: ArrayList<DWordSearch>) {
        viewModel.page += 1
        it.forEach { word ->
            word.keyword = viewModel.keyword
        }
        // Example: with pageSize 20, twenty results give hasMore true and seven give false. An
        // empty page on refresh also sets isFirstEmpty.
        val uiState = ListDataUiState(
            isSuccess = true,
            isRefresh = isRefresh,
            isEmpty = it.isEmpty(),
            hasMore = it.size == viewModel.pageSize,
            isFirstEmpty = isRefresh && it.isEmpty(),
            listData = it
        )
        viewModel.resultLiveData.value = uiState
    }
}
