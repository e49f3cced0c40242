/*
 * Binds one second-level grammar book entry per list row. It sets the title, chapter count and
 * description, hides the completed-count and country views, and starts an asynchronous cover load
 * through Coil's shared image loader.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond

class GrammarBookCategorySecondAdapter(data: MutableList<GrammarBookCategorySecond>, layoutResId: Int) :
    BaseQuickAdapter<GrammarBookCategorySecond, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: GrammarBookCategorySecond) {
        holder.apply {
            setText(R.id.tv_title, item.name)
            val imageView = getView<ImageView>(R.id.iv_cover)
            val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
            // The cover path is appended directly to the base string with no separator added, so
            // it must supply its own leading slash.
            builder.data("https://cdn.example${item.cover}")
            builder.target(imageView)
            builder.crossfade(true)
            // enqueue returns at once and the image appears later with a crossfade. The request
            // targets the row's ImageView, so a recycled row can receive a new request for another
            // item.
            imageLoader.enqueue(builder.build())
            setText(R.id.tv_chapter_count, item.num)
            setText(R.id.tv_description, item.desc)
            // Passing true hides both views, so neither the completed count nor the country shows
            // in this list.
            setGone(R.id.tv_completed_num, true)
            setGone(R.id.country, true)
        }
    }
}
