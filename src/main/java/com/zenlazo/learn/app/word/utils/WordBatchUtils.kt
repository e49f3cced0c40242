package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.Word

object WordBatchUtils {

    /**
     * Runs block with the details of the word before position index (the last word studied),
     * e.g. index 3 gives list[2]. Nothing runs at index 0, past the end or without details.
     */
    fun withDWord(list: List<Word>, index: Int, block: (DWord) -> Unit) {
        val last = index - 1
        if (last < 0 || last >= list.size) return
        list[last].dWord?.let(block)
    }
}
