/*
 * Binds each Segment in a BaseQuickAdapter list to two text views, showing the original sentence
 * and its segmented form.
 */
package com.zenlazo.learn.app.segment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

/**
 * Desc Adapter
 */
class SegmentAdapter(data: List<Segment>?, layoutResId: Int) :
    BaseQuickAdapter<Segment, BaseViewHolder>(layoutResId, data as MutableList<Segment>?) {

    override fun convert(holder: BaseViewHolder, item: Segment) {
        holder.run {
            // Fixed Chinese labels are prepended to the source and result text.
            setText(R.id.tv_src, "原文：" + item.src)
            setText(R.id.tv_dst, "分词：" + item.dst)
        }
    }
}
