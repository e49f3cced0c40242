package com.zenlazo.learn.app.dict.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * Loads the user's word notes page by page and publishes each outcome as a ListDataUiState.
 */
class DictWordNoteListViewModel : BaseViewModel() {

    /**
     * The next page to request, which is zero-based.
     */
    private var page: Int = 0

    val pageSize = 20

    val listState = MutableLiveData<ListDataUiState<DWordSearch>>()

    val editMode = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh restarts at the first page, while a plain call continues from the next
            // one.
            page = 0
        }
        val args = HashMap<String, String>()
        args["page"] = page.toString()
        args["size"] = pageSize.toString()
        args["userId"] = AccountHelper.getUserId()
        launchRequest({
            apiService.listWordNotes(
                AccountHelper.getUserId(),
                args
            )
        }, {
            // The page advances only on success, so after a failure the same page is requested
            // again.
            page++
            it.forEach { item ->
                item.selected = true
                // Edit mode has no value until it is set, and null counts as off.
                item.editable = editMode.value ?: false
                LogUtil.log(item.objectId + " " + item.word)
            }
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            listState.value = listDataUiState
        }, {
            listState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }
}
