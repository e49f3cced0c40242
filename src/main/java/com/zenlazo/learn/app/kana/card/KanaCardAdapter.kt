/*
 * Binds each Kana to a card row, writing its hiragana, katakana and romaji into their TextViews,
 * then lets the optional CardSettings in config pick which of those views are shown. With no
 * config, only the texts are set and visibility stays as the layout or a previously bound holder
 * left it.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaCardAdapter : BaseQuickAdapter<Kana, BaseViewHolder> {

    constructor() : super(0, null)
    constructor(data: MutableList<Kana>?, layoutResId: Int) : super(layoutResId, data)

    /**
     * A plain property, so assigning it rebinds nothing; new settings show on rows only as they
     * are bound again.
     */
    var config: CardSettings? = null

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.getView<TextView>(R.id.tv_hiragana).text = item.hiragana
        holder.getView<TextView>(R.id.tv_katakana).text = item.katakana
        holder.getView<TextView>(R.id.tv_romaji).text = item.romaji

        // Returning here skips every visibility call, so a recycled holder keeps the visibility
        // from its last bind while it had a config.
        val settings = config ?: return

        holder.setVisible(R.id.tv_romaji, settings.showRomaji)

        // Type 1 shows only hiragana and type 2 only katakana, both in the single tv_kana view;
        // any other value, 0 included, shows the hiragana/katakana pair with the divider and hides
        // tv_kana.
        when (settings.showType) {
            1 -> {
                holder.setVisible(R.id.tv_hiragana, false)
                holder.setVisible(R.id.tv_katakana, false)
                holder.setVisible(R.id.iv_divider, false)
                holder.setVisible(R.id.tv_kana, true)
                holder.setText(R.id.tv_kana, item.hiragana)
            }
            2 -> {
                holder.setVisible(R.id.tv_hiragana, false)
                holder.setVisible(R.id.tv_katakana, false)
                holder.setVisible(R.id.iv_divider, false)
                holder.setVisible(R.id.tv_kana, true)
                holder.setText(R.id.tv_kana, item.katakana)
            }
            else -> {
                holder.setVisible(R.id.tv_hiragana, true)
                holder.setVisible(R.id.tv_katakana, true)
                holder.setVisible(R.id.iv_divider, true)
                holder.setVisible(R.id.tv_kana, false)
            }
        }
    }
}
