/*
 * Stores the loaded history list in wordListLiveData with a direct set, so it must run on the main
 * thread, unlike the postValue calls used after edits.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class DictSearchViewModelGetHistory2(
    private val viewModel: DictSearchViewModel
) : (SolifyArrayList<DWordSearch>) -> Unit {

    override fun invoke(it: SolifyArrayList<DWordSearch>) {
        viewModel.wordListLiveData.value = it
    }
}
