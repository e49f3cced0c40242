/*
 * Holds the explore screen's banner and recommendation state as LiveData. It fills that state from
 * the network through launchRequest, or from the local cache through getCacheData. The save blocks
 * overwrite the SolifyArrayList caches under the same keys and sizes that ExploreCacheProvider
 * reads, so a later getCacheData shows the data from the last save.
 */
package com.zenlazo.learn.app.explore

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.ui.state.ListDataUiState
import app.state.UiState
import com.zenlazo.learn.common.ext.launch

class ExploreViewModel : BaseViewModel() {
    val banners = MutableLiveData<UiState<ArrayList<Banner>?>>()
    val recommends = MutableLiveData<ListDataUiState<Recommend>>()

    fun loadBanners() {
        // For banners, the banners LiveData is handed to launchRequest as its state, with no
        // success or error block here. The save block returns true.
        launchRequest(
            block = {
                apiService.getBanners()
            },
            state = banners,
            save = {
                // Replace the locally cached banners with the fresh ones
                it?.let {
                    val data =
                        SolifyArrayList<Banner>("key_explore_banner", 4)
                    // Clearing before addAll leaves the cache holding only the new list instead of
                    // adding to the old one. A null list skips the block and leaves the cache
                    // unchanged.
                    data.clear()
                    data.addAll(it)
                }
                true
            })
    }

    fun loadRecommends(isRefresh: Boolean) {
        // Recommendations get their own success and error blocks because the list state must carry
        // the caller's isRefresh. It is false when ExploreRefreshListener asks for more.
        launchRequest(
            block = {
                apiService.getRecommendList()
            },
            success = { data ->
                // The server may send no list: it reads as an empty one.
                val it = data ?: arrayListOf()
                recommends.setValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        isFirstEmpty = false,
                        listData = it
                    )
                )
            },
            error = {
                recommends.setValue(
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
                )
            },
            save = {
                // Replace the locally cached recommendations with the fresh ones
                it?.let { recommend ->
                    val data = SolifyArrayList<Recommend>(
                        "key_explore_recommend",
                        10
                    )
                    data.clear()
                    data.addAll(recommend)
                }
                true
            }
        )
    }

    /** Shows the banners and recommends stored by the last successful load, before the network answers. */
    fun getCacheData() {
        // The provider, success handler and error handler fit launch's read, success and error
        // roles by their function types.
        launch(ExploreCacheProvider, ExploreCacheSuccessHandler(this), ExploreCacheErrorHandler)
    }
}
