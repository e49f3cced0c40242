/*
 * Adapter for a banner view pager that inflates one card layout per Word and fills the card's
 * detail view from the word's dWord, wiring the shared actions listener into each card.
 */
package com.zenlazo.learn.app.word.card

import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.detail.DictWordActions
import com.zenlazo.learn.app.word.common.Word
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CardAdapter(
    val listener: DictWordActions
) : BaseBannerAdapter<Word>() {
    override fun getLayoutId(): Int {
        return R.layout.item_card
    }

    override fun bindData(holder: BaseViewHolder<Word>, data: Word) {
        data.dWord?.let {
            val cardItemView = holder.itemView.findViewById<CardItemView>(R.id.word_view)
            // The redraw flag is true only when the reused view last showed a word with another
            // objectId, or none yet.
            cardItemView.detailView.renderView(it, cardItemView.detailView.currentWord?.objectId != it.objectId)
            cardItemView.detailView.presenter = listener
        }
    }
}
