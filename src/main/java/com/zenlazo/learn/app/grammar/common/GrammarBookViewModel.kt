/*
 * Holds the screen state for grammar books: the category list, the books in one category, and a
 * paged list of grammars for the book set in grammarBookId. Categories and books hand their
 * LiveData straight to launchRequest. The grammar list builds its own ListDataUiState so that it
 * can track paging. pageIndex is shared across calls: a refresh sets it to 0 and each successful
 * load adds one, so grammarBookId needs to be set before loading.
 */
package com.zenlazo.learn.app.grammar.common

import androidx.lifecycle.MutableLiveData

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.ListDataUiState
import app.state.UiState

class GrammarBookViewModel : BaseViewModel() {

    //分类数据
    val categoriesLiveData = MutableLiveData<UiState<ArrayList<GrammarBookCategory>>>()

    //分级列表
    val grammarBooksLiveData = MutableLiveData<UiState<ArrayList<GrammarBook>>>()

    //列表对应页码
    var pageIndex = 0
    /**
     * A full page of this size is what marks hasMore as true.
     */
    val pageSize = 20

    fun loadCategories() {
        launchRequest({ apiService.listGrammarBookCategories() }, categoriesLiveData)
    }

    //语法列表
    val grammarListLiveData = MutableLiveData<ListDataUiState<GrammarSearch>>()

    var grammarBookId: String? = null

    //查询语法列表
    fun loadGrammarList(isRefresh: Boolean) {
        // Without a refresh the request asks for the page after the last success; a failed load
        // leaves pageIndex as it was, so a retry asks for the same page.
        if (isRefresh) {
            pageIndex = 0
        }
        val params = HashMap<String, String>()
        params["page"] = pageIndex.toString()
        params["size"] = pageSize.toString()
        // A null grammarBookId is sent as an empty string instead of leaving the key out.
        params["grammarBookId"] = grammarBookId ?: ""

        // With pageSize 20, a reply of 20 items gives hasMore true and one of 7 gives false; an
        // empty first page also sets isFirstEmpty.
        launchRequest(
            block = {
                apiService.listGrammarBookGrammars(AccountHelper.getUserId(), params)
            },
            success = {
                pageIndex++
                val state = ListDataUiState(
                    isSuccess = true,
                    isEmpty = it.isEmpty(),
                    isRefresh = isRefresh,
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
                grammarListLiveData.setValue(state)
            },
            error = {
                val state = ListDataUiState<GrammarSearch>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = ArrayList()
                )

                grammarListLiveData.setValue(state)
            }
        )
    }

    fun loadGrammarBooks(grammarBookCategoryId: String) {
        launchRequest(
            {
                apiService.listGrammarBookCategoryItems(grammarBookCategoryId)
            }, grammarBooksLiveData
        )
    }
}
