/*
 * Turns each second-level kanji book category into a list row, copying its name, count and
 * description into three text views of the layout passed at construction.
 */
package com.zenlazo.learn.app.kanji.plan.book.category

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond

class KanjiBookCategoryAdapter(data: MutableList<KanjiBookCategorySecond>, layoutResId: Int) :
    BaseQuickAdapter<KanjiBookCategorySecond, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs for each bound row, so every view id used here must exist in that supplied layout.
     */
    override fun convert(holder: BaseViewHolder, item: KanjiBookCategorySecond) {
        holder.getView<TextView>(R.id.itemCategoryTitle).text = item.name
        holder.getView<TextView>(R.id.itemCategoryNumber).text = item.num
        holder.getView<TextView>(R.id.itemCategoryDesc).text = item.desc
    }
}
