/*
 * Posts a failed folder-collect state for the example to its own UI state, with count 0 and the
 * error message.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.network.AppException

/**
 * 收藏例句到收藏夹失败
 */
fun DictWordDetailViewModel.exampleCollectToUserbookError(it: AppException, exId: String) {
    exampleUserBookCollectUiState.value = CollectUiState2(
        false, 0, false, exId, errorMsg = it.errorMsg
    )
}
