/*
 * Shows each ExamQuestionSearch as a row, using the layout given at construction. The content is
 * rendered as HTML, the source goes into the area text, and a select icon follows the item's
 * editable and selected flags.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import app.utils.AppUtils.Companion.setHtmlText
import viewext.hide
import viewext.show

/**
 * wo题目
 */
class ExamQuestionUserBookListAdapter(data: MutableList<ExamQuestionSearch>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(layoutResId, data) {

    /**
     * Passes null data and a layout id of 0.
     */
    constructor() : this(null, 0)

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        holder.getView<TextView>(R.id.title).setHtmlText(item.content)
        holder.setText(R.id.area, item.source)

        val select = holder.getView<ImageView>(R.id.select)
        if (item.editable) {
            select.show()
        } else {
            select.hide()
        }
        // The selected state is set even when the icon is hidden, so the icon already has the
        // right state when it is shown again.
        select.isSelected = item.selected
    }
}
