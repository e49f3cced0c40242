/*
 * Binds each LyricsSearch row's name, artist and lyricist/composer text, and loads its cover image
 * asynchronously through Coil's shared image loader.
 */
package com.zenlazo.learn.app.lyrics

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch

class LyricsSearchAdapter(list: MutableList<LyricsSearch>, layoutId: Int)
    :BaseQuickAdapter<LyricsSearch, BaseViewHolder>(layoutId,list){
    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.item_lyrics_search_name,item.name)
        holder.setText(R.id.item_lyrics_search_artist,item.artist ?: "-")
        // Each missing part becomes "-", so a null lyricist with composer "X" shows "-/X".
        holder.setText(R.id.item_lyrics_search_composer,"${item.lyricist?: "-"}/${item.composer ?: "-"}")
        with(holder.getView<ImageView>(R.id.item_lyrics_search_image)){
            // No separator is added here, so any slash between the prefix and the path must come
            // from item.cover.
            val url = "https://media.example" + item.cover
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .crossfade(300)
                .build()
            // The request runs asynchronously with this ImageView as target, so the image appears
            // later with a 300 ms crossfade.
            imageLoader.enqueue(request)
        }
    }
}
