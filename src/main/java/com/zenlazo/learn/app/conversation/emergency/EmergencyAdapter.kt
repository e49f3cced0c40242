/*
 * Binds each Emergency item into a list row by filling in missing romaji from the kana, then
 * rebuilding the KanaView2's per-character cells, each pairing one character of the sentence with
 * one dash-separated romaji segment, and finally setting the interpretation text. Rows are
 * recycled, so the cell list is cleared and rebuilt on every bind.
 */
package com.zenlazo.learn.app.conversation.emergency

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.custom.KanaCell
import com.zenlazo.learn.app.common.weight.custom.KanaView2
import java.util.regex.Pattern

class EmergencyAdapter(data: MutableList<Emergency>, layoutResId: Int) :
    BaseQuickAdapter<Emergency, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Emergency) {
        val japanese = holder.getView<KanaView2>(R.id.tv_japanese)
        //假名转为平假名,再转为罗马音
        if (item.romaji.isNullOrEmpty()) item.romaji =
            KakaJpUtils.toRomaji(KakaJpUtils.toHiragana(item.kana))

        // item.romaji was written back onto the item above, so rebinding the same item skips the
        // kana conversion.
        japanese.apply {
            val sentence = item.sentence
            val kanaRomaji = item.romaji

            text = sentence

            // Word spacing is the measured width of one "k" in the view's own paint, so it scales
            // with the text size.
            spaceWidth = paint.measureText("k")
            gap = cellWidth / 3f

            // 清空旧数据
            cells.clear()

            // 遮挡文字的位置
            val targetIndex = sentence.indexOf("")
            if (!TextUtils.isEmpty("")) {
                highlightStart = targetIndex
                highlightEnd = targetIndex
            }

            // Java split semantics: trailing empty parts are dropped
            val kanaRomaji2 = Pattern.compile("-").split(kanaRomaji)
            // Cells are built only when segments and characters match one to one; for "ab", "x-y"
            // gives cells (a,x) and (b,y), while "x-y-z" gives none and the row shows just the
            // text.
            if (kanaRomaji2.size == sentence.length) {
                for (i in sentence.indices) {
                    val cell = KanaCell().apply {
                        kana = sentence[i].toString()
                        romaji = kanaRomaji2[i]
                    }
                    cells.add(cell)
                }
            }
            //主动刷新UI
            requestLayout()
            // Both calls are needed because the cells change the view's size as well as its
            // drawing.
            invalidate()
        }

        holder.setText(R.id.tv_remarks, item.interpretation)
    }

}
