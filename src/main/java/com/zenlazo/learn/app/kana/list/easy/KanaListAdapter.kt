/*
 * Binds each Kana to a row whose layout the caller chooses: one text joining hiragana, katakana
 * and romaji with full-width spaces, a star whose selected state follows collect, and a fixed play
 * icon.
 */
package com.zenlazo.learn.app.kana.list.easy

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaListAdapter(data: MutableList<Kana>, layoutResId: Int) :
    BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(R.id.text_en, "${item.hiragana}　${item.katakana}　${item.romaji}")
        // Only collect == 1 selects the star; any other value leaves it unselected.
        holder.getView<ImageView>(R.id.image_star).isSelected = item.collect == 1
        holder.getView<ImageView>(R.id.image_play).setImageResource(R.drawable.svg_control_play)
    }
}
