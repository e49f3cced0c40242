/*
 * Binds each GrammarUserBook to a list row, showing its name, its count with the "条" suffix (5
 * becomes "5条") and the "默认" label only when def equals 1. The settings button appears only in
 * edit mode, and the move handle is always gone.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class GrammarUserBookAdapter(data: MutableList<GrammarUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<GrammarUserBook, BaseViewHolder>(layoutResId, data) {

    /**
     * Read only inside convert, so changing it affects rows when they are next bound; nothing in
     * this class rebinds them.
     */
    var isEditMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_word_num).text = item.grammarNum.toString() + "条"
        holder.setVisible(R.id.tv_def, item.def == 1)
        holder.setText(R.id.tv_def, "默认")

        //编辑模式显示编辑按钮（右侧更多按钮）
        holder.setGone(R.id.tv_setting, !isEditMode)
        //隐藏移动顺序按钮
        holder.setGone(R.id.iv_move, true)
    }


}
