/*
 * Binds each DUserBook to a list row with its name, word count, a collect checkbox and a level
 * tag. The checkbox uses the account.info CheckChangeHandler, imported under an alias to avoid the
 * name clash with this package's handler.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.info.CheckChangeHandler as InfoCheckChangeHandler
import com.zenlazo.learn.app.dict.common.DUserBook

class DictUserBookAdapter(data: MutableList<DUserBook>?, layoutResId: Int) : BaseQuickAdapter<DUserBook, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        holder.setText(R.id.textName, item.name)
        holder.setText(R.id.textNum, "${item.wordNum}词")

        val check = holder.getView<AppCompatCheckBox>(R.id.item_check_box)
        // The listener is replaced before isChecked is set, so the state write on a recycled row
        // reaches this item and not the one the row showed before.
        check.setOnCheckedChangeListener(InfoCheckChangeHandler(item, 3))
        check.isChecked = item.collect

        // The level tag is visible only when def is 1.
        holder.setGone(R.id.textLevel, item.def != 1)
    }
}
