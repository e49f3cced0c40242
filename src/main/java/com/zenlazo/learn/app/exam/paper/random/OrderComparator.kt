/*
 * Takes its ordering from type: 0 sorts ExamRandomTest and 1 sorts Kana, both by ascending no, and
 * any other value sorts Word by descending errorTimes.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.Word
import java.util.Comparator

/**
 * Comparator whose ordering depends on the given type.
 **/
class OrderComparator(val type: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> (o1 as ExamRandomTest).no.compareTo((o2 as ExamRandomTest).no)

            1 -> (o1 as Kana).no.compareTo((o2 as Kana).no)

            else -> (o2 as Word).errorTimes.compareTo((o1 as Word).errorTimes)
        }
    }

}
