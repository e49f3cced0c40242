/*
 * Binds each LyricsSearch result to a list row (title, artist and a lyricist/composer line),
 * putting a dash wherever a nullable field is null.
 */
package com.zenlazo.learn.app.lyrics.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch

class LyricsSearchAdapter(
    data: MutableList<LyricsSearch>,
    layoutResId: Int
) : BaseQuickAdapter<LyricsSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.artist, item.artist ?: "-")
        // Each side falls back on its own, so a null lyricist with composer "X" shows "-/X".
        holder.setText(R.id.des, "${item.lyricist ?: "-"}/${item.composer ?: "-"}")
    }
}
