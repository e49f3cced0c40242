/*
 * Loads a paged list of new words for one article and publishes each result through listState.
 * getWordListData sends page, size and articleId, picks the reading or listening endpoint by mode,
 * and turns the response into a success or failure ListDataUiState, so articleId and mode must be
 * set before the first call.
 */
package com.zenlazo.learn.app.reading.word

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.ListDataUiState

class ReadingWordListViewModel : BaseViewModel() {

    /**
     * Zero-based index of the next page to request; reset to 0 on refresh.
     */
    var page = 0
    var mode = 0
    private val pageSize = 20
    var articleId:String =""

    val listState: MutableLiveData<ListDataUiState<DWordSearch>> = MutableLiveData()

    fun getWordListData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["articleId"] = articleId
        if (mode == 0) {
            launchRequest({
                apiService.findArticleNewWords(AccountHelper.getToken(), params)
            },
                {
                    // Incrementing here rather than before the request means a failed call leaves
                    // page unchanged, so the next load retries it. hasMore is true only for a full
                    // page: 20 items gives true, 13 gives false, and exactly 20 remaining items
                    // cost one more request that returns empty.
                    page++
                    listState.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        listData = it,
                        isEmpty = it.isEmpty(),
                        hasMore = it.size == pageSize,
                        isFirstEmpty = isRefresh && it.isEmpty()
                    )
                },
                {
                    // Failure publishes an empty list with hasMore false and keeps isRefresh, so
                    // the view can tell a failed first page from a failed later one.
                    listState.value = ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        listData = arrayListOf(),
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = false,
                        isFirstEmpty = false
                    )
                }
            )
        } else {
            // Same handling as the mode 0 branch; only the endpoint differs.
            launchRequest({
                apiService.findListeningArticleNewWords(AccountHelper.getToken(), params)
            },
                {
                    page++
                    listState.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        listData = it,
                        isEmpty = it.isEmpty(),
                        hasMore = it.size == pageSize,
                        isFirstEmpty = isRefresh && it.isEmpty()
                    )
                },
                {
                    listState.value = ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        listData = arrayListOf(),
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = false,
                        isFirstEmpty = false
                    )
                }
            )
        }
    }
}
