/*
 * Sends the current user's grammar-book requests through launchRequest and exposes their outcomes
 * as LiveData. Listing fills uiState with one non-paged ListDataUiState, while add, update and
 * addUpdate pass saveResult for their outcome. Delete leaves both local LiveData alone, reporting
 * success through appViewModel.grammarUserBookDeleteEvent and failure as a toast. Each call reads
 * the user id from AccountHelper at the moment it is made.
 */
package com.zenlazo.learn.app.grammar.collect.book

import androidx.lifecycle.MutableLiveData

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import android.os.Looper
import java.util.HashMap

/**
 * Add, update and addUpdateUserBook all publish to the same saveResult, so an observer can't tell which
 * call a result came from.
 */
class GrammarUserBookViewModel : BaseViewModel() {

    /** 页面UI状态 */
    val uiState = MutableLiveData<ListDataUiState<GrammarUserBook>>()

    /** 保存用户语法本结果状态 */
    val saveResult = MutableLiveData<UiState<GrammarUserBook>>()

    /**
     * 添加用户语法本
     */
    fun addUserBook(name: String) {
        // The request body carries only the new name.
        val map = hashMapOf("name" to name)
        launchRequest({ apiService.addGrammarUserBook(AccountHelper.getUserId(), map) }, saveResult)
    }

    /**
     * 删除用户语法本
     */
    fun deleteUserBook(userBook: GrammarUserBook) {
        val map = hashMapOf<String, String>().apply {
            // Only the objectId is sent; the whole book is kept so it can be published in the
            // delete event.
            put("bookId", userBook.objectId)
        }
        // LiveData.setValue must run on the main thread, which the log line reports on; the
        // deleted book is broadcast so other screens holding it can drop it.
        launchRequest(
            block = {
                apiService.deleteGrammarUserBook(AccountHelper.getUserId(), map)
            },
            success = {
                //删除成功之后要同步主页面的用户语法本数据
                LogUtil.log("is in main ${Looper.getMainLooper() == Looper.myLooper()}")
                appViewModel.grammarUserBookDeleteEvent.setValue(userBook)
            },
            error = {
                showToast(it.errorMsg)
            }
        )
    }

    /**
     * 获得用户的语法本数据
     */
    fun getUserBookData() {
        // Success marks the list as one complete page (hasMore and isRefresh false); failure
        // carries errorMsg and an empty list with isSuccess false.
        launchRequest(
            block = {
                apiService.listGrammarUserBooks(AccountHelper.getUserId())
            },
            success = {
                uiState.setValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = false,
                        isEmpty = it.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = false,
                        listData = it
                    )
                )
            },
            error = {
                uiState.setValue(
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = false,
                        listData = arrayListOf()
                    )
                )
            }
        )
    }

    /**
     * 更新用户语法本
     */
    fun updateUserBook(def: Int, name: String, bookId: String) {
        // def travels as a string, so 1 becomes "1"; name is sent too, so a caller that only
        // changes def must pass the current name.
        val map = hashMapOf<String, String>().apply {
            put("name", name)
            put("bookId", bookId)
            put("def", def.toString())
        }
        launchRequest(
            { apiService.updateGrammarUserBook(AccountHelper.getUserId(), map) },
            saveResult
        )
    }

    /**
     * The map is sent unchanged, so the caller decides which keys the request carries.
     */
    fun addUpdateUserBook(map: HashMap<String, String>) {
        launchRequest(
            { apiService.addOrUpdateGrammarUserBook(AccountHelper.getUserId(), map) },
            saveResult
        )
    }
}
