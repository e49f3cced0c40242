/*
 * Sends word-collection requests for the signed-in account and publishes the results as LiveData.
 * Each public method packs its arguments into a string map keyed by the argument names and adds
 * the token from AccountHelper. It then hands the API call to launchRequest with a loading
 * message; both add methods report to addResult and the lookup reports to findResult.
 */
package com.zenlazo.learn.app.dict.common

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.state.UiState

class DWordCollectViewModel : BaseViewModel() {

    val collectResult = MutableLiveData<UiState<Any>>()
    val findResult = MutableLiveData<UiState<ArrayList<DWordSearch>>>()
    val addResult = MutableLiveData<UiState<Any>>()

    fun patchCollect(w: String, wds: String) {
        val map = hashMapOf("w" to w, "wds" to wds)
        launchRequest({
            apiService.patchAddDefaultWordCollect(AccountHelper.getToken(), map)
        }, addResult, loadingMessage = "正在添加中……")
    }

    /**
     * Reports to the same addResult as patchCollect, so an observer can't tell which add finished.
     */
    fun patchCollectToUserBook(b: String, w: String, wds: String) {
        val map = hashMapOf("b" to b, "w" to w, "wds" to wds)
        launchRequest({
            apiService.patchAddWordCollect(AccountHelper.getToken(), map)
        }, addResult, loadingMessage = "正在添加中……")
    }

    fun patchCollectFind(w: String) {
        val map = hashMapOf("w" to w)
        launchRequest({
            apiService.findPatchWords(AccountHelper.getToken(), map)
        }, findResult, loadingMessage = "正在查找单词……")
    }
}
