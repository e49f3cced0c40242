package com.zenlazo.learn.app.exam.note

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import app.utils.AppUtils.Companion.setHtmlTextWithDefaults

/**
 * Rows of the question notes: the question, its source and the note; the delete button shows
 * only in edit mode.
 */
class ExamQuestionNoteAdapter(data: MutableList<ExamQuestionSearch>, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        holder.getView<TextView>(R.id.textTitle).setHtmlTextWithDefaults(item.content, 2)
        holder.setText(R.id.textSource, item.source)
            .setText(R.id.textNote, item.note)
            // Set both ways: rows are recycled.
            .setGone(R.id.itemDeleteBtn, !item.editable)
    }
}
