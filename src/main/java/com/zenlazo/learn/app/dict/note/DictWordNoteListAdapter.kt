/*
 * Binds each DWordSearch to a list row, filling in the word, its interpretation, note and
 * pronunciation text. The select icon shows only when the item is editable.
 */
package com.zenlazo.learn.app.dict.note

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import viewext.hide
import viewext.show

class DictWordNoteListAdapter(data: MutableList<DWordSearch>?, layoutResId: Int) :
    BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.setText(R.id.text_word, item.word)
        holder.setText(R.id.text_inter, item.inter)
        holder.setText(R.id.text_note, item.note)
        holder.setText(R.id.text_pronun, item.pronun)
        // Both branches set visibility explicitly, because recycled rows may still hold the
        // previous item's state.
        val selectIv = holder.getView<ImageView>(R.id.iv_selected)
        if (item.editable) {
            selectIv.show()
        } else {
            selectIv.hide()
        }
    }
}
