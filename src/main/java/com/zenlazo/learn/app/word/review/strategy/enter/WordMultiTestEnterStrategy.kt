/*
 * Builds the mixed test, taking its total and review lists from the tuple's multiTest fields. Each
 * word gets one strategy picked at random from those enabled in a bit mask saved in preferences.
 * The class is open, and CalendarReviewEnterStrategy and WordErrorEnterStrategy override only
 * title, reviewType and getWordList, so they reuse this per-word pick.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.BlankReadStrategy
import com.zenlazo.learn.app.word.review.strategy.data.BlankSpellStrategy
import com.zenlazo.learn.app.word.review.strategy.data.ChineseXuanciStrategy
import com.zenlazo.learn.app.word.review.strategy.data.EnglishXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy
import com.zenlazo.learn.app.word.review.strategy.data.ReserveOneStrategy
import com.zenlazo.learn.app.word.review.strategy.data.ReserveTwoStrategy
import com.zenlazo.learn.app.word.review.strategy.data.VoiceXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordCombineStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy
import com.zenlazo.learn.common.ext.sp
import app.utils.AppUtils
import app.exam.ExamModeHelper

open class WordMultiTestEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "综合测试"
    override val reviewType: Int
        get() = 4

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.multiTestTotalReviewList ?: ArrayList()
        val reviewList = tuple?.multiTestReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Reads the preference again for each word and builds a fresh candidate pool each time, so
     * every word gets its own independent pick and its own strategy instance.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            val key = "key_word_review_type"
            val pref = sp("shared_file_config_all_2")
            // Bit mask of enabled review types
            val choiceStrategy = pref.getInt(key, 152)
            // Tests flags in ascending order from 8 to 2048, and each flag for which
            // AppUtils.hasFlag is true adds one new strategy; with three such flags the pool holds
            // three entries. No other bit, such as 4 or 4096, adds anything.
            val strategyList = arrayListOf<IWordReviewStrategy>()
            if (AppUtils.hasFlag(choiceStrategy, 8)) {
                strategyList.add(EnglishXuanyiStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 16)) {
                strategyList.add(ChineseXuanciStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 32)) {
                strategyList.add(ReserveOneStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 64)) {
                strategyList.add(ReserveTwoStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 128)) {
                strategyList.add(VoiceXuanyiStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 256)) {
                strategyList.add(WordCombineStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 512)) {
                strategyList.add(WordSpellStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 1024)) {
                strategyList.add(BlankSpellStrategy())
            }
            if (AppUtils.hasFlag(choiceStrategy, 2048)) {
                strategyList.add(BlankReadStrategy())
            }
            // Uses the first element of the list ExamModeHelper.shuffle returns. If no tested flag
            // is set, for example with a mask of 4, the pool is empty, and an empty result falls
            // back to EnglishXuanyiStrategy.
            ExamModeHelper.shuffle(strategyList).let { list ->
                val wordReviewStrategy = if (list.isNotEmpty()) list[0] else EnglishXuanyiStrategy()
                wordReviewList.add(WordReview(it, wordReviewStrategy))
            }
        }
        return wordReviewList
    }

    companion object
}
