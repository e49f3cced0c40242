/*
 * Binds each LyricsSearch to a list row showing its name, its artist, and a "lyricist/composer"
 * line, using "-" for any missing value. The delete and edit buttons appear only for editable
 * items, and LyricsMineClickListener handles their ids.
 */
package com.zenlazo.learn.app.lyrics.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import viewext.gone
import viewext.visible

class LyricsMineAdapter(data: MutableList<LyricsSearch>? = null, layoutResId: Int = 0) :
    BaseQuickAdapter<LyricsSearch, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.text, item.name)
        holder.setText(R.id.subtitle, item.artist ?: "-")
        holder.setText(R.id.info, "${item.lyricist ?: "-"}/${item.composer ?: "-"}")
        val btnDel = holder.getView<ImageView>(R.id.btn_del)
        val btnEdit = holder.getView<ImageView>(R.id.btn_edit)
        // Both branches set visibility explicitly because view holders are reused, so a row
        // previously bound to an editable item would otherwise keep its buttons.
        if (item.editable) {
            btnDel.visible()
            btnEdit.visible()
        } else {
            btnDel.gone()
            btnEdit.gone()
        }
    }
}
