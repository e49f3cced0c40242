/*
 * Function object that, given a word, sets userBookCollectUiState to a CollectUiState2 flagged
 * true, built from that word's count, def and objectId, together with the two JSON arrays passed
 * in at construction.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DWord
import org.json.JSONArray

class DictWordDetailViewModelDictWordCollectToUserbook2(
    private val saveJsonArray: JSONArray,
    private val deleteJsonArray: JSONArray,
    private val viewModel: DictWordDetailViewModel
) : (DWord) -> Unit {

    /**
     * The state takes count, def and objectId from the argument, not from any stored word, so they
     * reflect what the caller passes in.
     */
    override operator fun invoke(p1: DWord) {
        viewModel.userBookCollectUiState
            .setValue(CollectUiState2(
                true,
                p1.count,
                p1.def,
                p1.objectId,
                saveJsonArray,
                deleteJsonArray))
    }

}
