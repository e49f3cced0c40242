/*
 * Binds each GrammarUserBook to a list row: the name, grammarNum followed by the 词 suffix, and a
 * top marker icon.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class GrammarUserBookAdapter(
    data: MutableList<GrammarUserBook>? = null,
    layout: Int = 0
) : BaseQuickAdapter<GrammarUserBook, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
        holder.getView<TextView>(R.id.textName).text = item.name
        holder.getView<TextView>(R.id.textNum).text = item.grammarNum.toString() + "词"
        // The marker shows only when def equals 1; any other value, such as 0 or 2, hides it.
        holder.setGone(R.id.imageTop1, item.def != 1)
    }
}
