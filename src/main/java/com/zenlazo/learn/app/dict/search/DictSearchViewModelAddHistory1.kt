/*
 * Moves a searched word to the front of the history list in wordListLiveData, so the list holds at
 * most 50 entries.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * 添加历史纪录
 */
internal class DictSearchViewModelAddHistory1(
    private val viewModel: DictSearchViewModel,
    private val search: DWordSearch
) : () -> Unit? {

    override fun invoke(): Unit? {
        // Nothing changes when no history list has been loaded yet.
        val list = viewModel.wordListLiveData.value ?: return null

        // 移除已经存在的 entity，根据 objectId 进行匹配
        val entityToRemove = list.find { it.objectId == search.objectId }
        if (entityToRemove != null) {
            list.remove(entityToRemove)
        }

        // 如果长度达到上限，删除排序最后一个
        if (list.size >= 50) {
            list.remove(list[list.size - 1])
        }

        // 加入到最前面
        list.add(0, search)

        return Unit
    }
}
