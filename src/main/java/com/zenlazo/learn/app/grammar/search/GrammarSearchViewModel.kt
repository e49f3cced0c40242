/*
 * Holds the state behind grammar search: a paged keyword search published through searchState, and
 * a history of at most 50 entries published through historyList. Each history operation is a trio
 * of function objects passed to launch as action, success and error. The action edits the list
 * held in historyList in place, and the success handler republishes that same list. getHistory
 * must deliver the list first, because the add, delete and clear actions return null and change
 * nothing while historyList is empty.
 */
package com.zenlazo.learn.app.grammar.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState

/**
 * 文法搜索/历史记录 业务逻辑类
 */
class GrammarSearchViewModel : BaseViewModel() {

    /**
     * A page counts as full at this size, so hasMore is true only when a response returns exactly
     * this many items.
     */
    private val pageSize: Int = 15

    /**
     * Next page to request. It is reset to 0 on a refresh or an empty keyword, and advanced only
     * after a successful response.
     */
    var page: Int = 0

    var keyword = ""
    /**
     * Keyword of the last search started. It lets a repeated refresh for the same keyword be
     * skipped, and it is cleared on error so a retry goes through.
     */
    private var lastKeyword = ""

    private var searchJob: Job? = null

    val searchState = MutableLiveData<ListDataUiState<GrammarSearch>>()
    val historyList: MutableLiveData<ArrayList<GrammarSearch>> = MutableLiveData<ArrayList<GrammarSearch>>()

    private class AddHistoryAction(private val model: GrammarSearchViewModel, private val search: GrammarSearch): () -> Unit? {
        override fun invoke(): Unit? {
            val history = model.historyList.value ?: return null
            // An entry with the same objectId is removed first, so re-adding it moves it to the
            // front instead of duplicating it. Breaking right after remove keeps the iterator from
            // throwing ConcurrentModificationException.
            for (item in history) {
                if (item.objectId == search.objectId) {
                    history.remove(item)
                    break
                }
            }
            // This keeps the list at 50 or fewer. With 50 entries and a new objectId, the last
            // entry is dropped and the insert brings the size back to 50. A duplicate has already
            // freed a slot.
            if (history.size >= 50) {
                history.remove(history.last())
            }
            history.add(0, search)
            return Unit
        }
    }

    private class AddHistorySuccess(private val model: GrammarSearchViewModel): (Unit?) -> Unit {
        override fun invoke(unit: Unit?) {
            // Posting the same list instance makes observers re-read the edited list.
            model.historyList.postValue(model.historyList.value)
            LogUtil.d("增加历史记录成功")
        }
    }

    private object AddHistoryError: (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            LogUtil.d("增加历史记录出错了")
        }
    }

    private class DeleteHistoryAction(private val model: GrammarSearchViewModel, private val element: GrammarSearch): () -> Boolean? {
        override fun invoke(): Boolean? {
            val history = model.historyList.value ?: return null
            // remove matches by equals and returns false when the element is absent. The success
            // handler republishes the list either way.
            return history.remove(element)
        }
    }

    private class DeleteHistorySuccess(private val model: GrammarSearchViewModel) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            model.historyList.postValue(model.historyList.value)
            LogUtil.d("删除历史记录成功")
        }
    }

    private object DeleteHistoryError : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            LogUtil.d("删除历史记录出错了")
        }
    }

    private class ClearHistoryAction(private val model: GrammarSearchViewModel, private val elements: List<GrammarSearch>): () -> Boolean? {
        override fun invoke(): Boolean? {
            val history = model.historyList.value ?: return null
            return history.removeAll(elements)
        }
    }

    private class ClearHistorySuccess(private val model: GrammarSearchViewModel) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            model.historyList.postValue(model.historyList.value)
            LogUtil.d("清空历史记录成功")
        }
    }

    private object ClearHistoryError : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            LogUtil.d("清空历史记录出错了")
        }
    }

    private object GetHistoryAction: () -> SolifyArrayList<GrammarSearch> {
        override fun invoke(): SolifyArrayList<GrammarSearch> {
            // The limit of 50 matches the cap applied in AddHistoryAction.
            return SolifyArrayList("key_grammar_search_history", 50)
        }
    }

    private class GetHistorySuccess(private val model: GrammarSearchViewModel) : (SolifyArrayList<GrammarSearch>) -> Unit {
        override fun invoke(it: SolifyArrayList<GrammarSearch>) {
            model.historyList.value = it
        }
    }

    private object GetHistoryError : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            LogUtil.d("获取历史记录出错了")
        }
    }

    fun getHistory() {
        launch(GetHistoryAction, GetHistorySuccess(this), GetHistoryError)
    }

    fun addHistory(search: GrammarSearch) {
        launch(AddHistoryAction(this, search), AddHistorySuccess(this), AddHistoryError)
    }

    fun deleteHistory(element: GrammarSearch) {
        launch(DeleteHistoryAction(this, element), DeleteHistorySuccess(this), DeleteHistoryError)
    }

    fun clearHistory(elements: List<GrammarSearch>) {
        launch(ClearHistoryAction(this, elements), ClearHistorySuccess(this), ClearHistoryError)
    }

    /**
     * 搜索文法
     */
    fun search(isRefresh: Boolean) {
        // An empty keyword clears the results. Any running request is cancelled, paging resets,
        // and a failed state with an empty list and an empty message is emitted.
        if (keyword.isEmpty()) {
            if (searchJob != null && searchJob?.isActive == true) { searchJob?.cancel() }
            lastKeyword = ""
            page = 0
            searchState.value = ListDataUiState(
                isSuccess = false,
                errMessage = "",
                isRefresh = isRefresh,
                listData = ArrayList()
            )
            return
        }

        // A refresh for the keyword already searched returns without emitting anything. A
        // load-more with the same keyword still proceeds.
        if (isRefresh && lastKeyword == keyword) { return }
        if (isRefresh) {
            page = 0
        }
        lastKeyword = keyword

        LogUtil.d("开始搜索 isRefresh = ${isRefresh} keyword = ${keyword} page = $page")

        // Starting a new request cancels a previous job that is still active.
        if (searchJob != null && searchJob?.isActive == true) { searchJob?.cancel() }
        // Example: a refresh gets 15 items, so page becomes 1 and hasMore is true. The next
        // load-more asks for page 1 and gets 7 items, so page becomes 2 and hasMore is false.
        searchJob = launchRequest({
            apiService.searchGrammar(
                userId = AccountHelper.getUserId(),
                keyword = keyword,
                page = page,
                size = pageSize
            )
        }, success = {
            page += 1

            for (search in it) {
                // Each result is stamped with the keyword so the adapter can highlight it.
                search.keyword = keyword
            }

            searchState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, error = {
            lastKeyword = ""
            searchState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = ArrayList()
            )
        })
    }
}
