/*
 * Binds translation entries into list rows of the given layout. Each row always shows the
 * translation as HTML, and the title only when showTitle is on.
 */
package com.zenlazo.learn.app.exam.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import app.utils.AppUtils.Companion.setHtmlText
import viewext.hide
import viewext.show

class ExamQuestionTranslationAdapter(data: MutableList<ExamQuestionTranslationSingle>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionTranslationSingle, BaseViewHolder>(layoutResId, data) {

    /**
     * One flag shared by all rows; a change shows up only in rows bound afterwards.
     */
    var showTitle = false

    override fun convert(holder: BaseViewHolder, item: ExamQuestionTranslationSingle) {
        val tvTitle = holder.getView<TextView>(R.id.textTitle)
        if (showTitle) {
            // The title is hidden rather than removed when off, so the row layout is reused
            // unchanged.
            tvTitle.setHtmlText(item.title, true, false)
            tvTitle.show()
        } else {
            tvTitle.hide()
        }
        holder.getView<TextView>(R.id.textTranslation).setHtmlText(item.translation, true, false)
    }
}
