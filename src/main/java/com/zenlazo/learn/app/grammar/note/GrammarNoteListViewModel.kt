/*
 * Loads the signed-in user's grammar notes page by page and publishes each result as a
 * ListDataUiState in listData for the list screen to observe. Paging state lives only in page,
 * which a refresh resets and a successful load advances. The editable flag is copied onto every
 * loaded item so the adapter knows whether to show its cancel icon. Deleting is delegated to
 * extension functions that report through the app-wide view model.
 */
package com.zenlazo.learn.app.grammar.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil

class GrammarNoteListViewModel : BaseViewModel() {

    /**
     * Index of the next page to send to the server. Only a successful load advances it, so a
     * failed load asks for the same page again.
     */
    private var page = 0
    private val pageSize = 20

    val listData = MutableLiveData<ListDataUiState<GrammarSearch>>()
    val editable = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val params: HashMap<String, String> = HashMap()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["userId"] = AccountHelper.getUserId()
        launchRequest({ apiService.listGrammarNotes(AccountHelper.getUserId(), params) },
            {
                page++
                it.forEach {
                    it.selected = true
                    it.editable = editable.value ?: false
                    LogUtil.log("${it.objectId} ${it.grammar}")
                }
                // A full page means more may follow: 20 items give hasMore true, while 7 give
                // false and stop paging.
                listData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            {
                listData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            })
    }

    /** Deletes the user's note on the grammar with this id; the outcome goes to appViewModel.noteDeleteResult. */
    fun deleteNote(id: String) {
        val params = hashMapOf("grammarId" to id)
        launchRequest({ deleteNoteRequest(params) }, { deleteNoteSuccess(id, it) }, { deleteNoteFailure(id, it) })
    }
}
