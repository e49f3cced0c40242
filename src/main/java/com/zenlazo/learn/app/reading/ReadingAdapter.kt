/*
 * Binds each Reading into a list row: it resolves the image address, loads it with Coil using a
 * crossfade, fills the title, word count, translation and time texts, and shows the tag label only
 * when the tag has text. The no-argument constructor hands the base class layout id 0 and no data
 * list.
 */
package com.zenlazo.learn.app.reading

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading

class ReadingAdapter : BaseQuickAdapter<Reading, BaseViewHolder> {

    constructor() : super(0, null)

    constructor(
        data: MutableList<Reading>?, layoutResId: Int
    ) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Reading) {
        // Paths that do not start with "http" are treated as relative and prefixed with a fixed
        // host, so "/a.jpg" becomes host plus "/a.jpg"; "https" addresses also match the prefix
        // and pass through unchanged.
        val image = if (item.image.startsWith("http")) {
            item.image
        } else {
            "https://files.example" + item.image
        }
        val imageView = holder.getView<ImageView>(R.id.img_reading)
        imageView.load(image) {
            crossfade(true)
        }
        // Hyphens are stripped from the title, so "a-b-c" shows as "abc".
        holder.setText(
            R.id.text_title,
            item.title.replace("-", "")
        )
            .setText(R.id.text_article_count, item.wordNum)
            .setText(R.id.text_trans, item.titleTrans)
            .setText(R.id.text_time, item.time)
        if (item.tag.isNullOrEmpty()) {
            holder.setGone(R.id.text_tag, true)
        } else {
            // Rows are recycled, so the tag must be made visible again here after an earlier item
            // hid it.
            holder.setGone(R.id.text_tag, false)
            holder.setText(R.id.text_tag, item.tag)
        }
    }
}
