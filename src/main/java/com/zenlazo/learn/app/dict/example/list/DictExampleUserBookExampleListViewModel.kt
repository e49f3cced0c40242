/*
 * Loads a user's collection book one page at a time and adds or removes single examples in that
 * book, posting each result to LiveData for the screen to observe. getListData sends the page,
 * size and bookId to the API. On success it advances the page, marks every returned example as
 * selected because it came from the book, and posts a ListDataUiState. bookUserCollectUpdate puts
 * the book id into either a save array or a delete array and posts a CollectUiState2 that carries
 * both arrays. Set book before calling either method, because a null book sends an empty id.
 */
package com.zenlazo.learn.app.dict.example.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import org.json.JSONArray
import app.ui.state.ListDataUiState

class DictExampleUserBookExampleListViewModel: BaseViewModel() {

    /**
     * 当前页码
     */
    var page = 0

    /**
     * 当前列表数据
     */
    val listData = MutableLiveData<ListDataUiState<DExample>>()

    /**
     * 收藏夹
     */
    var book: DExampleUserBook? = null

    /**
     * 每页数量
     */
    private val pageSize = 20

    /**
     * Gets one value per bookUserCollectUpdate call. On failure it holds only the example id and
     * the error message.
     */
    val collectState = MutableLiveData<CollectUiState2>()

    fun getListData(isRefresh:Boolean) {

        // A refresh starts again at page 0. page only grows on success, so a failed load leaves it
        // as it was and the next call asks for the same page again.
        if (isRefresh) {
            page = 0
        }

        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["bookId"] = book?.objectId ?: ""
        // hasMore is true only when a full page comes back: 20 items means more, 13 means the last
        // page. isFirstEmpty is true only for a refresh that returns nothing, while isEmpty is set
        // for any empty page.
        launchRequest(
            block = {
                apiService.findExampleCollectDetails(AccountHelper.getToken(), params)
            },
            success = {

                page ++

                val haveMore = it.size == pageSize

                it.forEach { e ->
                    e.selected = true
                    LogUtil.log("${e.objectId} ${e.sent}")
                }

                listData.value = ListDataUiState(
                    isSuccess = true,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    hasMore = haveMore,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    listData = it)
            },
            error = {
                listData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = ArrayList()
                )
            }
        )
    }

    /**
     * selected is the example's current state. false adds it to the book through "s", and true
     * removes it through "d". The other array is still sent, as an empty JSON array.
     */
    fun bookUserCollectUpdate(exampleId: String, selected: Boolean) {
        val params = HashMap<String, String>()
        val saveIdArray = JSONArray()
        val deleteIdArray = JSONArray()
        // 未选中则加入收藏夹，已选中则从收藏夹移除
        if (!selected) {
            saveIdArray.put(book?.objectId ?: "")
        } else {
            deleteIdArray.put(book?.objectId ?: "")
        }
        params["d"] = deleteIdArray.toString()
        params["s"] = saveIdArray.toString()
        params["exampleId"] = exampleId
        launchRequest(
            block = {
                apiService.addExampleCollectState(AccountHelper.getToken(), params)
            },
            success = {
                collectState.value = CollectUiState2(true, it.count, it.def, it.objectId, saveIdArray, deleteIdArray)
            },
            error = {
                collectState.value = CollectUiState2(false, id = exampleId, errorMsg = it.errorMsg)
            }
        )
    }
}
