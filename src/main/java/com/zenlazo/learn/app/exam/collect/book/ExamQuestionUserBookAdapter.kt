/*
 * Binds each book into a list row, showing its name, its question count and a default marker,
 * using the layout passed to the constructor.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

class ExamQuestionUserBookAdapter(data: MutableList<ExamQuestionUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionUserBook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionUserBook) {
        holder.getView<TextView>(R.id.text_book_name).text = item.name
        holder.getView<TextView>(R.id.text_book_num).text = "${item.num}个题目"
        // The default marker shows only when def is exactly 1; any other value, including 0, hides
        // it.
        holder.setGone(R.id.tv_def_flag,item.def != 1)

    }

}
