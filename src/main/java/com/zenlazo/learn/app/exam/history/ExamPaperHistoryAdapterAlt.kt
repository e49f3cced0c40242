package com.zenlazo.learn.app.exam.history

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import app.utils.AppUtils

/**
 * 试卷历史适配器
 */
class ExamPaperHistoryAdapterAlt(
    list: MutableList<ExamPaperHistory>,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<ExamPaperHistory, BaseViewHolder>(layoutResId, list) {

    /**
     * Binds the same three views in the same way as ExamPaperHistoryAdapter.
     */
    override fun convert(holder: BaseViewHolder, item: ExamPaperHistory) {
        holder.setText(
            R.id.tvTitle,
            item.title
        ).setText(
            R.id.tvDesc,
            item.subtitle
        ).setText(
            R.id.tvScore,
            "${AppUtils.formatFloat(item.score)}分"
        )
    }
}
