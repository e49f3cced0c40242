/*
 * Handles word-list results of type 2 only; other types are ignored. On success it stores up to 20
 * words as the view model's WordListResult, sets reviewDone and requests the list. It keeps the
 * full list as reviewWords and restarts at index 0. A failure shows the message in a toast.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.app.word.common.WordListState
import kotlin.math.min

class QuickWordListObserver(val fragment: WordQuickVoiceFragment) : Observer<WordListState> {
    override fun onChanged(data: WordListState) {
        if (data.type == 2) {
            if (data.success) {
                val words = data.wordList
                // take already caps the count, so min changes nothing: 35 words keep 20, and 7
                // keep 7.
                fragment.wordViewModel.wordListResult = WordListResult(2, words.take(min(words.size, 20)), false)
                // The UiState branch of QuickVoiceObserver reads reviewDone: a Success then starts
                // playback, and an Error closes the screen.
                fragment.reviewDone = true
                fragment.wordViewModel.getWordListByOperate(true)
                fragment.reviewWords = words.toMutableList()
                fragment.currentIndex = 0
            } else {
                fragment.showFragmentToast(data.message)
            }
        }
    }
}
