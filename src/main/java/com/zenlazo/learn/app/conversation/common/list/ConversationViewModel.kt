/*
 * Fetches one conversation's example sentences and publishes them through conversationLiveData as
 * a single list with no paging. loadConversation sends conversationId and the account token
 * through launchRequest. On success it wraps the returned list with hasMore and isRefresh set to
 * false. On failure it publishes an empty list with the error message, so observers get a
 * ListDataUiState in both cases.
 */
package com.zenlazo.learn.app.conversation.common.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.ListDataUiState

class ConversationViewModel: BaseViewModel() {

    /**
     * This starts at 0 and is sent as it is, so callers set it before calling loadConversation.
     */
    var conversationId: Int = 0

    val conversationLiveData = MutableLiveData<ListDataUiState<DExample>>()

    fun loadConversation() {
        launchRequest(
            block = {
                apiService.getConversationExamples(conversationId, AccountHelper.getToken())
            },
            success = {
                conversationLiveData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = it.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = it
                )

            },
            error = {
                conversationLiveData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }

}
