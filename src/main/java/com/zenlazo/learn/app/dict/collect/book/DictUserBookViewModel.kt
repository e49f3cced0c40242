/*
 * Loads the user's collection books and sends add, update and delete requests to the wordbook API,
 * each with the account token. The list call fills userBooks on success and on failure. Add,
 * update and addOrUpdate all report into the one saveResult, so it does not show which call it
 * came from. Delete instead publishes the book on appViewModel.deleteBook, or shows a toast on
 * error.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState
import app.state.UiState

class DictUserBookViewModel : BaseViewModel() {

    //收藏本
    val userBooks = MutableLiveData<ListDataUiState<DUserBook>>()
    /**
     * This is the target that addUserBook, updateUserBook and addUpdateUserBook each hand to
     * launchRequest.
     */
    val saveResult = MutableLiveData<UiState<DUserBook>>()

    fun getUserBookData() {
        launchRequest({ apiService.listWordbooks(AccountHelper.getToken()) }, {
            // The books arrive in one response, so isRefresh and hasMore are false and isEmpty
            // follows the list: an empty list gives isEmpty true.
            userBooks.value = ListDataUiState(
                //是否成功
                isSuccess = true,
                //结果
                listData = it,
                //数据为空
                isEmpty = it.isEmpty(),
                isRefresh = false,
                hasMore = false,
                isFirstEmpty = false,
            )
        }, {
            // A failure still posts a state, with the error message and an empty list, so
            // observers hear back either way.
            userBooks.value = ListDataUiState(
                //是否成功
                isSuccess = false,
                //结果
                errMessage = it.errorMsg,
                listData = arrayListOf(),
                isRefresh = false
            )
        })
    }

    fun addUserBook(name : String?){
        val params = HashMap<String, String?>().apply {
            put("name",name)
        }
        // The map may hold a null name, and the suppressed cast passes it on as Map<String,
        // String> without checking the values.
        @Suppress("UNCHECKED_CAST")
        launchRequest( {apiService.addWordbook(AccountHelper.getToken(), params as Map<String, String>)}, saveResult)
    }
    fun updateUserBook(def : Int,name : String,bookId:String){
        val params = HashMap<String, String>().apply {
            put("name",name)
            put("wordbookId",bookId)
            // def is sent as text, so 1 becomes "1".
            put("def",def.toString())
        }

        launchRequest( {apiService.updateWordbook(AccountHelper.getToken(), params)}, saveResult)
    }

    /** Adds the book when it has no objectId yet, otherwise renames it / moves the default flag. */
    fun addUpdateUserBook(userBook: DUserBook) {
        val params = HashMap<String, String>().apply {
            put("name", userBook.name)
            put("wordbookId", userBook.objectId)
            put("def", userBook.def.toString())
        }
        addUpdateUserBook(params)
    }

    private fun addUpdateUserBook(params: HashMap<String, String>) {
        launchRequest({ apiService.addOrUpdateWordbook(AccountHelper.getToken(), params) }, saveResult)
    }

    fun deleteUserBook(userBook: DUserBook) {
        val params = HashMap<String, String>().apply {
            put("wordbookId",userBook.objectId)
        }
        launchRequest({ apiService.deleteWordbook(AccountHelper.getToken(), params)}, {
            //通知删除收藏本
            LogUtil.log("is in main " + (Looper.getMainLooper() == Looper.myLooper()))
            // LiveData.value may only be set on the main thread, which the log above checks;
            // observers of appViewModel.deleteBook learn which book was removed.
            appViewModel.deleteBook.value = userBook
        },{
            showToast(it.errorMsg)
        })

    }

}
