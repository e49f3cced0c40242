/*
 * Loads the current user's lyrics in pages of 20 and publishes each result as list UI state. A
 * refresh starts again from page 0, while a load-more call asks for the next page. It also holds
 * the delete result and the edit mode that the fragment observes.
 */
package com.zenlazo.learn.app.lyrics.mine

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.CollectUiState
import app.ui.state.ListDataUiState

class LyricsMineViewModel : BaseViewModel() {

    // 页码，从 0 开始
    private var pageIndex = 0
    private val pageSize = 20

    // 列表数据
    val listData = MutableLiveData<ListDataUiState<LyricsSearch>>()

    val deleteState = MutableLiveData<CollectUiState>()

    val editMode = MutableLiveData<Boolean>()

    /**
     * 加载列表数据
     * @param isRefresh 是否是刷新
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            // The page counter moves forward only after a successful response, so a failed
            // load-more retries the same page.
            pageIndex = 0
        }
        launchRequest({
            apiService.listUserLyrics(pageIndex, pageSize, AccountHelper.getUserId())
        }, { data ->
            pageIndex++
            data.forEach {
                it.selected = true
                // Rows from new pages follow the current mode, so a page loaded while editing
                // shows its edit controls at once.
                it.editable = editMode.value ?: false
                LogUtil.verbose("${it.objectId} ${it.name}")
            }

            // A full page means more may follow: 20 items gives hasMore true, 7 gives false; a
            // total of exactly 40 ends with one extra request that returns empty.
            listData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = data.isEmpty(),
                hasMore = data.size == pageSize,
                isFirstEmpty = isRefresh && data.isEmpty(),
                listData = data
            )
        }, {
            // On failure an empty list is posted along with the error message and the same refresh
            // flag.
            listData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

}
