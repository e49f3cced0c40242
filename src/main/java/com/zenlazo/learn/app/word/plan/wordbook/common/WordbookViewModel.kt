/*
 * Categories and the books of one category are posted straight to UiState LiveData. The words of a
 * book are paged using pageIndex and pageSize and posted as ListDataUiState. wordbookId must be
 * set before getListData, which reads it for every page request, and pageIndex is held here
 * between calls.
 */
package com.zenlazo.learn.app.word.plan.wordbook.common

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * Official wordbook library: the categories, the books of one second-level category, and the words
 * of one book (paged).
 */
class WordbookViewModel : BaseViewModel() {

    var pageIndex = 0
    /**
     * hasMore is true only for a full page. For example, pages of 20 and then 7 items leave
     * hasMore false after the second.
     */
    val pageSize = 20

    // 当前词书，单词列表按它加载
    var wordbookId: String? = null

    val categoryResult = MutableLiveData<UiState<ArrayList<WordbookCategory>>>()

    val wordbookList = MutableLiveData<UiState<ArrayList<Wordbook>>>()

    val listDataState = MutableLiveData<ListDataUiState<DWordSearch>>()

    fun loadCategories() {
        launchRequest({ apiService.listWordDictCategories(AccountHelper.getUserId()) }, categoryResult)
    }

    fun loadWordbooks(categoryId: String) {
        launchRequest({
            apiService.findWordbooksBySecondCategory(categoryId, AccountHelper.getUserId())
        }, wordbookList)
    }

    fun getListData(isRefresh: Boolean) {
        // A refresh restarts at page 0; the page advances only on success.
        if (isRefresh) pageIndex = 0
        val body = HashMap<String, String>()
        body["wordbookId"] = wordbookId ?: ""
        // Pages count from 0: a refresh asks for page 0, and the next load asks for page 1.
        body["page"] = pageIndex.toString()
        body["size"] = pageSize.toString()
        launchRequest({
            apiService.listWordDictWordbooks(AccountHelper.getUserId(), body)
        }, {
            pageIndex++
            listDataState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            // pageIndex is unchanged on failure, so getListData(false) asks for the same page
            // again.
            listDataState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }
}
