/*
 * Binds each DWordSearch to a row, showing its word, inter and pronun fields and a checkbox tied
 * to the item's selected flag.
 */
package com.zenlazo.learn.app.reading.word

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.CheckChangeHandler

class ReadingWordListAdapter(data: MutableList<DWordSearch>?, layoutResId: Int) :
    BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.setText(R.id.title, item.word)
        holder.setText(R.id.subTitle, item.inter)
        holder.setText(R.id.extra, item.pronun)

        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
        // The handler is replaced before isChecked is set, so a callback raised by that assignment
        // reaches this item's handler, not one left on the recycled row by an earlier item.
        checkBox.setOnCheckedChangeListener(CheckChangeHandler(item, 3))
        checkBox.isChecked = item.selected
    }
}
