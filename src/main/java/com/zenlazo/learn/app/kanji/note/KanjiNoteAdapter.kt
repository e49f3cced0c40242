/*
 * Binds KanjiSearch items into rows showing the kanji, the formatted reading and the note, with a
 * delete icon whose visibility follows each item's editable flag.
 */
package com.zenlazo.learn.app.kanji.note

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import viewext.hide
import viewext.show

class KanjiNoteAdapter(list: MutableList<KanjiSearch>?=null, layoutResId: Int=0) :
    BaseQuickAdapter<KanjiSearch, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: KanjiSearch) {
        holder.setText(R.id.tv_kanji, item.kanji)
        holder.setText(R.id.tv_reading, KakaJpUtils.formatReading(item.reading))
        val deleteId = holder.getView<ImageView>(R.id.img_delete)
        // Both branches are needed because holders are recycled, and a reused row would otherwise
        // keep the previous item's icon state.
        if (item.editable) {
            deleteId.show()
        } else {
            deleteId.hide()
        }
        holder.setText(R.id.tv_note, item.note)
    }
}
