/*
 * Wraps one word as a no-argument action that toggles its easy state through the fragment's
 * activity-scoped WordViewModel.
 */
package com.zenlazo.learn.app.word.list.easy

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.toggleEasy

internal class WordEasyItemAction(
    val fragment: WordEasyListFragment,
    val item: Word
) : () -> Unit {
    override fun invoke() {
        fragment.wordViewModel.toggleEasy(item)
    }
}
