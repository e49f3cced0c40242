/*
 * Binds each Translate in the list to a row view, writing its source content and translated
 * content, each behind a fixed label, into tv_src and tv_dst.
 */
package com.zenlazo.learn.app.translate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class TranslateAdapter(
    data: MutableList<Translate>? = null,
    layoutResId: Int = 0
) : BaseQuickAdapter<Translate, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Translate) {
        holder.setText(R.id.tv_src, "原文：${item.src.content}")
        holder.setText(R.id.tv_dst, "译文：${item.dst.content}")
    }
}
