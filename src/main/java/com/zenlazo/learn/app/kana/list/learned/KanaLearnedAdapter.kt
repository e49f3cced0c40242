/*
 * Binds each Kana row. The text view shows hiragana, katakana and romaji separated by full-width
 * spaces, and the collection icon reflects the collect flag.
 */
package com.zenlazo.learn.app.kana.list.learned

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaLearnedAdapter(data: MutableList<Kana>, layoutResId: Int)
    : BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(R.id.tvText, "${item.hiragana}　${item.katakana}　${item.romaji}")
        // Only collect == 1 selects the icon; any other value shows it unselected.
        holder.getView<ImageView>(R.id.ivCollection).isSelected = item.collect == 1
    }
}
