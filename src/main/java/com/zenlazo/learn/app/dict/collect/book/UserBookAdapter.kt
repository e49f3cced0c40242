/*
 * Binds each book to item_userbook: a one-line title, the word count with 词, a 默认 badge when def
 * is 1, and an optional learning tag and action button.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook

class UserBookAdapter(list: MutableList<DUserBook>? = null) :
    BaseQuickAdapter<DUserBook, BaseViewHolder>(R.layout.item_userbook, list) {
    //是否显示学习标签
    var showLearningTag = false

    var showActionButton = false

    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        val dUserBook  = item
        // Newlines become spaces so a multi-line name shows on one row.
        holder.getView<TextView>(R.id.ub_title).text = dUserBook.name.replace("\n"," ")
        holder.getView<TextView>(R.id.ub_count).text = dUserBook.wordNum.toString()  + "词"

        holder.setVisible(R.id.tv_default, dUserBook.def == 1)
        holder.setText(R.id.tv_default, "默认")


        if (showLearningTag){
            holder.setVisible(R.id.tv_learning, dUserBook.learning)
        }else{
            holder.setVisible(R.id.tv_learning, false)
        }

        // setGone hides the action view and its space while showActionButton is false.
        holder.setGone(R.id.action,!showActionButton)

    }

}
