package com.zenlazo.learn.app.kanji.collect.book

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * 用户汉字收藏本: the list and its add, rename, default and delete. Every save publishes to
 * bookState.
 */
class KanjiUserBookViewModel : BaseViewModel() {

    /** 收藏本列表 */
    val bookDataState = MutableLiveData<ListDataUiState<KanjiUserBook>>()

    /** 保存收藏本结果 */
    val bookState = MutableLiveData<UiState<KanjiUserBook>>()

    /** The whole list comes in one request: hasMore and isRefresh stay false. */
    fun loadUserBooks() {
        launchRequest(
            block = { apiService.listKanjiBooks(AccountHelper.getToken()) },
            success = {
                bookDataState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = it.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = it
                )
            },
            error = {
                bookDataState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }

    fun addUserBook(name: String) {
        launchRequest({ apiService.addKanjiBook(AccountHelper.getToken(), hashMapOf("name" to name)) }, bookState)
    }

    /** def travels as text, 1 for the default book. */
    fun saveUserBook(def: Int, name: String, bookId: String) {
        val map = hashMapOf("name" to name, "bookId" to bookId, "def" to def.toString())
        launchRequest({ apiService.updateKanjiBook(AccountHelper.getToken(), map) }, bookState)
    }

    /** Adds the book when its objectId is empty, otherwise updates it. */
    fun addUpdateUserBook(userBook: KanjiUserBook) {
        val map = hashMapOf("name" to userBook.name, "bookId" to userBook.objectId, "def" to userBook.def.toString())
        launchRequest({ apiService.addOrUpdateKanjiBook(AccountHelper.getToken(), map) }, bookState)
    }

    /** On success the deleted book goes to the app-wide view model so every list drops it. */
    fun deleteUserBook(userBook: KanjiUserBook) {
        launchRequest(
            block = { apiService.deleteKanjiBook(AccountHelper.getToken(), hashMapOf("bookId" to userBook.objectId)) },
            success = { appViewModel.kanjiUserBookDeleted.setValue(userBook) },
            error = { showToast(it.errorMsg) }
        )
    }
}
