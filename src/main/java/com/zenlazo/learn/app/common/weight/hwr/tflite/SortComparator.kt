package com.zenlazo.learn.app.common.weight.hwr.tflite

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana
import kotlin.comparisons.compareValues

/**
 * Sorts by [mode]: 0 by a pair's float score descending, 1 by the exam number ascending,
 * any other value by the kana error count descending.
 */
class SortComparator constructor(val mode: Int) : java.util.Comparator<Any?> {
    override fun compare(o1:Any?, o2:Any?):Int {
        if (mode == 0) {
            // Reads o2 before o1 so higher scores sort first: 0.9 precedes 0.4.
            val f1 = (o2 as kotlin.Pair<*, *>).second as Float
            val f2 = (o1 as kotlin.Pair<*, *>).second as Float
            return compareValues(f1, f2)
        } else if (mode == 1) {
            // An element of the wrong type for the mode throws ClassCastException.
            val random1 = (o1 as ExamRandomTest).no
            val random2 = (o2 as ExamRandomTest).no
            return compareValues(random1, random2)
        } else {
            // Operands are swapped as in mode 0, so kana with more errors come first.
            val collect1 = (o2 as Kana).errorTimes
            val collect2 = (o1 as Kana).errorTimes
            return compareValues(collect1, collect2)
        }
    }
}
