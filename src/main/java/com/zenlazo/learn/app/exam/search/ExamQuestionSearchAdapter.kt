/*
 * Binds each search result row: the content goes into text_content with its keyword colored, and
 * the source goes into text_source. The constructor copies the given list into a mutable list for
 * the base adapter.
 */
package com.zenlazo.learn.app.exam.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.common.ext.colorSpan

class ExamQuestionSearchAdapter(
    dataSet: List<ExamQuestionSearch>,
    layoutResId: Int
) : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(layoutResId, dataSet.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        // indexOf finds only the first occurrence, so only that one is colored.
        val start = item.content.indexOf(item.keyword, 0)
        if (start == -1) {
            holder.setText(R.id.text_content, item.content)
        } else {
            // end is the index just past the match: content "xyzab" with keyword "ab" gives start
            // 3 and end 5, so the range passed is 3..5.
            val end = start + item.keyword.length
            // highlight the matched keyword
            val contentSp = colorSpan(
                item.content,
                start..end,
                context.getColor(R.color.common_FF884B),
            )
            holder.setText(R.id.text_content, contentSp)
        }
        holder.setText(R.id.text_source, item.source)
    }
}
