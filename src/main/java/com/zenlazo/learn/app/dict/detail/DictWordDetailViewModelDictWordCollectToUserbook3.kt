/*
 * Function object that, given an AppException, sets userBookCollectUiState to a CollectUiState2
 * flagged false. It reuses the stored word's count, def and objectId, because it receives only the
 * exception, and adds its errorMsg.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.common.network.AppException

class DictWordDetailViewModelDictWordCollectToUserbook3(
    private val viewModel: DictWordDetailViewModel,
    private val dWord: DWord
) : (AppException) -> Unit {

    override operator fun invoke(p1: AppException) {
        viewModel.userBookCollectUiState
            .setValue(CollectUiState2(
                false, dWord.count, dWord.def, dWord.objectId, errorMsg = p1.errorMsg))
    }

}
