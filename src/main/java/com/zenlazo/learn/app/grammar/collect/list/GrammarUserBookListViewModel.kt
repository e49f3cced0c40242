/*
 * Loads pages of grammars collected into one user book and toggles a grammar's membership in that
 * book. getListData requests the current page, marks each item selected, copies the editable flag
 * and posts a ListDataUiState to listState. bookUserCollectUpdate sends the book id in either a
 * save or a delete array and posts the reply or error to collectState. book is read on each call,
 * so it should be set first.
 */
package com.zenlazo.learn.app.grammar.collect.list

import androidx.lifecycle.MutableLiveData

import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import org.json.JSONArray

class GrammarUserBookListViewModel : BaseViewModel() {
    var page = 0
    var book: GrammarUserBook? = null
    val pageSize = 20

    val listState = MutableLiveData<ListDataUiState<GrammarSearch>>()

    val collectState = MutableLiveData<CollectUiState2>()
    val editableState = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        // A refresh restarts at page 0; otherwise the page index left by the last successful load
        // is sent.
        if (isRefresh) page = 0
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["bookId"] = book?.objectId ?: ""
        launchRequest({
            apiService.listGrammarUserBookCollects(
                AccountHelper.getUserId(),
                params
            )
        }, {
            // page only advances on success, so after a failed load the same page is requested
            // again.
            page++

            //处理收藏和编辑状态
            it.forEach { g ->
                g.selected = true
                g.editable = editableState.value ?: false
                LogUtil.log(g.objectId + " " + g.grammar)
            }
            // Exactly pageSize items, e.g. 20 of 20, sets hasMore; 19 items marks this as the last
            // page.
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            listState.setValue(listDataUiState)
        }, {
            listState.setValue(ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf()))
        })
    }

    fun bookUserCollectUpdate(grammarId: String, selected: Boolean) {
        val params = HashMap<String, String>()
        val saveIdArray = JSONArray()
        val deleteIdArray = JSONArray()
        // an unselected grammar is added to the book, a selected one is removed from it
        if (!selected) {
            saveIdArray.put(book?.objectId ?: "")
        } else {
            deleteIdArray.put(book?.objectId ?: "")
        }
        // Each call fills exactly one of the two arrays, so one of d and s always carries an empty
        // JSON array.
        params["d"] = deleteIdArray.toString()
        params["s"] = saveIdArray.toString()
        params["grammarId"] = grammarId
        launchRequest({
            apiService.addGrammarUserBookCollectState(
                AccountHelper.getUserId(),
                params
            )
        }, {
            // The save and delete arrays are passed on so observers can tell whether the grammar
            // was added or removed.
            collectState.setValue(CollectUiState2(true, it.collectCount, it.collectDef, it.objectId, saveIdArray, deleteIdArray))
        }, {
            collectState.setValue(CollectUiState2(isSuccess = false, id = grammarId, errorMsg = it.errorMsg))
        })
    }
}
