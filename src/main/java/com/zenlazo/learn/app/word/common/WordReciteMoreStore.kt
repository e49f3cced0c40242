/*
 * Keeps one extra review plan for each user for the current day, stored as a tab-separated string
 * in shared preferences under a key that ends with the user id. loadWordReciteMore parses the
 * string and returns an all-zero plan when the string is missing, malformed or from an earlier
 * day. saveWordReciteMore writes only plans that pass its checks, and clearTodayMore blanks the
 * string. incrementTodayMoreRecited loads the plan, raises its recited count and saves it again.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.account.common.AccountHelper.getUserId
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import dates.todayStartTime

object WordReciteMoreStore {

    fun loadWordReciteMore(): WordReciteMore {
        val kv = sp("shared_file_config_other_2")
        val id = getUserId()
        val str = kv.getString("key_word_recite_more$id", "")
        if (str.isNullOrEmpty()) return WordReciteMore(0L, 0, 0)

        val split = str.split("\t")
        // The stored form is "startTime\tmoreNum\tmoreRecitedNum", so a string with any other
        // number of fields counts as no plan.
        if (split.size != 3) return WordReciteMore(0L, 0, 0)

        try {
            val startTime = split[0].toLong()
            // A plan from an earlier day reads as zeros, but its stored string stays until the
            // next save or clear.
            if (startTime != todayStartTime()) {
                return WordReciteMore(0L, 0, 0)
            }
            val moreNum = split[1].toInt()
            val moreRecitedNum = split[2].toInt()
            return WordReciteMore(startTime, moreNum, moreRecitedNum)
        } catch (e: Exception) {
            return WordReciteMore(0L, 0, 0)
        }
    }

    fun saveWordReciteMore(wordReciteMore: WordReciteMore) {
        val (startTime, moreNum, moreRecitedNum) = wordReciteMore
        // The zero plan from load fails this check, so it is never written. For example, (T, 0, 0)
        // is skipped.
        if (startTime > 0L && moreNum > 0 && moreRecitedNum >= 0) {
            LogUtil.d("增加或修改加量复习计划 startTime = $startTime moreNum = $moreNum moreRecitedNum = $moreRecitedNum ")
            val kv = sp("shared_file_config_other_2")
            val id = getUserId()
            kv.putString("key_word_recite_more$id", "$startTime\t$moreNum\t$moreRecitedNum")
        }
    }

    fun clearTodayMore() {
        LogUtil.d("清除今日加量复习")
        val kv = sp("shared_file_config_other_2")
        val id = getUserId()
        // Load reads the empty string as no plan.
        kv.putString("key_word_recite_more$id", "")
    }

    /**
     * 增加今日加量复习次数
     */
    fun incrementTodayMoreRecited() {
        val wordReciteMore = loadWordReciteMore()
        if (wordReciteMore.startTime == todayStartTime()) {
            val moreNum = wordReciteMore.moreNum
            val moreRecitedNum = wordReciteMore.moreRecitedNum
            // The count stops at the limit. With moreNum 3, a recited count of 2 is raised to 3
            // and saved, while a count of 3 is left as it is.
            if (moreRecitedNum < moreNum) {
                LogUtil.d("今日加量复习+1前 moreNum = $moreNum moreRecitedNum = $moreRecitedNum" )
                wordReciteMore.moreRecitedNum++
                saveWordReciteMore(wordReciteMore)
            }
        }
    }
}
