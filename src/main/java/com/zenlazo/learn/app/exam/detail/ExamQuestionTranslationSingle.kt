/*
 * One row: a question paragraph, possibly empty, and its translation.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamQuestionTranslationSingle(
    val title: String,
    val translation: String
) : BaseEntity()
