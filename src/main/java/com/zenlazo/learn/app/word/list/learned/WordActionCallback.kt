/*
 * A no-argument function object that, when invoked, passes its word to updateWord on the
 * fragment's wordViewModel.
 */
package com.zenlazo.learn.app.word.list.learned

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.updateWord

/**
 * 闭包类型包（用于传递操作回调）
 */
internal class WordActionCallback(
    private val fragment: WordLearnedListFragment,
    private val item: Word
) : () -> Unit {
    override fun invoke() {
        fragment.wordViewModel.updateWord(item)
    }
}
