/*
 * Function object that, given an AppException, sets exampleCollectUiState to a CollectUiState2
 * built with false flags, zero, the example id exId, and the exception's errorMsg.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.network.AppException

class DictWordDetailViewModelDeleteExampleCollect3(
    private val viewModel: DictWordDetailViewModel,
    private val exId: String
) : (AppException) -> Unit {

    override operator fun invoke(p1: AppException) {
        viewModel.exampleCollectUiState.setValue(CollectUiState2(false, 0, false, exId, errorMsg = p1.errorMsg))
    }

}
