/*
 * Data entity for one saved exam answer entry: ids, subject, progress fields, countdown, an answer
 * map and a practice list.
 */
package com.zenlazo.learn.app.exam.start.answer

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamAnswerRecord constructor(
    var id: String,
    var subject: String,
    var current: Float,
    var part: Int,
    var countDown: Long,
    var questionId: String,
    var questionItemId: String,
    var answer: HashMap<String, String>,
    var practice: ArrayList<String>
) : BaseEntity()
