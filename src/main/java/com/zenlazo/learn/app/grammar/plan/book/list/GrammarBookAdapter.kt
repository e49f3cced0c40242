/*
 * Binds one GrammarBook to a row. The name has its newlines replaced by spaces, and the grammarNum
 * count is followed by 条. The points layout shows only when points is above zero, and the check
 * icon only when learning is true.
 */
package com.zenlazo.learn.app.grammar.plan.book.list

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarBook

class GrammarBookAdapter(list: MutableList<GrammarBook>, main: Int) :
    BaseQuickAdapter<GrammarBook, BaseViewHolder>(main, list) {

    override fun convert(holder: BaseViewHolder, item: GrammarBook) {
        val it = item

        holder.getView<TextView>(R.id.tv_book_title).text = it.name.replace("\n", " ")
        holder.getView<TextView>(R.id.tv_book_quantity).text = "${it.grammarNum}条"
        holder.setVisible(
            R.id.layout_points,
            it.points > 0
        )
        holder.setVisible(
            R.id.iv_checked,
            it.learning
        )
    }


}
