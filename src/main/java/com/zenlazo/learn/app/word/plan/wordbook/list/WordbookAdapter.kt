/*
 * Binds each Wordbook to a row of the given layout: the name on one line, the word count with a
 * suffix, and two markers.
 */
package com.zenlazo.learn.app.word.plan.wordbook.list

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

class WordbookAdapter(data: MutableList<Wordbook>, layoutId: Int) :
    BaseQuickAdapter<Wordbook, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Wordbook) {
        holder.getView<TextView>(R.id.book_name).text = item.name.replace("\n", " ")
        holder.getView<TextView>(R.id.word_num).text = item.wordNum.toString() + "词"
        // The vip marker shows when points are above zero, and the checked marker shows when the
        // book is being learned.
        holder.setVisible(R.id.vip, item.points > 0)
        holder.setVisible(R.id.checked, item.learning)
    }
}
