/*
 * Binds one GrammarSearch item to a list row. Optional fields (number, connection, interpretation,
 * time) are shown only when they have text. When the item carries a search keyword, its first
 * occurrence in the grammar and interpretation text is colored with the primary color. The
 * edit-state icon follows the item's editable and selected flags.
 */
package com.zenlazo.learn.app.grammar.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import app.utils.AppUtils.Companion.getLevelName
import viewext.gone
import viewext.visible
import com.zenlazo.learn.app.common.ext.colorSpan

class GrammarSearchAdapter(data: MutableList<GrammarSearch>, layoutResId: Int) : BaseQuickAdapter<GrammarSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GrammarSearch) {
        // Rows are recycled, so every branch here and below sets both visibility and text.
        // Dropping an else branch would leave a previous row's value showing.
        if (!item.no.isNullOrEmpty()) {
            holder.setGone(R.id.text_view_no, false)
            holder.setText(R.id.text_view_no, item.no)
        }else {
            holder.setGone(R.id.text_view_no, true)
        }

        if (item.keyword.isNullOrEmpty()) {
            holder.setText(R.id.text_view_grammar, item.grammar)
        } else {
            // indexOf is case-sensitive and returns only the first match, so only one occurrence
            // is highlighted. For grammar "AB~CD" and keyword "CD", index is 3 and the range
            // passed is 3..5, the start plus the keyword length.
            val index = item.grammar.indexOf(item.keyword!!)

            if (index == -1) {
                holder.setText(R.id.text_view_grammar, item.grammar)
            } else {
                holder.setText(R.id.text_view_grammar,
                    colorSpan(
                        item.grammar,
                        index..index + item.keyword!!.length,
                        context.getColor(R.color.colorPrimary)
                    )
                )
            }
        }

        // level
        holder.setText(R.id.text_view_level, item.getLevelName())

        // connection
        if (!item.connection.isNullOrEmpty()) {
            holder.setGone(R.id.text_view_connection, false)
            holder.setText(R.id.text_view_connection, item.connection)
        }else {
            holder.setGone(R.id.text_view_connection, true)
        }

        // interpretation
        if (!item.inter.isNullOrEmpty()) {
            // In this holder API, setVisible(false) makes the view invisible rather than gone, so
            // the interpretation keeps its space in the row, unlike the fields toggled with
            // setGone.
            holder.setVisible(R.id.text_view_inter, true)

            if (item.keyword.isNullOrEmpty()) {
                holder.setText(R.id.text_view_inter, item.inter)
            } else {
                item.inter?.let {
                    val index = it.indexOf(item.keyword!!)

                    if (index == -1) {
                        holder.setText(R.id.text_view_inter, it)
                    } else {
                        holder.setText(R.id.text_view_inter,
                            colorSpan(
                                it,
                                index..index + item.keyword!!.length,
                                context.getColor(R.color.colorPrimary)
                            )
                        )
                    }
                }
            }
        } else {
            holder.setVisible(R.id.text_view_inter, false)
        }

        // time
        if (!item.time.isNullOrEmpty()) {
            holder.setGone(R.id.text_view_time, false)
            holder.setText(R.id.text_view_time, item.time)
        }else {
            holder.setGone(R.id.text_view_time, true)
        }

        val imageViewState = holder.getView<ImageView>(R.id.image_view_state)
        if (item.editable) {
            imageViewState.visible()
        }else {
            imageViewState.gone()
        }
        // Selection is applied even when the icon is hidden, so a recycled row never carries over
        // another item's selected state.
        imageViewState.isSelected = item.selected
    }
}
