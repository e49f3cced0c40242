/*
 * Orders items by ascending no, and each item must be an ExamRandomTest or the cast throws
 * ClassCastException.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import java.util.Comparator

/**
 * Comparator implementation for comparing by no.
 **/
class ExamRandomNoComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as ExamRandomTest
        o2 as ExamRandomTest
        return o1.no.compareTo(o2.no)
    }
}
