/*
 * Function object that, given an AppException, sets wordCollectStatus to a WordOpResult holding
 * false, the word's objectId, an empty string and the exception's errorMsg.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

class DictWordDetailViewModelDeleteWordNote3(
    private val viewModel: DictWordDetailViewModel,
    private val dWord: DWord
) : (AppException) -> Unit {

    override operator fun invoke(p1: AppException) {
        viewModel.wordCollectStatus.setValue(WordOpResult(false, dWord.objectId, "", p1.errorMsg))
    }

}
