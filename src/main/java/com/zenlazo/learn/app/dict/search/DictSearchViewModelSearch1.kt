/*
 * Sends the search request for the current keyword and page of the view model, along with its page
 * size and the current user's id.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordSearch

internal suspend fun DictSearchViewModel.searchWordsRequest(): ApiResponse<ArrayList<DWordSearch>?> {
    return apiService.searchWordsInternal(AccountHelper.getUserId(), keyword, page, pageSize)
}
