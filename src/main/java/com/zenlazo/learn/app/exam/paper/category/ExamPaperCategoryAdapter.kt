/*
 * Binds each ExamPaper to a list row, showing its title and showing or hiding a badge from its
 * points.
 */
package com.zenlazo.learn.app.exam.paper.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaper

class ExamPaperCategoryAdapter(data: MutableList<ExamPaper>, layoutResId: Int) : BaseQuickAdapter<ExamPaper, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamPaper) {
        holder.setText(R.id.tv_title, item.title)
        // The VIP badge is hidden when points are zero or negative, and shown for any positive
        // value.
        holder.setGone(R.id.button_vip,item.points <= 0)
    }
}
