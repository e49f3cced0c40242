/*
 * Posts a failed collect state for the example to the UI, with count 0 and the exception's
 * message.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.network.AppException

/**
 * 收藏例句失败
 */
fun DictWordDetailViewModel.exampleCollectError(it: AppException, exId: String) {
    exampleCollectUiState.value = CollectUiState2(
        false, 0, false, exId, errorMsg = it.errorMsg
    )
}
