/*
 * Deferred action that, when invoked, asks the fragment's view model to delete the search-history
 * entry at a fixed adapter position.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

class DeleteHistory(fragment: DictSearchFragment, position: Int) : () -> Unit {

    private val fragment: DictSearchFragment

    private val position: Int

    init {
        this.fragment = fragment
        this.position = position
    }

    /**
     * The item is looked up when this runs, not when the object is built, so the stored position
     * must still be in range at that point.
     */
    override fun invoke() {
        fragment.viewModel.deleteHistory(
            fragment.getHistoryAdapter().data[position] as DWordSearch
        )
    }

}
