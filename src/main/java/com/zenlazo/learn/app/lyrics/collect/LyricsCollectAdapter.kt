/*
 * Binds each collected lyrics entry to a list row, filling in its title, artist and
 * lyricist/composer text and showing a selection marker according to the item's editable and
 * selected flags.
 */
package com.zenlazo.learn.app.lyrics.collect

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import viewext.gone
import viewext.visible

class LyricsCollectAdapter(data: MutableList<LyricsSearch>?, layoutResId: Int) :
    BaseQuickAdapter<LyricsSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_artist, item.artist ?: "-")
        // A missing artist, lyricist or composer is shown as "-", so an entry with only a composer
        // reads "-/composer".
        holder.setText(R.id.tv_poster_author, "${item.lyricist ?: "-"}/${item.composer ?: "-"}")

        // The selection marker is only shown while the list is in edit mode
        holder.getView<ImageView>(R.id.iv_select).apply {
            if (item.editable) {
                visible()
            } else {
                gone()
            }
            // The selected state is applied whether the marker is visible or gone.
            isSelected = item.selected
        }
    }

}
