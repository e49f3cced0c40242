/*
 * Binds each KanjiUserBook into a row showing its name, its count followed by 字, a default marker
 * only when def equals 1, and the right action button only while showActionButton is true.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

class KanjiUserBookAdapter(list: MutableList<KanjiUserBook>, @LayoutRes layoutResId: Int) :
    BaseQuickAdapter<KanjiUserBook, BaseViewHolder>(layoutResId, list) {

    /** The right button (rename/delete popup) shows once the books have loaded. */
    var showActionButton = false

    override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
        item.run {
            holder.getView<TextView>(R.id.name).text = name
            holder.getView<TextView>(R.id.size).text = "${num}字"
            holder.setGone(R.id.isDefault, def != 1)
            // showActionButton is read on every bind, so after changing it the adapter must be
            // notified before rows already on screen show or hide the button.
            holder.setGone(R.id.btn_right, !showActionButton)
        }
    }
}
