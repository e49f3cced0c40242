/*
 * Binds one reading sentence per row: the Japanese either as content with kana in a KanaView2 or
 * as plain text, then an optional translation block with one selectable button per translation
 * entry. The `settings` field must be assigned before the first bind, because convert reads
 * showKanji and showTranslate from it. Each translator button gets the same kind of click
 * listener, built from the button row, the translation text view and the full translations list.
 */
package com.zenlazo.learn.app.reading.detail

import viewext.hide
import viewext.show
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.custom.KanaView2
import com.zenlazo.learn.app.reading.common.ReadingSingle
import config.ReadingDisplayConfig

class ReadingDetailAdapter(data: MutableList<ReadingSingle>, layout: Int) : BaseQuickAdapter<ReadingSingle, BaseViewHolder>(layout, data) {

    lateinit var settings: ReadingDisplayConfig

    override fun convert(holder: BaseViewHolder, item: ReadingSingle) {

        // Sentence Content
        val kanaView2 = holder.getView<KanaView2>(R.id.keKanaView)
        val tvJpn = holder.getView<TextView>(R.id.tvSentenceJpn)
        // When either content or kana is empty, neither Japanese view is touched on this bind.
        if (!TextUtils.isEmpty(item.content) && !TextUtils.isEmpty(item.kana)) {
            if (settings.showKanji) {
                tvJpn.hide()
                kanaView2.show()
                item.content?.let {
                    item.kana?.let { it1 ->
                        kanaView2.setContentAndKana(it, it1)
                    }
                }
            } else {
                tvJpn.show()
                kanaView2.hide()
                item.content?.let {
                    // Hyphens are stripped only for plain text, so "日本-語" shows as "日本語"; the kana
                    // view gets the content unchanged.
                    tvJpn.text = it.replace("-","")
                }
            }
        }

        // Sentence Translation
        val tvTranslation = holder.getView<TextView>(R.id.tvSentenceTranslation)
        val llTranslators = holder.getView<LinearLayout>(R.id.llTranslators)
        val translations = item.translations
        // Both translation views are hidden and binding stops when there is nothing to show or
        // translations are switched off.
        if (translations.isNullOrEmpty() || !settings.showTranslate) {
            tvTranslation.hide()
            llTranslators.hide()
            return
        }
        tvTranslation.show()
        llTranslators.show()
        // Holders are reused, so buttons from the previous item must go before new ones are added.
        llTranslators.removeAllViews()
        for (i in translations.indices) {
            val translation = translations[i]
            val translatorButton = LayoutInflater.from(context).inflate(R.layout.item_translator, null) as ColorButton
            translatorButton.text = translation.translator
            // The button id is its index in translations, the list the listener also receives.
            translatorButton.id = i
            translatorButton.setOnClickListener(ReadingTranslationClickListener(llTranslators,tvTranslation,translations))
            llTranslators.addView(translatorButton)
        }
        // Safe to read index 0 here because the early return above excludes an empty list; the
        // first translator starts selected and its text is shown.
        llTranslators.getChildAt(0).isSelected = true
        tvTranslation.text = translations[0].translation
    }
}
