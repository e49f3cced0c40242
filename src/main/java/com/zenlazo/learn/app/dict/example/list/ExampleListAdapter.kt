/*
 * Binds each DExample to one list row: the Korean sentence view, the translation line and the
 * collect icon. The display switches are read from the shared dictSettings on every bind. If no
 * settings are loaded, every option falls back to shown. A change in settings shows only on rows
 * that are bound again.
 */
package com.zenlazo.learn.app.dict.example.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.DWordSearchCallback

class ExampleListAdapter(data: MutableList<DExample>?, layoutResId: Int) :
    BaseQuickAdapter<DExample, BaseViewHolder>(layoutResId, data) {

    var onWordClickListener: DWordSearchCallback? = null

    override fun convert(holder: BaseViewHolder, item: DExample) {
        val sentenceView = holder.getView<KoreanSentenceView>(R.id.example_sentence)

        // 设置显示属性
        val settings = appViewModel.dictSettings.value
        val showInter = settings?.showTranslate ?: true
        val showRomanization = settings?.showRomaja ?: true
        val showMark = settings?.showSegment ?: true
        val showPos = settings?.showPos ?: true

        // A null ssent loads an empty sentence instead of failing.
        val ssent = item.ssent ?: ""
        val defaultIndex = KoreanSentenceView.INITIAL_INDEX
        sentenceView.loadSentence(ssent, null,
            romanization = showRomanization,
            underline = showMark,
            pos = showPos)
        // Token taps in the sentence go to a CollectEventListener that is built with this adapter
        // and 3.
        sentenceView.onTokenClickListener = CollectEventListener(
            this,
            3
        )

        // When showTranslate is off, the translation view is hidden, but its text is still set.
        holder.setGone(R.id.example_inter, !showInter)
            .setText(R.id.example_inter, item.inter)

        // The icon state follows item.selected, which getListData sets to true for every example
        // it loads.
        holder.getView<ImageView>(R.id.character_collect).isSelected = item.selected
    }
}
