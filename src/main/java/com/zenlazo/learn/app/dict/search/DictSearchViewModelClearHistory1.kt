/*
 * Removes every given entry from the loaded history list. It returns null if no list is loaded;
 * otherwise it returns whether anything was removed.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * 清空历史记录
 */
internal class DictSearchViewModelClearHistory1(
    private val viewModel: DictSearchViewModel,
    private val elements: List<DWordSearch>
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return viewModel.wordListLiveData.value?.removeAll(elements)
    }
}
