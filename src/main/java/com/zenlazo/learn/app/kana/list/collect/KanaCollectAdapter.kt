/*
 * Shows each collected kana as one row with its hiragana, katakana and romaji. The collect icon is
 * selected only when collect is 1, and the mistakes text is always hidden.
 */
package com.zenlazo.learn.app.kana.list.collect

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaCollectAdapter : BaseQuickAdapter<Kana, BaseViewHolder> {
    constructor(data: MutableList<Kana>, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Kana) {
        // Full-width spaces separate the three forms.
        holder.setText(R.id.textContent, "${item.hiragana}　${item.katakana}　${item.romaji}")
        holder.getView<ImageView>(R.id.imageCollect).isSelected = item.collect == 1
        holder.setGone(R.id.textMistakes, true)
    }
}
