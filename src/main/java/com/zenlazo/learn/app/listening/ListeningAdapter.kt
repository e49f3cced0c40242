/*
 * Binds each Listening item to one row of a BaseQuickAdapter list. convert starts loading the
 * cover image through Coil from the URL returned by CommonUtils.toCdnUrl, then fills in the title,
 * translated title, word count and duration. The tag view is shown or hidden depending on the
 * item's tag.
 */
package com.zenlazo.learn.app.listening

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.listening.common.Listening
import app.util2.CommonUtils

class ListeningAdapter : BaseQuickAdapter<Listening,BaseViewHolder> {
    constructor():super(0, null)
    constructor(data: MutableList<Listening>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Listening) {
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        val url = CommonUtils.toCdnUrl(item.image)
        val loadRequest = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
        // The request is only queued, so the cover appears after convert returns.
        imageView.context.imageLoader.enqueue(loadRequest)

        holder.setText(R.id.tv_title, item.title)
        // The word count gets the suffix 词, so 350 shows as "350词".
        holder.setText(R.id.tv_word_num, "${item.wordNum}词")
        holder.setText(R.id.tv_title_trans, item.titleTrans)
        holder.setText(R.id.tv_duration, item.duration)
        val tag = item.tag
        // Only a non-null, non-empty tag is shown. Otherwise the view is hidden explicitly, so a
        // recycled row never keeps an earlier item's tag.
        if (tag != null && tag.isNotEmpty()) {
            holder.setGone(R.id.tv_tag, false)
            holder.setText(R.id.tv_tag, item.tag)
        } else {
            holder.setGone(R.id.tv_tag, true)
        }
    }
}
