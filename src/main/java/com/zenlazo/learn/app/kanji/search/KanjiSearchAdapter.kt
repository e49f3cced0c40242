/*
 * Binds each KanjiSearch result to a row of the search list: the kanji, its reading passed through
 * KakaJpUtils.formatReading, and a collect icon. The fragment creates one instance and refreshes
 * it through updateListData.
 */
package com.zenlazo.learn.app.kanji.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import viewext.gone
import viewext.visible

class KanjiSearchAdapter(list: MutableList<KanjiSearch>, layoutResId: Int)
    : BaseQuickAdapter<KanjiSearch, BaseViewHolder>(layoutResId , list) {

    override fun convert(holder: BaseViewHolder, item: KanjiSearch) {
        holder.setText(R.id.txtKanji, item.kanji)
        holder.setText(R.id.txtKanjiPronounce, KakaJpUtils.formatReading(item.reading))
        val imageCollect = holder.getView<ImageView>(R.id.imageCollect)
        // The collect icon shows only for editable items, but its selected state follows
        // item.selected even while it is hidden.
        if (item.editable) imageCollect.visible() else imageCollect.gone()
        imageCollect.isSelected = item.selected
    }

}
