/*
 * Orders Word objects by errorTimes, highest first, by comparing the second argument against the
 * first; null words throw.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

import java.util.Comparator

/*按错误次数倒序排列*/
class ErrorTimesComparator : Comparator<Word> {
    override fun compare(o1: Word?, o2: Word?): Int {
        val earn1 = o1!!
        val earn2 = o2!!
        return earn2.errorTimes.compareTo(earn1.errorTimes)
    }
}
