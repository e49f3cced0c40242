/*
 * Takes its words from the tuple's calendarReviewList and keeps the parent's random strategy pick
 * for each word.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

class CalendarReviewEnterStrategy: WordMultiTestEnterStrategy() {
    override val title: String
        get() = "日历复习列表"
    override val reviewType: Int
        get() = 16384

    /**
     * The review list drops words whose review has bit 16384 set, so review 16388 is dropped and 4
     * is kept; a null tuple gives two empty lists.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val list = tuple?.calendarReviewList ?: ArrayList()
        return Pair(list, list.filterNot { (it.review and 16384) == 16384 }.toMutableList())
    }
}
