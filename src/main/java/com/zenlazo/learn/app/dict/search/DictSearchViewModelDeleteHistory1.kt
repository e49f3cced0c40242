/*
 * Removes one entry from the loaded history list. It returns null when no list is loaded;
 * otherwise it returns whether the entry was found.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

internal class DictSearchViewModelDeleteHistory1(
    private val viewModel: DictSearchViewModel,
    private val element: DWordSearch
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return viewModel.wordListLiveData.value?.remove(element)
    }
}
