/*
 * Function object that ignores its argument and sets wordCollectStatus to a WordOpResult holding
 * the word's objectId and an empty string.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.WordOpResult

class DictWordDetailViewModelDeleteWordNote2(
    private val viewModel: DictWordDetailViewModel,
    private val dWord: DWord
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        viewModel.wordCollectStatus.setValue(WordOpResult(dWord.objectId, ""))
    }

}
