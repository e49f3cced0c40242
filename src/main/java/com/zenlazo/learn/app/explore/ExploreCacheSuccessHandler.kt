/*
 * Publishes cached data to the view model: banners go out as UiState.Success, and recommendations
 * as a successful refresh whose two empty flags are true when the cached list is empty.
 */
package com.zenlazo.learn.app.explore

import app.ui.state.ListDataUiState
import app.state.UiState

class ExploreCacheSuccessHandler(private val model: ExploreViewModel) :
    (Pair<ArrayList<Banner>, ArrayList<Recommend>>) -> Unit {
    override fun invoke(it: Pair<ArrayList<Banner>, ArrayList<Recommend>>) {
        model.banners.setValue(UiState.Success(it.first))
        model.recommends.setValue(
            ListDataUiState(
                true,
                isRefresh = true,
                isEmpty = it.second.isEmpty(),
                isFirstEmpty = it.second.isEmpty(),
                listData = it.second
            )
        )
    }
}
