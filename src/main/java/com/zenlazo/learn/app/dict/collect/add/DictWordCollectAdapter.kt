/*
 * Binds DWordSearch entries to rows for picking words to collect. Each row is drawn in one of two
 * states, chosen by whether the item has an objectId. Rows with an id show pronunciation, meaning
 * and a checkbox that writes straight into item.selected. Rows without an id show a fixed
 * not-collected message and no checkbox.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.dict.common.DWordSearch
import viewext.hide
import viewext.show

class DictWordCollectAdapter : BaseQuickAdapter<DWordSearch, BaseViewHolder> {

    /**
     * The list may be null, and the arguments are passed to the superclass in the opposite order.
     */
    constructor(list: MutableList<DWordSearch>?, layoutResId: Int) : super(layoutResId, list)

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        val wordTv = holder.getView<KanaView>(R.id.item_dict_result_word)
        val pronunciationTv = holder.getView<TextView>(R.id.item_dict_result_pronunciation)
        val descriptionTv = holder.getView<TextView>(R.id.item_dict_result_tran)
        val saveTv = holder.getView<TextView>(R.id.item_dict_result_save)
        val selectCb = holder.getView<AppCompatCheckBox>(R.id.item_dict_result_select)


        if (!TextUtils.isEmpty(item.objectId)) {
            wordTv.setWord(item.word, item.word)
            pronunciationTv.text = item.pronun
            descriptionTv.text = item.inter
            selectCb.show()
            // The listener is attached before isChecked is set. A recycled row's old listener is
            // therefore replaced first, and restoring the checked state cannot write into the
            // previous item.
            selectCb.setOnCheckedChangeListener { _, isChecked -> item.selected = isChecked }
            selectCb.isChecked = item.selected
        } else {
            // Word not in the dictionary: show the placeholder text and hide the checkbox
            wordTv.setWord(item.word, item.word)
            pronunciationTv.text = ""
            saveTv.text = ""
            descriptionTv.text = "暂未收录该词"
            selectCb.hide()
        }
    }
}
