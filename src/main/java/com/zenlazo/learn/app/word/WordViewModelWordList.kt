package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import kotlinx.coroutines.launch

// The word list and memory card screens' calls on the shared WordViewModel.

/** Easy list: the word is no longer easy; the result is posted to reciteResult. */
fun WordViewModel.toggleEasy(word: Word) {
    viewModelScope.launch { ListWordUnEasyTask(word, this@toggleEasy).run() }
}

/** Learned and not-learned lists: the word is set easy; the result is posted to reciteResult. */
fun WordViewModel.updateWord(word: Word) {
    viewModelScope.launch { listWordEasy(word) }
}

/** Error list: the word leaves the error list; the result is posted to deleteState. */
fun WordViewModel.deleteErrorWord(word: Word) {
    viewModelScope.launch { listWordErrorDelete(word) }
}

/** Memory cards: the card passed is marked reviewed in the memory card area. */
fun WordViewModel.nextWord(word: Word) {
    viewModelScope.launch { MemoryCardReviewTask(word, this@nextWord).run() }
}

/** Memory cards: going back to a card marks it not reviewed again. */
fun WordViewModel.previousWord(word: Word) {
    viewModelScope.launch { MemoryCardUnReviewTask(word, this@previousWord).run() }
}
