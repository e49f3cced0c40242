/*
 * Loads the kanji library in three stages, each published through its own LiveData: the category
 * tabs, the books of one category (fetched with the user's token), and the paged kanji of one
 * book. loadList reads bookId, which must be set before it is called, and keeps page across calls.
 * A refresh restarts paging at 0, and each successful request moves page on by one.
 */
package com.zenlazo.learn.app.kanji.common

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * 汉字书库: the category tabs, the books of one second-level category and the kanji of one book.
 */
class KanjiBookViewModel : BaseViewModel() {

    //分类数据
    val categoryList = MutableLiveData<UiState<ArrayList<KanjiBookCategory>>>()

    //分类下的汉字本
    val bookListState = MutableLiveData<UiState<ArrayList<KanjiBook>>>()

    //汉字本的汉字列表
    val listData = MutableLiveData<ListDataUiState<KanjiSearch>>()

    var bookId: String? = null

    var page = 0

    /**
     * With 20 items per page, a page of 20 sets hasMore and a page of 13 ends paging. A full last
     * page leads to one more request, which comes back empty.
     */
    val pageSize = 20

    fun loadCategoryList() {
        launchRequest({ apiService.listKanjiBookCategories() }, categoryList)
    }

    fun loadBookList(categoryId: String) {
        launchRequest({ apiService.listKanjiBookCategoryItems(AccountHelper.getToken(), categoryId) }, bookListState)
    }

    fun loadList(isRefresh: Boolean) {
        // An error leaves page as it was, so a retry asks for the same page again.
        if (isRefresh) page = 0
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        // A null bookId is sent as an empty string.
        params["kanjiBookId"] = bookId ?: ""
        launchRequest(
            block = { apiService.listKanjiBookItems(AccountHelper.getToken(), params) },
            success = {
                page++
                listData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            error = {
                listData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }
}
