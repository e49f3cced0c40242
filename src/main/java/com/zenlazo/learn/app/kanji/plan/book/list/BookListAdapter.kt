/*
 * Binds each KanjiBook to a row showing its name on one line, its kanji count, a marker driven by
 * points, and a learning switch shown only for the current book.
 */
package com.zenlazo.learn.app.kanji.plan.book.list

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiBook

class BookListAdapter : BaseQuickAdapter<KanjiBook, BaseViewHolder> {
    constructor() : super(0, null)
    constructor(data: MutableList<KanjiBook>, layoutId: Int) : super(layoutId, data)

    override fun convert(holder: BaseViewHolder, item: KanjiBook) {
        holder.getView<TextView>(R.id.item_tv_name).text = item.name.replace("\n", " ")
        // A num of 30 shows as "30字".
        holder.getView<TextView>(R.id.item_tv_count).text = "${item.num}字"
        //判断是否免费
        holder.setVisible(R.id.item_iv_free, item.points > 0)
        holder.setVisible(R.id.switch_learning, item.learning)
    }
}
