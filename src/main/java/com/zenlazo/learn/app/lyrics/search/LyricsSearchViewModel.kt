/*
 * Holds the lyrics search state and runs paged requests, publishing each outcome to lyricsLiveData
 * as a ListDataUiState. A refresh resets page to 0, and a load-more uses the current page. Any
 * running job is cancelled before a new one starts.
 */
package com.zenlazo.learn.app.lyrics.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState

class LyricsSearchViewModel : BaseViewModel() {

    /**
     * Only the latest request may post its result; older ones are cancelled before a new launch.
     */
    private var searchJob: Job? = null
    /**
     * Keyword of the last search started; a refresh with an equal keyword is skipped.
     */
    var lastKeyword = ""
    var keyword = ""
    /**
     * Index of the next page to fetch; it only advances on success.
     */
    var page = 0
    var searchType = 0
    val pageSize = 15
    val lyricsLiveData = MutableLiveData<ListDataUiState<LyricsSearch>>()

    fun search(
        isRefresh: Boolean = true
    ) {
        // An empty keyword cancels any request, resets the state and posts an empty failed state
        // with no error text.
        if (keyword.isEmpty()) {
            searchJob?.run {
                if (isActive) {
                    cancel()
                }
            }
            lastKeyword = ""
            page = 0
            lyricsLiveData.value = ListDataUiState(
                isSuccess = false,
                errMessage = "",
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            return
        }
        if (isRefresh) {
            // Skips a repeat refresh of the same keyword, such as a text watcher firing again with
            // unchanged trimmed text.
            if (lastKeyword == keyword) {
                return
            }
            page = 0
        }
        lastKeyword = keyword
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        searchJob?.run {
            if (isActive) {
                cancel()
            }
        }
        searchJob = launchRequest(
            {
                apiService.searchLyrics(keyword, searchType, page, pageSize, AccountHelper.getUserId())
            },
            {
                // After the first refresh page 0 succeeds, page becomes 1 for the next load-more.
                page++
                lyricsLiveData.value = ListDataUiState(
                    isSuccess = true,
                    isEmpty = it.isEmpty(),
                    isRefresh = isRefresh,
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            {
                // Cleared so that searching again with the same keyword is not skipped as a
                // duplicate.
                lastKeyword = ""
                lyricsLiveData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }
}
