/*
 * Keeps the paged list of the current user's collected lyrics and reports the results of adding or
 * removing a collect. getListData requests pages from the API by user id and advances pageIndex
 * after each successful load. collectState carries the lyrics id and the collect state the item
 * ends in.
 */
package com.zenlazo.learn.app.lyrics.collect

import androidx.lifecycle.MutableLiveData
import app.ui.state.CollectUiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil

class LyricsCollectViewModel : BaseViewModel() {
    /**
     * Zero-based page to request next. It is reset to 0 on refresh and advanced only by a
     * successful load.
     */
    var pageIndex = 0

    val pageSize = 20

    val listData = MutableLiveData<ListDataUiState<LyricsSearch>>()

    val collectState = MutableLiveData<CollectUiState>()

    val editable = MutableLiveData<Boolean>()

    fun addLyricsCollect(lyricsId: String) {
        launchRequest({
            apiService.addLyricsCollect(lyricsId = lyricsId, userId = AccountHelper.getUserId())
        }, {
            collectState.value = CollectUiState(isSuccess = true, isCollect = true, id = lyricsId)
        }, {
            collectState.value = CollectUiState(
                isSuccess = false,
                isCollect = false,
                id = lyricsId,
                errorMsg = it.errorMsg
            )
        })
    }

    fun deleteLyricsCollect(lyricsId: String) {
        launchRequest({
            apiService.deleteLyricsCollect(lyricsId = lyricsId, userId = AccountHelper.getUserId())
        }, {
            collectState.value = CollectUiState(isSuccess = true, isCollect = false, id = lyricsId)
        }, {
            collectState.value = CollectUiState(
                isSuccess = false,
                isCollect = true,
                id = lyricsId,
                errorMsg = it.errorMsg
            )
        })
    }

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        }
        launchRequest({
            apiService.listLyricsCollects(
                page = pageIndex,
                size = pageSize,
                userId = AccountHelper.getUserId()
            )
        }, {
            // A failed load leaves pageIndex unchanged, so a retry asks for the same page again.
            pageIndex++
            it.forEach { search ->
                search.selected = true
                // Loaded items copy the current edit mode, which is false if editable has never
                // been set, and they all arrive already selected.
                search.editable = editable.value ?: false
                LogUtil.log("${search.objectId} ${search.name}")
            }
            listData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            listData.value = ListDataUiState(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                listData = arrayListOf()
            )
        })
    }

}
