/*
 * Binds each ExamQuestionUserBook to a row showing its name, question count with the 题 suffix and
 * collect state, and shows the current-book tip only when def is 1.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

class ExamQuestionBookAdapter: BaseQuickAdapter<ExamQuestionUserBook, BaseViewHolder> {
    constructor() : super(0, null)
    constructor(list: List<ExamQuestionUserBook>, layout: Int) : super(layout, list.toMutableList())

    override fun convert(holder: BaseViewHolder, item: ExamQuestionUserBook) {
        holder.setText(R.id.text_book_name, item.name)
        holder.setText(R.id.text_count, "${item.num}题")
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.check_collect)
        // Replacing the listener before setting isChecked keeps a recycled row's earlier listener
        // from firing for this item's state.
        checkBox.setOnCheckedChangeListener { _, _ ->
        }
        checkBox.isChecked = item.collect

        holder.setGone(R.id.text_current_book_tip, item.def != 1)
    }

}
