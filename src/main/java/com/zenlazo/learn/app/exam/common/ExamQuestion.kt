package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 试题: type 0 is answered as a whole, types 1 and 2 (2 is listening) through their items.
 * cType and sType are the big and small question kinds. collect is the collected count,
 * collectDef whether it is in the default book. audioDuration and audioPosition (ms),
 * currentItem and currentScrollY keep the page state. copy() keeps only these fields; the
 * ExamQuestionItem ones are copied by hand.
 */
data class ExamQuestion(
    var paperId: String = "",
    var type: Int = 0,
    var cType: String = "",
    var sType: String = "",
    var subject: String = "",
    var source: String = "",
    var audio: String = "",
    var translation: String = "",
    var items: ArrayList<ExamQuestionItem>? = null,
    var note: String = "",
    var collect: Int = 0,
    var collectDef: Boolean = false,
    var showSubject: Boolean = false,
    var showSource: Boolean = false,
    var audioDuration: Long = 0L,
    var audioPosition: Long = 0L,
    var currentItem: Int = 0,
    var currentScrollY: Int = 0,
) : ExamQuestionItem()
