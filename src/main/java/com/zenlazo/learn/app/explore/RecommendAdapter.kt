/*
 * Binds Recommend items to rows of a quick adapter: each row shows the title and source as text
 * and loads item.image into its ImageView through Coil.
 */
package com.zenlazo.learn.app.explore

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class RecommendAdapter : BaseQuickAdapter<Recommend, BaseViewHolder> {
    constructor(): super(0, null)
    constructor(data: MutableList<Recommend>, layoutResId: Int) : super(layoutResId, data) {

    }

    override fun convert(holder: BaseViewHolder, item: Recommend) {
        holder.setText(R.id.home_top_card_title,item.title)
        holder.setText(R.id.home_top_card_origin,item.source)
        holder.getView<ImageView>(R.id.home_top_card_image).run {
            // Coil's ImageView.load extension fetches and sets the image asynchronously.
            load(item.image)
        }
    }
}
