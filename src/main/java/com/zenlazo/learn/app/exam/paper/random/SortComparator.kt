package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.word.common.Word
import java.util.Comparator

/**
 * Comparator whose ordering depends on the given sort type.
 **/
class SortComparator(val sortType: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Type 0 sorts tests ascending by no; type 1 swaps the operands so words with the most
        // errorTimes come first.
        return when (sortType) {
            0 -> (o1 as ExamRandomTest).no.compareTo((o2 as ExamRandomTest).no)

            1 -> (o2 as Word).errorTimes.compareTo((o1 as Word).errorTimes)

            // No caller passes another sort type; such items keep their order.
            else -> 0
        }
    }
}
