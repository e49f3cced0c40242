package com.zenlazo.learn.app.exam.error.book

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook

/**
 * Rows of the error books: name and number of wrong questions, with a menu button.
 */
class ExamQuestionErrorBookAdapter(data: MutableList<ExamQuestionErrorBook>) :
    BaseQuickAdapter<ExamQuestionErrorBook, BaseViewHolder>(R.layout.item_exam_question_error_book, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionErrorBook) {
        holder.setText(R.id.text_name, item.name)
            .setText(R.id.text_num, "${item.num}题")
            .setGone(R.id.text_def, true)
    }
}
