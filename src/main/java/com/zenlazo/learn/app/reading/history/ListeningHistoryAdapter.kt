/*
 * Binds one listening item per history row: a cover image loaded with crossfade from the URL
 * CommonUtils.toCdnUrl builds from item.image, the title, and the word count followed by 词.
 */
package com.zenlazo.learn.app.reading.history

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.listening.common.Listening
import app.util2.CommonUtils

class ListeningHistoryAdapter(data: MutableList<Listening>, layout: Int) : BaseQuickAdapter<Listening, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: Listening) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val imageUrl = CommonUtils.toCdnUrl(item.image)
        ivIcon.load(imageUrl) {
            crossfade(true)
        }
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvWordNum, "${item.wordNum}词")
    }
}
