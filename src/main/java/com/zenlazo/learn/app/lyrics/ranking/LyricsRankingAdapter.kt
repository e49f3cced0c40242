/*
 * Binds ranking rows with a 1-based rank number, an orange color for the leading ranks, the name,
 * the artist, and a cover image that Coil loads asynchronously into the row's ImageView.
 */
package com.zenlazo.learn.app.lyrics.ranking

import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import viewext.themeColor

class LyricsRankingAdapter(data: MutableList<LyricsSearch>? = null, layoutResId: Int = 0) :
    BaseQuickAdapter<LyricsSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        // The rank comes from an equality-based indexOf, so the third item gives 2 and shows "3".
        // If two items are equal, both get the first one's rank. An item that is not found gives
        // -1 and shows "0".
        val index = if (data.isNotEmpty()) data.indexOf(item) else -1
        holder.setText(R.id.idx, "${index + 1}")

        val idx = holder.getView<TextView>(R.id.idx)
        // Indexes 0 to 2, and the not-found -1, get the orange color; every other row gets the
        // theme's default text color.
        if(index < 3){
            idx.setTextColor(context.getColor(R.color.unlightOrange))
        }else{
            // Color resolved from a theme attribute
            idx.setTextColor(context.themeColor(R.attr.default_text))
        }

        holder.setText(R.id.text, item.name)
        holder.setText(R.id.subtitle, item.artist ?: "-")

        val rightImageView = holder.getView<ImageView>(R.id.right_image_view)
        // The cover path is appended to a fixed host, and size(300) limits the decoded image size.
        rightImageView.context.imageLoader.enqueue(
            ImageRequest.Builder(rightImageView.context)
                .data("https://files.example" + item.cover)
                .target(rightImageView)
                .size(300)
                .build()
        )
    }
}
