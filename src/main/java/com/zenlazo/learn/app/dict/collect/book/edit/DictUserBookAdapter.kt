/*
 * Binds each DUserBook to one list row, filling the name, the word count followed by 词, and the
 * textDefault marker.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook

class DictUserBookAdapter(data: MutableList<DUserBook>, layoutResId: Int) :
    BaseQuickAdapter<DUserBook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        item.run {
            holder.getView<TextView>(R.id.textName).text = name
            holder.getView<TextView>(R.id.textCount).text = wordNum.toString() + "词"
            // The marker stays visible only when def equals 1. Any other value, including 0, hides
            // the row's textDefault view.
            holder.setGone(R.id.textDefault, def != 1)
        }
    }
}
