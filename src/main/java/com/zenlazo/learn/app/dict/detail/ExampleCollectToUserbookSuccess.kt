/*
 * Builds a success state from the server result and from the folder lists the example was saved to
 * and removed from.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import org.json.JSONArray

/**
 * 收藏例句到收藏夹成功
 */
fun DictWordDetailViewModel.exampleCollectToUserbookSuccess(
    it: DExampleCollectState,
    saveJsonArray: JSONArray,
    deleteJsonArray: JSONArray,
) {
    val state = CollectUiState2(
        true, it.count, it.def, it.objectId, saveJsonArray, deleteJsonArray
    )
    exampleUserBookCollectUiState.value = state

    // The same state object is also posted to the app-wide collectEvent.
    appViewModel.collectEvent.value = state
}
