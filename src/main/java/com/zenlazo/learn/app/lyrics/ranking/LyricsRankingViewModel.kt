/*
 * Fetches the lyrics ranking through launchRequest and publishes each success or failure as a
 * ListDataUiState in rankingData, which the ranking fragment observes.
 */
package com.zenlazo.learn.app.lyrics.ranking

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

class LyricsRankingViewModel : BaseViewModel() {
    //排行榜数据
    val rankingData = MutableLiveData<ListDataUiState<LyricsSearch>>()

    fun fetchRankingData() {
        launchRequest(
            { apiService.getLyricsRanking() },
            {
                // The ranking arrives whole in one response, so hasMore is always false and
                // isEmpty simply mirrors the returned list.
                rankingData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = it.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = it
                )
            },
            {
                // On failure, errorMsg is passed through for the error view, and the list is
                // empty.
                rankingData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }
}
