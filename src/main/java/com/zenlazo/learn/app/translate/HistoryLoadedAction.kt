/*
 * Publishes the loaded list to historyList with postValue, which works off the main thread and
 * delivers later.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.solify.SolifyArrayList

class HistoryLoadedAction(
    private val viewModel: TranslateViewModel
) : (SolifyArrayList<Translate>) -> Unit {
    override fun invoke(it: SolifyArrayList<Translate>) {
        viewModel.historyList.postValue(it)
    }
}
