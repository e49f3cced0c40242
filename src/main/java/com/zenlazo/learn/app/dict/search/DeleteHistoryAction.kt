package com.zenlazo.learn.app.dict.search

internal class DeleteHistoryAction(private val fragment: DictVerbSearchFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        // position must still index historyListAdapter.data when this runs, or the lookup throws.
        fragment.viewModel.deleteHistory(fragment.historyListAdapter.data[position])
    }
}
