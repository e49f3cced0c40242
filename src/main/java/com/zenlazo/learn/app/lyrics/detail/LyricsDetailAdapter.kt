package com.zenlazo.learn.app.lyrics.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import viewext.gone
import viewext.themeColor
import viewext.visible

/**
 * The song's lines: words with kana above, then the translation. Each line's show flags decide
 * which parts appear; without kanji the line shows its kana only. The selected line is drawn in
 * the primary colour.
 */
class LyricsDetailAdapter(data: MutableList<LyricsSingle>?, layoutResId: Int) :
    BaseQuickAdapter<LyricsSingle, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSingle) {
        val colorPrimary = context.themeColor(R.attr.colorPrimary)
        val colorPrimaryLight = context.themeColor(R.attr.colorPrimaryLight)

        val kanaView = holder.getView<ExampleKanaView>(R.id.kana_sent)
        if (item.showSource) {
            kanaView.visible()
            val kanas = item.skana ?: ""
            // Without kanji the kana take the words' place.
            kanaView.setContent(if (item.showKanji) item.ssent else kanas, kanas, item.sdict ?: "")
        } else {
            kanaView.gone()
        }

        val textTranslate = holder.getView<TextView>(R.id.text_translate)
        textTranslate.setTextColor(if (item.isSelected) colorPrimary else colorPrimaryLight)
        if (item.showTranslate && !item.trans.isNullOrEmpty()) {
            textTranslate.visible()
            textTranslate.text = item.trans
        } else {
            textTranslate.gone()
        }
    }
}
