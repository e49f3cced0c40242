/*
 * Loads the user's kanji notes one page at a time and publishes each result, success or failure,
 * as a ListDataUiState on listState. Because page only advances on success, the call after a
 * failure asks for the same page again. Each item copies editable's value at fetch time.
 */
package com.zenlazo.learn.app.kanji.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState

class KanjiNoteListViewModel : BaseViewModel() {
    /**
     * Zero-based index of the next page to request; a refresh resets it and each success
     * increments it.
     */
    var page = 0

    val pageSize = 20

    val listState = MutableLiveData<ListDataUiState<KanjiSearch>>()

    val editable = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) page = 0
        val map = hashMapOf(
            "page" to "${page}",
            "size" to "${pageSize}",
            "userId" to AccountHelper.getUserId()
        )
        // The user id is sent twice, once as the first argument and once inside map.
        launchRequest({ apiService.listKanjiNotes(AccountHelper.getUserId(), map) },
            {
                //请求成功
                page++
                // 处理是否显示删除
                for (item in it) {
                    item.selected = true
                    // Each row takes the current edit mode, and a null from getValue() counts as not
                    // editable.
                    item.editable = editable.value ?: false
                    LogUtil.log("${item.objectId} ${item.kanji}")
                }
                // hasMore relies on a full page: with pageSize 20, a reply of 20 items reports
                // more, while 13 items ends paging.
                listState.setValue(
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
            {
                //请求失败
                listState.setValue(
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
                )
            }
        )
    }
}
