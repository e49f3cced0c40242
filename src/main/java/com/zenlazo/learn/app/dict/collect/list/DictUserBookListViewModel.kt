/*
 * Loads the words collected in one user word book, one page at a time, and publishes each page
 * with its paging flags through wordSearchResult. pageIndex is shared state: a refresh resets it
 * to zero and each successful load advances it, so calls must run one after another for the pages
 * to line up. userBook should be set before loading, and the current value of editable is copied
 * onto each loaded item.
 */
package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState

class DictUserBookListViewModel: BaseViewModel() {

    var pageIndex: Int = 0
    val pageSize: Int = 20
    var userBook: DUserBook? = null
    val wordSearchResult = MutableLiveData<ListDataUiState<DWordSearch>>()
    val collectUiState = MutableLiveData<CollectUiState2>()
    val editable = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        }
        val params = HashMap<String, String>()
        params["page"] = pageIndex.toString()
        params["size"] = pageSize.toString()
        params["wordbookId"] = userBook?.objectId ?: ""
        launchRequest(
            block = {
                apiService.listWordCollects(AccountHelper.getToken(), params)
            },
            success = {
                pageIndex++
                it.forEach { v ->
                    v.selected = true
                    v.editable = editable.value ?: false
                    LogUtil.log("${v.objectId} ${v.word}")
                }
                wordSearchResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            error = {
                wordSearchResult.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }

}
