/*
 * Binds each Kana to an item_kana_learned row showing its hiragana, katakana and romaji on one
 * line, with the favourite icon reflecting its collect flag.
 */
package com.zenlazo.learn.app.kana.list.error

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaErrorAdapter(
    data: MutableList<Kana> = mutableListOf(),
    itemId: Int = R.layout.item_kana_learned,
) : BaseQuickAdapter<Kana, BaseViewHolder>(itemId, data) {

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.run {
            setText(R.id.textContent, "${item.hiragana}　${item.katakana}　${item.romaji}")
            getView<ImageView>(R.id.favor).isSelected = item.collect == 1
            setGone(R.id.imageMark, true)
            setGone(R.id.voiceButton, false)
            // The voice button is made visible and reused as a label that shows how many times
            // this kana was answered wrong.
            setText(R.id.voiceButton, "${item.errorTimes}")
        }
    }

}
