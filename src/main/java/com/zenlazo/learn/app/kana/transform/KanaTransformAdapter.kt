/*
 * Binds each KanaTransform to a row of adapter_kana_transform, showing its source text and its
 * converted text, each after a fixed label.
 */
package com.zenlazo.learn.app.kana.transform

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class KanaTransformAdapter(data: MutableList<KanaTransform>? = null): BaseQuickAdapter<KanaTransform, BaseViewHolder>(R.layout.adapter_kana_transform, data) {

    override fun convert(holder: BaseViewHolder, item: KanaTransform) {
        holder.setText(R.id.tv_src,"原文：${item.src}")
        holder.setText(R.id.tv_dst,"转换：${item.dst}")
    }
}
