/*
 * Binds each DExampleUserBook row to its name, example count, collect checkbox and default badge,
 * and writes checkbox changes straight back into the item.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DExampleUserBook

class DictExampleUserAdapter(data: MutableList<DExampleUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<DExampleUserBook, BaseViewHolder>(layoutResId, data) {

    constructor():this(null, 0)

    override fun convert(holder: BaseViewHolder, item: DExampleUserBook) {
        holder.setText(R.id.text_name, item.name)
        holder.setText(R.id.text_num, "${item.num}个例句")
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.layout_check)
        // The listener is replaced before isChecked is set, so a recycled row's old listener
        // cannot overwrite the previous item; the new one only writes back the same collect value.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.collect = isChecked
        }
        checkBox.isChecked = item.collect
        // The default label shows only when def equals 1; any other value hides it.
        holder.setGone(R.id.text_default, item.def != 1)
    }

}
