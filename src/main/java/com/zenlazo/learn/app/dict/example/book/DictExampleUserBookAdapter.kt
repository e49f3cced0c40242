/*
 * Binds each user example book to a list row: the name shown on one line, its example count, a
 * "默认" flag only when def is 1, and an edit icon whose visibility follows isEditable.
 */
package com.zenlazo.learn.app.dict.example.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DExampleUserBook

class DictExampleUserBookAdapter(data: MutableList<DExampleUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<DExampleUserBook, BaseViewHolder>(layoutResId, data) {

    /**
     * convert reads this on every bind, so a change shows only on rows bound again afterwards.
     */
    var isEditable = false

    /** Set once the first load has succeeded. */
    var loaded = false

    override fun convert(holder: BaseViewHolder, item: DExampleUserBook) {
        item.run {
            // Newlines become spaces so a multi-line name stays on one row.
            holder.getView<TextView>(R.id.textName).text = name.replace("\n", " ")
            holder.getView<TextView>(R.id.textCount).text = "${num}个例句"
            holder.setVisible(R.id.textFlag, def == 1)
            holder.setText(R.id.textFlag, "默认")
            holder.setVisible(R.id.textCheck, false)
            holder.setGone(R.id.imageEdit, !isEditable)
        }
    }

}
