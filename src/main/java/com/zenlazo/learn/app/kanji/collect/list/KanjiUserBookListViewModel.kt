/*
 * Loads the current book's kanji page by page and publishes each page through listState.
 * getListData builds its query from book and the page counter, then emits the result with flags
 * for refresh, emptiness and whether more may follow. CollectClickListener writes collectState
 * after a toggle request.
 */
package com.zenlazo.learn.app.kanji.collect.list

import androidx.lifecycle.MutableLiveData
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.common.network.apiService
import java.util.ArrayList
import java.util.HashMap

class KanjiUserBookListViewModel : BaseViewModel() {
    /**
     * Must be set before getListData; when it is null, kanjiBookId is sent as an empty string.
     */
    var book: KanjiUserBook? = null

    /**
     * Zero-based index of the next page to request. A refresh resets it to 0, and only a
     * successful load increments it, so a failed request retries the same page.
     */
    private var page = 0
    private val pageSize = 20

    val listState = MutableLiveData<ListDataUiState<KanjiSearch>>()
    val collectState = MutableLiveData<CollectUiState2>()
    val editable = MutableLiveData<Boolean>()

    /**
     * hasMore is true only for a full page: 20 items means more may follow, 7 means the end. A
     * final page of exactly 20 costs one extra request, which returns empty.
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }

        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["kanjiBookId"] = book?.objectId?:""

        launchRequest(
            block = {
                apiService.listKanjiCollects(AccountHelper.getToken(), params)
            },
            success = {
                page++
                it.forEach { kanji ->
                    kanji.selected = true
                    // Every loaded kanji is marked selected because it already belongs to the
                    // book; editable copies the current mode and falls back to false when it is
                    // unset.
                    kanji.editable = editable.value ?: false
                    LogUtil.log(kanji.objectId + " " + kanji.kanji)
                }
                listState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            error = {
                listState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    isEmpty = false,
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = ArrayList()
                )
            }
        )
    }

}
