/*
 * Binds GrammarSearch items into grammar note rows: number, grammar text, level name, connection,
 * interpretation and note. When an item carries a keyword, its first occurrence in the grammar and
 * interpretation text is highlighted in the primary color through colorSpan. The cancel icon
 * appears only for editable items, and its view id is the one GrammarNoteItemClickListener reacts
 * to.
 */
package com.zenlazo.learn.app.grammar.note

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import viewext.visible
import viewext.gone
import app.utils.AppUtils.Companion.getLevelName
import com.zenlazo.learn.app.common.ext.colorSpan

class GrammarSearchAdapter :
    BaseQuickAdapter<GrammarSearch, BaseViewHolder> {

    // Not usable: construction without data always fails
    constructor() : super(0, null) {
        throw NullPointerException()
    }
    /**
     * Takes the row layout id after the data, the reverse of the superclass order, and casts the
     * list to MutableList for the superclass.
     */
    constructor(data: List<GrammarSearch>?, layoutResId: Int) : super(layoutResId, data as MutableList<GrammarSearch>?)

    override fun convert(holder: BaseViewHolder, item: GrammarSearch) {
        // A missing or empty number removes the label from the layout instead of leaving a blank
        // one.
        if (item.no.isNullOrEmpty()) {
            holder.setGone(R.id.tv_grammar_search_item_no, true)
        } else {
            holder.setGone(R.id.tv_grammar_search_item_no, false)
            holder.setText(R.id.tv_grammar_search_item_no, item.no)
        }
        val keyword = item.keyword ?: ""
        if (keyword.isEmpty()) {
            holder.setText(R.id.tv_grammar_search_item_grammar, item.grammar)
        } else {
            // Only the first match is highlighted; for keyword "ab" found at index 3 the range
            // passed is 3..5.
            val index = item.grammar.indexOf(keyword)
            if (index == -1) {
                holder.setText(R.id.tv_grammar_search_item_grammar, item.grammar)
            } else {
                holder.setText(
                    R.id.tv_grammar_search_item_grammar,
                    colorSpan(item.grammar, index..keyword.length + index, context.getColor(R.color.primary))
                )
            }
        }
        holder.setText(R.id.tv_grammar_search_item_level, item.getLevelName())
        if (item.connection.isNullOrEmpty()) {
            holder.setGone(R.id.tv_grammar_search_item_connection, true)
        } else {
            holder.setGone(R.id.tv_grammar_search_item_connection, false)
            holder.setText(R.id.tv_grammar_search_item_connection, item.connection)
        }
        if (item.inter.isNullOrEmpty()) {
            // The interpretation is hidden with setVisible, unlike the gone fields above, so its
            // row space is kept.
            holder.setVisible(R.id.tv_grammar_search_item_inter, false)
        } else {
            holder.setVisible(R.id.tv_grammar_search_item_inter, true)
            if (keyword.isEmpty()) {
                holder.setText(R.id.tv_grammar_search_item_inter, item.inter)
            } else {
                item.inter?.let {
                    val index = it.indexOf(keyword)
                    if (index == -1) {
                        holder.setText(R.id.tv_grammar_search_item_inter, it)
                    } else {
                        holder.setText(
                            R.id.tv_grammar_search_item_inter,
                            colorSpan(it, index..keyword.length + index, context.getColor(R.color.primary))
                        )
                    }
                }
            }
        }
        val iv = holder.getView<ImageView>(R.id.iv_grammar_note_search_item_cancel)
        // The editable flag comes from the view model's editable value, copied onto each item at
        // load time.
        if (item.editable) {
            iv.visible()
        } else {
            iv.gone()
        }
        holder.setText(R.id.tv_grammar_note_search_item_note, item.note)
    }
}
