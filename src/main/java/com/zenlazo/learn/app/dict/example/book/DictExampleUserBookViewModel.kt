/*
 * Lists the user's example books and deletes one, sending the account token with each request
 * through launchRequest. List results reach userBookList as a single non-refresh page with hasMore
 * false. A successful delete is announced app-wide on appViewModel.exampleUserBookDeleted, and a
 * failed one shows a toast.
 */
package com.zenlazo.learn.app.dict.example.book

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import java.util.HashMap

class DictExampleUserBookViewModel : BaseViewModel() {

    val userBookList: MutableLiveData<ListDataUiState<DExampleUserBook>> = MutableLiveData()
    /**
     * Only the update dialog feeds this, through its own launchRequest call.
     */
    val bookActionResult: MutableLiveData<UiState<DExampleUserBook>> = MutableLiveData()

    fun getUserBookData() {
        launchRequest(
            block = { apiService.listExampleBooks(AccountHelper.getToken()) },
            success = {
                userBookList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = it.isEmpty(),
                    hasMore = false,
                    listData = it
                )
            },
            error = {
                userBookList.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }

    /**
     * 删除收藏本
     */
    fun deleteUserBook(userBook: DExampleUserBook, map: HashMap<String, String>) {
        // The book passed in is the one published, not the response; map holds request fields
        // built by the caller.
        launchRequest(
            block = { apiService.deleteExampleBook(AccountHelper.getToken(), map) },
            success = {
                LogUtil.log("is in main " + (Looper.getMainLooper() == Looper.myLooper()))
                appViewModel.exampleUserBookDeleted.value = userBook
            },
            error = {
                showToast(it.errorMsg)
            }
        )
    }

}
