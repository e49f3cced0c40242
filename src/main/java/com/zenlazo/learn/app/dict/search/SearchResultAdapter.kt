/*
 * Binds DWordSearch items to rows of the given layout. With a non-empty keyword, the first match
 * in the word is found case-insensitively by uppercasing both strings, while the first match in
 * the meaning is found case-sensitively. Each match is tinted with color_highlight, and text with
 * no match, or any row without a keyword, is set plain. Part of speech, number, display word and
 * pronunciation are set for every row.
 */
package com.zenlazo.learn.app.dict.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import app.utils.AppUtils
import com.zenlazo.learn.app.common.ext.colorSpan

class SearchResultAdapter(data: MutableList<DWordSearch>, layoutId: Int) :
    BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        // A null keyword counts as empty, which gives plain text.
        val keyword = item.keyword ?: ""
        if (keyword.isEmpty()) {
            holder.setText(R.id.text_word, item.word)
            holder.setText(R.id.text_inter, item.inter)
        } else {
            val word = item.word.uppercase()
            val uKeyword = keyword.uppercase()
            // For example, word "Taberu" and keyword "ber" give index 2 in "TABERU", so the range
            // 2..5 is applied to the original word.
            val wordHighlightRange = word.indexOf(uKeyword, 0)
            if (wordHighlightRange == -1) {
                holder.setText(R.id.text_word, item.word)
            } else {
                holder.setText(
                    R.id.text_word,
                    colorSpan(
                        item.word,
                        wordHighlightRange..(wordHighlightRange + keyword.length),
                        context.getColor(R.color.color_highlight)
                    )
                )
            }

            val intersHighlightRange = item.inter.indexOf(keyword, 0)
            if (intersHighlightRange == -1) {
                holder.setText(R.id.text_inter, item.inter)
            } else {
                holder.setText(
                    R.id.text_inter,
                    colorSpan(
                        item.inter,
                        intersHighlightRange..(intersHighlightRange + keyword.length),
                        context.getColor(R.color.color_highlight)
                    )
                )
            }
        }
        // Hidden when pos is null, empty or only whitespace; the text is set either way.
        holder.setGone(R.id.text_pos, item.pos?.trim().isNullOrEmpty())
        holder.setText(R.id.text_pos, item.pos)
        // Zero or negative numbers show as empty text.
        holder.setText(R.id.text_number, if (item.num > 0) item.num.toString() else "")
        holder.setText(R.id.text_display_word, AppUtils.getDisplayWord(item))

        holder.setGone(R.id.text_pronunciation, AppUtils.getPronunciationText(item).isEmpty())
        holder.setText(R.id.text_pronunciation, AppUtils.getPronunciationText(item))
    }
}
