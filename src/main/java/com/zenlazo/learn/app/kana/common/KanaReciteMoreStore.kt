package com.zenlazo.learn.app.kana.common

import com.zenlazo.learn.app.account.common.AccountHelper
import dates.todayStartTime
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

/**
 * Per-user record of today's extra kana recitation, stored as "startTime\tmoreNum\tmoreRecitedNum"
 * (as WordReciteMoreStore keeps the word one). A record of an earlier day reads as empty.
 */
object KanaReciteMoreStore {

    private fun key() = "key_kana_recite_more" + AccountHelper.getUserId()

    fun load(): KanaReciteMore {
        val str = sp("shared_file_config_other_2").getString(key(), "")
        val split = str.orEmpty().split("\t")
        if (split.size != 3) return KanaReciteMore()
        return try {
            val startTime = split[0].toLong()
            if (startTime != todayStartTime()) KanaReciteMore()
            else KanaReciteMore(startTime, split[1].toInt(), split[2].toInt())
        } catch (e: NumberFormatException) {
            KanaReciteMore()
        }
    }

    fun save(more: KanaReciteMore) {
        if (more.startTime > 0L && more.moreNum > 0 && more.moreRecitedNum >= 0) {
            sp("shared_file_config_other_2").putString(key(), "${more.startTime}\t${more.moreNum}\t${more.moreRecitedNum}")
        }
    }

    fun reset() {
        sp("shared_file_config_other_2").putString(key(), "")
    }
}
