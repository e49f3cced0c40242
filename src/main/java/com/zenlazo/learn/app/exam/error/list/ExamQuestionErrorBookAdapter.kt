/*
 * Binds each error-book question into a row with formatted content, a line giving its source and
 * error count, and a delete icon shown or hidden per item.
 */
package com.zenlazo.learn.app.exam.error.list

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.app.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import app.utils.AppUtils.Companion.setHtmlTextWithDefaults
import viewext.gone
import viewext.visible

class ExamQuestionErrorBookAdapter(data: MutableList<ExamQuestionSearch>?, layoutResId: Int) : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ExamQuestionSearch) {
        helper.getView<TextView>(R.id.content).setHtmlTextWithDefaults(item.content, 4)
        helper.setText(R.id.sub, "${item.source}  错${item.errorTimes}次")
        val deleteView = helper.getView<ImageView>(R.id.deleteView)
        deleteView.setImageResource(R.drawable.ic_delete)
        // Both branches are needed because recycled view holders keep the previous item's
        // visibility, and gone also frees the icon's space.
        if (item.editable) {
            deleteView.visible()
        } else {
            deleteView.gone()
        }
    }
}
