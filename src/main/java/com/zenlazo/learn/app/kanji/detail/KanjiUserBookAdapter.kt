/*
 * Quick adapter that lists a user's kanji collection books. Each row shows a name, a character
 * count, a collect checkbox and a description row. Each bind attaches a CheckChangeListener for
 * that item and then sets the checkbox from item.collect.
 */
package com.zenlazo.learn.app.kanji.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.collect.add.CheckChangeListener
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

class KanjiUserBookAdapter : BaseQuickAdapter<KanjiUserBook, BaseViewHolder> {

    /**
     * This constructor always throws, so instances must be built with a data list and a layout id.
     */
    constructor() : super(0, null) {
        throw NullPointerException()
    }

    constructor(data: MutableList<KanjiUserBook>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
        holder.setText(R.id.text_name, item.name)
        // A count of 5 is shown as "5字".
        holder.setText(R.id.text_num, item.num.toString() + "字")
        holder.getView<AppCompatCheckBox>(R.id.check_learn).apply {
            setOnCheckedChangeListener(CheckChangeListener(item, 3))
            isChecked = item.collect
        }
        // The description row is hidden unless def equals 1.
        holder.setGone(R.id.text_desc, item.def != 1)
    }
}
