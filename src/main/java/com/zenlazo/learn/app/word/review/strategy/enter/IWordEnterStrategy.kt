package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import java.io.Serializable

/**
 * Entry of one word review mode, passed to WordReviewFragment. reviewType is the mode's bit in
 * Word.review; getWordList gives the mode's total list first and the part still due in this round
 * second.
 */
abstract class IWordEnterStrategy : Serializable {
    abstract val title: String

    abstract val reviewType: Int

    abstract fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>>

    abstract fun getWordReviewList(list: List<Word>): List<WordReview>
}
