/*
 * Fills each list row from one GrammarUserBook, showing its name, its grammar count with a suffix,
 * a collect checkbox and a default tag.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.detail.CheckChangeHandler
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class GrammarBookAdapter(data: MutableList<GrammarUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<GrammarUserBook, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
        holder.setText(R.id.text_name, item.name)
        holder.setText(R.id.text_num, "${item.grammarNum}条")
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.check_collect)
        // A new handler, given this item and the code 2, is attached on every bind, so a recycled
        // row drops the listener of the item it showed before.
        checkBox.setOnCheckedChangeListener(CheckChangeHandler(item, 2))
        checkBox.isChecked = item.collect
        // The default tag shows only when def equals 1; any other value hides it.
        holder.setGone(R.id.text_default_tag, item.def != 1)
    }
}
